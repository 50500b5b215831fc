// Stand-in for com.google.android.gms.vision.Detector (play-services-vision, Mobile Vision). There
// is no camera or detection model here: a detector hands its processor the items that the
// stand-in camera "sees" (see barcode.BarcodeDetector and CameraSource).
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Hands the detected items to the processor, if one is set. */
    protected void receive(SparseArray<T> items) {
        Processor<T> p = processor;
        if (p != null && items.size() > 0) p.receiveDetections(new Detections<>(items));
    }

    public void release() {
        Processor<T> p = processor;
        processor = null;
        if (p != null) p.release();
    }
}
