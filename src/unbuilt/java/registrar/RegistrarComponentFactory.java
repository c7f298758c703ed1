/*
 * Component factory whose behaviour is fixed by the id given at construction. Id 0 sends creation
 * to AbtRegistrar, and every other id goes to TransportRegistrar.
 */
package registrar;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory
{
    public final int registrarId;

    public RegistrarComponentFactory(int registrarId) {
        this.registrarId = registrarId;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int id;
        id = this.registrarId;
        switch (id)
        {
            // Only 0 has a case, so an id such as 1 or -1 leaves the switch and reaches the
            // TransportRegistrar call below.
            case 0:
                return AbtRegistrar.a(componentContainer);
        }

        return TransportRegistrar.c(componentContainer);
    }
}
