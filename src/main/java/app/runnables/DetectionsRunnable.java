package app.runnables;

import android.app.Activity;
import android.content.Intent;
import android.media.ToneGenerator;
import android.util.SparseArray;

import app.ingredients.BarcodeDetectorProcessor;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.pellato.weeklymealplanner.shoppinglist.BarcodeScanner;

import java.util.ArrayList;

/**
 * Runs on the scanner's UI thread with the codes its detector found (kind 2, posted by
 * BarcodeDetectorProcessor): beeps, and returns the distinct codes to the tab that started the
 * scanner as an ArrayList in extra "BARCODES" (read by FilterDialogFragment and ShoppingFragment
 * onActivityResult).
 */
public final class DetectionsRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object detections;

    public DetectionsRunnable(int kind, Object owner, Object detections) {
        this.kind = kind;
        this.owner = owner;
        this.detections = detections;
    }

    @Override
    public final void run() {
        BarcodeScanner scanner = ((BarcodeDetectorProcessor) owner).scanner;
        SparseArray<Barcode> items = ((Detector.Detections<Barcode>) detections).getDetectedItems();
        // Later detections that arrive while the scanner closes are dropped.
        if (scanner.isFinishing() || items.size() == 0) {
            return;
        }
        ArrayList<String> codes = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String code = items.valueAt(i).displayValue;
            if (code != null && code.length() > 0 && !codes.contains(code)) {
                codes.add(code);
            }
        }
        if (codes.isEmpty()) {
            return;
        }
        if (scanner.toneGenerator != null) {
            scanner.toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        scanner.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("BARCODES", codes));
        scanner.finish();
    }
}
