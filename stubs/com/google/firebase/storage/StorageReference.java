// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served):
// a path in the local file store (see FirebaseStorage). Each transfer runs when it is started;
// its task's listeners are called on the main thread, as with the real library.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import standin.StandIns;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(part);
        }
        return new StorageReference(joined.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private File file() {
        return new File(new File(StandIns.dir(), "storage"), path);
    }

    /** Stores the content of a file: or content: Uri at this path. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        File target = file();
        target.getParentFile().mkdirs();
        try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : StandIns.context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            long bytes = copy(in, out);
            task.succeed(new UploadTask.TaskSnapshot(task, bytes));
        } catch (IOException | RuntimeException e) {
            target.delete();
            task.fail(new StorageException(StorageException.ERROR_UNKNOWN, "Upload of " + uri + " failed", e));
        }
        return task;
    }

    /** Copies the stored object into destinationFile; fails when there is no object. */
    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        File source = file();
        if (!source.isFile()) {
            task.fail(notFound());
            return task;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destinationFile)) {
            long bytes = copy(in, out);
            task.succeed(new FileDownloadTask.TaskSnapshot(task, bytes));
        } catch (IOException e) {
            task.fail(new StorageException(StorageException.ERROR_UNKNOWN, "Download to " + destinationFile + " failed", e));
        }
        return task;
    }

    /** A file: Uri of the stored object; fails when there is no object. */
    public Task<Uri> getDownloadUrl() {
        File source = file();
        return source.isFile() ? Tasks.forResult(Uri.fromFile(source)) : Tasks.forException(notFound());
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location " + getPath(), null);
    }

    private static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) != -1; total += n) out.write(buffer, 0, n);
        return total;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
