// Stand-in for com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
// (text-recognition-chinese, not served): options naming a Chinese-script model that this host does
// not have, so recognition with them fails (see standin.ScriptRecognizerOptions).
package com.google.mlkit.vision.text.chinese;

import standin.ScriptRecognizerOptions;

public class ChineseTextRecognizerOptions extends ScriptRecognizerOptions {
    private ChineseTextRecognizerOptions() {
        super("chinese");
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
