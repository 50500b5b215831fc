// Stand-in for com.google.mlkit.vision.text.Text (ML Kit text recognition): the recognised text.
// No recognition runs on this host (see TextRecognition), so none is ever produced there.
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
