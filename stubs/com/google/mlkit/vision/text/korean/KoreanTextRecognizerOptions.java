// Stand-in for com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
// (text-recognition-korean, not served): options naming a Korean-script model that this host does
// not have, so recognition with them fails (see standin.ScriptRecognizerOptions).
package com.google.mlkit.vision.text.korean;

import standin.ScriptRecognizerOptions;

public class KoreanTextRecognizerOptions extends ScriptRecognizerOptions {
    private KoreanTextRecognizerOptions() {
        super("korean");
    }

    public static class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
