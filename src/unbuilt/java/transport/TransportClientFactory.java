/*
 * Component factory that passes the container to TransportRegistrar.a and returns that object
 * unchanged, adding no logic of its own.
 */
package transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportClientFactory implements ComponentFactory
{
    @Override
    public final Object create(ComponentContainer componentContainer) {
        Object finalObj;
        finalObj = TransportRegistrar.a(componentContainer);
        return finalObj;
    }
}
