// Stand-in for com.google.firebase.storage.FileDownloadTask (firebase-storage, not served).
package com.google.firebase.storage;

/**
 * Snapshots report one count as both transferred and total bytes.
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask() {}

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        private final long bytes;

        TaskSnapshot(FileDownloadTask task, long bytes) {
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
