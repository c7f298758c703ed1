/*
 * Component factory that passes the container to TransportRegistrar.b and returns that object
 * unchanged, adding no logic of its own.
 */
package transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportServiceFactory implements ComponentFactory
{
    @Override
    public final Object create(ComponentContainer componentContainer) {
        Object finalObj;
        finalObj = TransportRegistrar.b(componentContainer);
        return finalObj;
    }
}
