// Stand-in for com.google.mlkit.vision.text.TextRecognizerOptionsInterface (ML Kit text
// recognition): which script's recognition model a recognizer asks for (see TextRecognition).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    String getModuleId();
}
