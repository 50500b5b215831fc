// Stand-in for com.google.mlkit.vision.text.TextRecognition (ML Kit text recognition). ML Kit's
// recognition models are not on this host and cannot be fetched: every process() task fails with
// MlKitException UNAVAILABLE, as a recognizer whose model is unavailable does, and the caller's
// failure handling runs.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

public class TextRecognition {
    private TextRecognition() {}

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            private boolean closed;

            @Override
            public Task<Text> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new MlKitException("This detector is already closed!", MlKitException.CANCELLED));
                }
                return Tasks.forException(new MlKitException("The text recognition model "
                        + options.getModuleId() + " is not available on this device.", MlKitException.UNAVAILABLE));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
