/*
 * Firebase ComponentFactory that picks one of two creation routines by kind. Kind 0 casts the
 * stored argument to Qualified and passes it with the container to FirebasePerfRegistrar.b. Any
 * other kind passes the argument and container to Component.d.
 */
package component.registry;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.perf.FirebasePerfRegistrar;

public final class QualifiedComponentFactory implements ComponentFactory {
    public final Object argument;

    /**
     * 0 selects the FirebasePerfRegistrar path; every other value, negatives included, selects
     * Component.d.
     */
    public final int kind;

    public QualifiedComponentFactory(Object obj, int componentIndex) {
        this.kind = componentIndex;
        this.argument = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        if (this.kind != 0) {
            return Component.d(this.argument, componentContainer);
        }
        return FirebasePerfRegistrar.b((Qualified) this.argument, componentContainer);
    }
}
