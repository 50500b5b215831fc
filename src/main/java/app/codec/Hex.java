/*
 * Converts between text and bytes, and decodes two hex digits into a byte value.
 * QuotedPrintableInputStream uses parseHex for each '=' escape. parseHex builds its result as a
 * negative number, subtracting each digit, and flips the sign at the end. Any byte that is not a
 * hex digit raises NumberFormatException.
 */
package app.codec;

public final class Hex {
    public static byte[] toBytes(String text) {
        char[] charArray = text.toCharArray();
        int length = charArray.length;
        byte[] bytes = new byte[length];
        // The cast keeps only the low 8 bits, so a char above 255 loses its high byte; 'A' (65)
        // becomes 65.
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) charArray[i];
        }
        return bytes;
    }

    // Parses the first two bytes as a hexadecimal number; a leading '-' makes it negative.
    public static int parseHex(byte[] bytes) throws NumberFormatException {
        if (bytes == null) {
            throw new NumberFormatException("null");
        }
        // Only indices 0 and 1 are read, so an array shorter than two throws
        // ArrayIndexOutOfBoundsException.
        int result = 0;
        int limit;
        int pos;
        // 45 is '-'. A sign moves parsing to index 1, which leaves room for one digit, and widens
        // the limit to Integer.MIN_VALUE.
        if (bytes[0] == 45) {
            limit = Integer.MIN_VALUE;
            pos = 1;
        } else {
            limit = -2147483647;
            pos = 0;
        }
        boolean negative = pos != 0;
        int multiplyLimit = limit / 16;
        if (pos < 2) {
            int digit = Character.digit((char) bytes[pos], 16);
            if (digit < 0) {
                StringBuilder message = new StringBuilder();
                message.append("illegal number: ");
                StringBuilder digits = new StringBuilder();
                for (int k = 0; k < 2; k++) {
                    // The message shows both bytes as chars, each masked to 0..255.
                    digits.append((char) (bytes[k] & 255));
                }
                message.append(digits.toString());
                throw new NumberFormatException(message.toString());
            }
            // For "3D": the first digit gives -3, then -3*16-13 = -61, and the final negation
            // returns 61.
            result = -digit;
            pos++;
        }
        while (pos < 2) {
            int digit = Character.digit((char) bytes[pos], 16);
            if (digit < 0) {
                throw new NumberFormatException("illegal number");
            }
            if (result < multiplyLimit) {
                throw new NumberFormatException("illegal number");
            }
            int shifted = result * 16;
            if (shifted < limit + digit) {
                throw new NumberFormatException("illegal number");
            }
            result = shifted - digit;
            pos++;
        }
        // With a sign the single digit is returned still negative, so "-F" yields -15.
        if (negative) {
            if (pos <= 1) {
                throw new NumberFormatException("illegal number");
            }
            return result;
        }
        return -result;
    }
}
