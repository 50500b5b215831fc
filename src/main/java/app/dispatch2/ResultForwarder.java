/*
 * Adapts PersistentConnectionImpl's j_2 callback. Each map delivered to a is passed, together with
 * the held TaskCompletionSource, to the static PersistentConnectionImpl.c.
 */
package app.dispatch2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.connection.PersistentConnectionImpl;

import java.util.Map;

public final class ResultForwarder implements PersistentConnectionImpl.j_2 {
    public final TaskCompletionSource taskSource;

    public ResultForwarder(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override // com.google.firebase.database.connection.PersistentConnectionImpl.j_2
    public final void a(Map map) {
        PersistentConnectionImpl.c(taskSource, map);
    }
}
