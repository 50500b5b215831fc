// Stand-in support (not a library): the shared part of the ML Kit text-recognition options
// stand-ins (Latin, Japanese, Korean, Chinese script). Each names the recognition model that it
// asks for; no such model is on this host, so recognition with any of them fails (see
// com.google.mlkit.vision.text.TextRecognition).
package standin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public abstract class ScriptRecognizerOptions implements TextRecognizerOptionsInterface {
    private final String script;

    protected ScriptRecognizerOptions(String script) {
        this.script = script;
    }

    @Override
    public String getModuleId() {
        return "text-recognition-" + script;
    }
}
