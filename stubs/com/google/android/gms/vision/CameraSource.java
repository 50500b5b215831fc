// Stand-in for com.google.android.gms.vision.CameraSource (play-services-vision). A camera is a
// device that this host does not have: start and stop show and capture nothing. Codes are
// "entered through the stand-in" instead: when the system property "stubs.barcode" is set, the
// first start() of a camera source has its detector see that code once (see
// barcode.BarcodeDetector.deliver for codes handed in later).
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

public class CameraSource {
    private final Detector<?> detector;
    private boolean started;
    private boolean seenProperty;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) throw new IllegalArgumentException("No context supplied.");
            if (detector == null) throw new IllegalArgumentException("No detector supplied.");
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || height <= 0) throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (started) return this;
        started = true;
        String code = System.getProperty("stubs.barcode");
        if (code != null && !code.isEmpty() && !seenProperty && detector instanceof BarcodeDetector) {
            seenProperty = true;
            ((BarcodeDetector) detector).see(code);
        }
        return this;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        stop();
    }
}
