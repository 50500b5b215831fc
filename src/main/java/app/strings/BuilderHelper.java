package app.strings;

/**
 * Appends two parts to a builder and returns its text: (new StringBuilder("salt"), " ", "fine")
 * gives "salt fine".
 */
public final class BuilderHelper {

    private BuilderHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
