/*
 * Ties a barcode scanner screen's camera to its preview surface. The camera source starts on the
 * surface holder when the surface is created or changes, and stops when it is destroyed. Any
 * exception in these steps closes the scanner activity with finish.
 */
package app.ingredients;

import android.annotation.SuppressLint;
import android.view.SurfaceHolder;

import com.pellato.weeklymealplanner.shoppinglist.BarcodeScanner;

public final class ScannerSurfaceCallback implements SurfaceHolder.Callback {
    public final BarcodeScanner scanner;

    public ScannerSurfaceCallback(BarcodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        BarcodeScanner scanner = this.scanner;
        try {
            // The holder comes from the scanner's surfaceView rather than from the holder
            // argument.
            scanner.cameraSource.start(scanner.surfaceView.getHolder());
        } catch (Exception e) {
            scanner.finish();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void surfaceCreated(SurfaceHolder holder) {
        BarcodeScanner scanner = this.scanner;
        try {
            scanner.cameraSource.start(scanner.surfaceView.getHolder());
        } catch (Exception e) {
            scanner.finish();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        BarcodeScanner scanner = this.scanner;
        try {
            // Stopping when the surface goes away releases the preview before the holder becomes
            // invalid.
            scanner.cameraSource.stop();
        } catch (Exception e) {
            scanner.finish();
        }
    }
}
