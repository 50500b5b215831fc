/*
 * Shows a camera preview and scans EAN-8, EAN-13, UPC-A and UPC-E barcodes while the camera
 * permission is held. onCreate builds a BarcodeDetector and a CameraSource that feeds it. It then
 * registers a ScannerSurfaceCallback on the preview surface and a BarcodeDetectorProcessor on the
 * detector, both built with this activity, which exposes the detector, camera source and tone
 * generator as public fields. Without the permission it only requests it, and a grant relaunches
 * the activity so that onCreate runs again with the permission. onDestroy releases the camera
 * source and the tone generator.
 */
package com.pellato.weeklymealplanner.shoppinglist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;

import app.ingredients.BarcodeDetectorProcessor;
import app.ingredients.ScannerSurfaceCallback;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

public class BarcodeScanner extends AppCompatActivity {

    public BarcodeDetector barcodeDetector;
    public SurfaceView surfaceView;
    public CameraSource cameraSource;
    public ToneGenerator toneGenerator;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_barcodescanner);

        this.surfaceView = (SurfaceView) findViewById(R.id.surfaceView);

        try {
            // ToneGenerator volume runs from 0 to 100, so this is full volume. The constructor
            // throws if the tone engine cannot be created, and then toneGenerator stays null,
            // which onDestroy checks.
            this.toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        } catch (Exception ignored) {}

        // 0 is PackageManager.PERMISSION_GRANTED; detector and camera source are only built on
        // this path, so they stay null otherwise.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
            findViewById(R.id.barcodeScant).startAnimation(loadAnimation);

            this.barcodeDetector = new BarcodeDetector.Builder(this)
                    .setBarcodeFormats(Barcode.EAN_8 | Barcode.EAN_13 | Barcode.UPC_A | Barcode.UPC_E)
                    .build();

            this.cameraSource = new CameraSource.Builder(this, this.barcodeDetector)
                    .setRequestedPreviewSize(1920, 1080)
                    .setAutoFocusEnabled(true)
                    .build();

            this.surfaceView.getHolder().addCallback(new ScannerSurfaceCallback(this));
            this.barcodeDetector.setProcessor(new BarcodeDetectorProcessor(this));
        } else {
            // 201 is the request code that onRequestPermissionsResult matches before relaunching.
            ActivityCompat.requestPermissions(this, new String[]{ "android.permission.CAMERA" }, 201);
        }

        // hide ads if the user turned them off
        SharedPreferences sharedPref = getSharedPreferences(MainActivity.sharedPrefFile, MODE_PRIVATE);
        FrameLayout frameLayoutBanner = findViewById(R.id.adView);
        // The default of false keeps the banner visible when the preference was never written.
        if (sharedPref.getBoolean("hideAds", false)) {
            frameLayoutBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // cameraSource is null when the permission was missing; the catch covers that as well
            // as a failing release. Releasing the camera source also stops it and frees the detector.
            this.cameraSource.release();
        } catch (Exception e) {
        }
        if (this.toneGenerator != null) {
            this.toneGenerator.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // A denial or an empty result leaves this instance open with no detector or camera source.
        if (i == 201 && iArr.length > 0 && iArr[0] == 0) {
            // restart the scanner now that the camera permission is granted
            Intent intent = new Intent(this, BarcodeScanner.class);
            intent.setFlags(268451840);
            startActivity(intent);
            // Finishing this instance leaves only the relaunched one, whose onCreate sees the
            // granted permission.
            finish();
        }
    }
}
