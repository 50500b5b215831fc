// Stand-in for com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
// (text-recognition-japanese, not served): options naming a Japanese-script model that this host does
// not have, so recognition with them fails (see standin.ScriptRecognizerOptions).
package com.google.mlkit.vision.text.japanese;

import standin.ScriptRecognizerOptions;

public class JapaneseTextRecognizerOptions extends ScriptRecognizerOptions {
    private JapaneseTextRecognizerOptions() {
        super("japanese");
    }

    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
