/*
 * Wraps the JobInfo.TriggerContentUri constructor in a static method so callers can build a
 * content-URI job trigger from a Uri and flags.
 */
package app.network;

import android.app.job.JobInfo;
import android.net.Uri;

/** Factory for {@link JobInfo.TriggerContentUri} instances. */
public final class TriggerUriFactory {
    public static JobInfo.TriggerContentUri newTriggerContentUri(
            Uri uri,
            int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
}
