// Stand-in for com.google.android.gms.vision.barcode.BarcodeDetector (play-services-vision).
// No camera or detection model exists here: codes are "entered through the stand-in". The static
// deliver(rawValue) (or the system property "stubs.barcode", see CameraSource) makes the detector
// that last got a processor see that code: a product code (8 digits EAN-8 or UPC-E, 12 UPC-A,
// 13 EAN-13) of a format it was built for reaches its processor's receiveDetections on the main
// looper, as a Barcode whose raw and display values are the code.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public final class BarcodeDetector extends Detector<Barcode> {
    private static BarcodeDetector active;
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }

    /** Hands rawValue to the detector that last got a processor, as if its camera saw it. */
    public static void deliver(String rawValue) {
        BarcodeDetector detector;
        synchronized (BarcodeDetector.class) {
            detector = active;
        }
        if (detector != null) detector.see(rawValue);
    }

    @Override
    public void setProcessor(Detector.Processor<Barcode> processor) {
        super.setProcessor(processor);
        synchronized (BarcodeDetector.class) {
            active = this;
        }
    }

    @Override
    public void release() {
        synchronized (BarcodeDetector.class) {
            if (active == this) active = null;
        }
        super.release();
    }

    /** The detector sees rawValue: it is reported (on the main looper) if it is a wanted format. */
    public void see(String rawValue) {
        int format = formatOf(rawValue);
        if (format == 0 || (formats != Barcode.ALL_FORMATS && (formats & format) == 0)) return;
        SparseArray<Barcode> items = new SparseArray<>();
        items.append(0, new Barcode(format, rawValue, rawValue));
        new Handler(Looper.getMainLooper()).post(() -> receive(items));
    }

    private int formatOf(String code) {
        if (code == null || !code.matches("[0-9]+")) return 0;
        switch (code.length()) {
            case 13: return Barcode.EAN_13;
            case 12: return Barcode.UPC_A;
            case 8: return (formats & Barcode.EAN_8) == 0 && (formats & Barcode.UPC_E) != 0 ? Barcode.UPC_E : Barcode.EAN_8;
            default: return 0;
        }
    }
}
