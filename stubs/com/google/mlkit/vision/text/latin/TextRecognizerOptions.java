// Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions (ML Kit text recognition,
// Latin script): options naming the Latin-script model, which this host does not have either, so
// recognition with them fails (see standin.ScriptRecognizerOptions).
package com.google.mlkit.vision.text.latin;

import standin.ScriptRecognizerOptions;

public class TextRecognizerOptions extends ScriptRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
        super("latin");
    }
}
