/*
 * Receives barcode detections from the vision detector and forwards each batch to the owning
 * scanner screen's UI thread, wrapped in a DetectionsRunnable built with mode 2. release does
 * nothing.
 */
package app.ingredients;

import app.runnables.DetectionsRunnable;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.pellato.weeklymealplanner.shoppinglist.BarcodeScanner;

public final class BarcodeDetectorProcessor implements Detector.Processor<Barcode> {
    public final BarcodeScanner scanner;

    public BarcodeDetectorProcessor(BarcodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void receiveDetections(Detector.Detections<Barcode> detections) {
        BarcodeScanner scanner = this.scanner;
        DetectionsRunnable runnable = new DetectionsRunnable(2, this, detections);
        // Posting through runOnUiThread lets the runnable touch views, which the detector's
        // callback thread cannot do.
        scanner.runOnUiThread(runnable);
    }

    @Override
    public final void release() {
    }
}
