package app.text;

/**
 * Decodes the escaped text that the recipe parsers cut out of web pages and JSON-LD blocks.
 * Formatter turns backslash escapes back into characters: backslash-u00e9 becomes "é",
 * backslash-n a line break, backslash-slash a slash, and any other backslash is dropped.
 * Unescaper turns character references such as "&#39;" and "&amp;" back into characters.
 * Markup such as "<br>" is left in place.
 */
public final class HtmlCleaner {
    public static final HtmlCleaner INSTANCE = new HtmlCleaner();

    private HtmlCleaner() {
    }

    public final String clean(String text) {
        return Formatter.format(text);
    }

    public static final class Formatter {

        private Formatter() {
        }

        public static String format(String text) {
            if (text == null || text.indexOf('\\') < 0) {
                return text;
            }
            StringBuilder out = new StringBuilder(text.length());
            int i = 0;
            while (i < text.length()) {
                char c = text.charAt(i);
                if (c != '\\' || i + 1 >= text.length()) {
                    // A lone trailing backslash is dropped like any other unknown escape.
                    if (c != '\\') {
                        out.append(c);
                    }
                    i++;
                    continue;
                }
                char next = text.charAt(i + 1);
                i += 2;
                switch (next) {
                    case 'n':
                        out.append('\n');
                        break;
                    case 't':
                        out.append('\t');
                        break;
                    case 'r':
                        out.append('\r');
                        break;
                    case 'b':
                        out.append('\b');
                        break;
                    case 'f':
                        out.append('\f');
                        break;
                    case 'u':
                        // Several u's may follow the backslash; four hex digits end the escape.
                        while (i < text.length() && text.charAt(i) == 'u') {
                            i++;
                        }
                        if (i + 4 <= text.length() && isHex(text, i, i + 4)) {
                            out.append((char) Integer.parseInt(text.substring(i, i + 4), 16));
                            i += 4;
                        }
                        break;
                    default:
                        // Quotes, slashes, backslashes and unknown escapes keep the character
                        // after the backslash.
                        out.append(next);
                        break;
                }
            }
            return out.toString();
        }

        public static String clean(String text) {
            return format(text);
        }

        private static boolean isHex(String text, int start, int end) {
            for (int i = start; i < end; i++) {
                if (Character.digit(text.charAt(i), 16) < 0) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class Unescaper {

        private Unescaper() {
        }

        /**
         * Decodes numeric references ("&#39;", "&#x27;") and the named ones amp, lt, gt, quot,
         * apos and nbsp. Anything else, such as a malformed "&39", stays as it is.
         */
        public static String unescape(String text) {
            if (text == null || text.indexOf('&') < 0) {
                return text;
            }
            StringBuilder out = new StringBuilder(text.length());
            int i = 0;
            while (i < text.length()) {
                char c = text.charAt(i);
                int end = c == '&' ? text.indexOf(';', i) : -1;
                if (end > i + 1 && end - i <= 10) {
                    String decoded = decode(text.substring(i + 1, end));
                    if (decoded != null) {
                        out.append(decoded);
                        i = end + 1;
                        continue;
                    }
                }
                out.append(c);
                i++;
            }
            return out.toString();
        }

        private static String decode(String entity) {
            try {
                if (entity.startsWith("#x") || entity.startsWith("#X")) {
                    return new String(Character.toChars(Integer.parseInt(entity.substring(2), 16)));
                }
                if (entity.startsWith("#")) {
                    return new String(Character.toChars(Integer.parseInt(entity.substring(1))));
                }
            } catch (IllegalArgumentException e) {
                return null;
            }
            switch (entity) {
                case "amp":
                    return "&";
                case "lt":
                    return "<";
                case "gt":
                    return ">";
                case "quot":
                    return "\"";
                case "apos":
                    return "'";
                case "nbsp":
                    return "\u00a0";
                default:
                    return null;
            }
        }
    }
}
