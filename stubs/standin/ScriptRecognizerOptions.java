// Stand-in support (not a library): the shared part of the ML Kit text-recognition options
// for Japanese, Korean and Chinese script (text-recognition-japanese/-korean/-chinese, not
// served). No recognition model for these scripts is on this host: ML Kit, asked for one,
// finds no module under these names and its recognition task fails.
package standin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

public abstract class ScriptRecognizerOptions implements TextRecognizerOptionsInterface {
    private final int languageOption;
    private final String script;
    private final String languageHint;

    protected ScriptRecognizerOptions(int languageOption, String script, String languageHint) {
        this.languageOption = languageOption;
        this.script = script;
        this.languageHint = languageHint;
    }

    @Override public int getLoggingEventId() { return languageOption; }
    @Override public int getLoggingLanguageOption() { return languageOption; }
    @Override public String getConfigLabel() { return script; }
    @Override public String getLanguageHint() { return languageHint; }
    @Override public String getLoggingLibraryName() { return "text-recognition-" + script; }
    @Override public String getLoggingLibraryNameForOptionalModule() { return "text-recognition-" + script; }
    @Override public String getModuleId() { return "text-recognition-" + script; }
    @Override public Executor getExecutor() { return null; }
    @Override public boolean getIsThickClient() { return false; }
}
