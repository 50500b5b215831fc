/*
 * Firebase ComponentFactory that creates its component through one of three registrars chosen by
 * kind, each given the container: 0 uses FirebasePerfRegistrar, 1 uses FirebaseSessionsRegistrar,
 * and any other value uses FirebaseVertexAIRegistrar.
 */
package component.registry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.firebase.vertexai.FirebaseVertexAIRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {
    public final int kind;

    public RegistrarComponentFactory(int k) {
        this.kind = k;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        int i = this.kind;
        if (i == 0) {
            return FirebasePerfRegistrar.a(container);
        }
        if (i == 1) {
            return FirebaseSessionsRegistrar.e(container);
        }
        // Every kind other than 0 and 1, negatives included, ends here.
        return FirebaseVertexAIRegistrar.a(container);
    }
}
