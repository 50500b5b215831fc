// Stand-in for com.google.firebase.storage.UploadTask (firebase-storage, not served).
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask() {}

    /**
     * Lacks the real snapshot's getMetadata and getUploadSessionUri.
     */
    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        private final long bytes;

        TaskSnapshot(UploadTask task, long bytes) {
            super(task, null);
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
