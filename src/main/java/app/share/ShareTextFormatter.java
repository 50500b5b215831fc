package app.share;

/**
 * Builds the text of a referral share: the message the user typed in the share dialog, followed
 * by the app's store page so that the receiver can install it.
 */
public final class ShareTextFormatter {
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.pellato.weeklymealplanner";

    private ShareTextFormatter() {
    }

    public static String format(String message) {
        String text = message == null ? "" : message.trim();
        if (text.contains(STORE_URL)) {
            return text;
        }
        return text.isEmpty() ? STORE_URL : text + "\n" + STORE_URL;
    }
}
