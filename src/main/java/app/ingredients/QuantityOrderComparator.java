/*
 * Comparator over strings with two orderings picked by kind: kind 0 sorts by a leading number
 * before ';', and every other kind puts longer strings first.
 */
package app.ingredients;

import java.util.Comparator;

public final class QuantityOrderComparator implements Comparator {
    public final int kind;

    public QuantityOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                String s1 = (String) o1;
                String s2 = (String) o2;
                try {
                    if (s1.equals(s2)) {
                        return 0;
                    }
                    if (s1.equals("")) {
                        return -1;
                    }
                    if (s2.equals("")) {
                        return 1;
                    }
                    String[] parts1 = s1.split(";");
                    String[] parts2 = s2.split(";");
                    // The part before the first ';' is the numeric key, and the text "null" counts
                    // as no key; an empty string already sorted first above.
                    String num1 = parts1[0];
                    String num2 = parts2[0];
                    if (num1.equals("null")) num1 = "";
                    if (num2.equals("null")) num2 = "";
                    // With no key on either side the whole strings are compared ignoring case; a
                    // missing key on one side sorts that string first.
                    if ((num1 + num2).length() == 0) {
                        return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
                    }
                    if (num1.length() == 0) {
                        return -1;
                    }
                    if (num2.length() == 0) {
                        return 1;
                    }
                    // Numeric order wins: "2;x" comes before "10;y" although text order would put
                    // "10" first; equal numbers fall back to text order.
                    long a = Long.parseLong(num1);
                    long b = Long.parseLong(num2);
                    if (a > b) {
                        return 1;
                    }
                    if (a == b) {
                        return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
                    }
                    return -1;
                } catch (Exception e) {
                    return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
                }
            }
            default:
                // Reversed length difference: compare("abc", "a") is 1 - 3 = -2, so the longer
                // string comes first.
                return ((String) o2).length() - ((String) o1).length();
        }
    }
}
