package app.exif;

import android.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Reads the EXIF orientation of a photo through the platform ExifInterface: 1 is upright, 3, 6
 * and 8 ask for a turn of 180, 90 and 270 degrees. A photo without the tag reads as 0. The
 * file descriptor form needs API 24.
 */
public final class ExifOrientationReader {
    public final ExifInterface exif;

    public ExifOrientationReader(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    public ExifOrientationReader(FileDescriptor fileDescriptor) throws IOException {
        this.exif = new ExifInterface(fileDescriptor);
    }

    public final int readOrientation() {
        return this.exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }

    public final int getOrientation() {
        return readOrientation();
    }
}
