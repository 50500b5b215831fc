/*
 * Converts sign-in error names to 1-based integer codes and provides small arithmetic and
 * string-joining helpers. parseErrorCode checks the name against each known constant in turn and
 * returns its place in that sequence, so the order of the checks fixes every code. The other
 * helpers are independent one-liners, and the kind field is set only by the constructor and read
 * by none of the static methods.
 */
package app.callbacks;

/**
 * Shared numeric and text helpers, and the sign-in error codes.
 */
public final class ErrorCodeMapper {
    public final int kind;

    public ErrorCodeMapper(int kind) {
        this.kind = kind;
    }

    public static double ratio(double a, double b, double c, double d) {
        // Divides in two steps, so 2, 3, 4 and 0.5 give 6 / 4 = 1.5, then 1.5 / 0.5 = 3.0; a zero
        // c or d yields infinity or NaN rather than an exception, as with any double division.
        return ((a * b) / c) / d;
    }

    public static String concatIntString(int value, String prefix) {
        // The prefix comes first, so (5, "id") gives "id5".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String buildFourPartString(int capacity, String first, String second, String third) {
        // The capacity only sizes the builder's initial buffer and never appears in the output, so
        // (16, "a", "b", "c") gives "abc".
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static int parseErrorCode(String errName) {
        // A null name fails here with its own message instead of inside the first equals call.
        if (errName == null) {
            throw new NullPointerException("Name is null");
        }
        // Matching is exact and case-sensitive, and the codes run 1 to 37 in the order of these
        // checks, so inserting a name anywhere but after the last check shifts every later code.
        if (errName.equals("ERROR_INVALID_CUSTOM_TOKEN")) {
            return 1;
        }
        if (errName.equals("ERROR_CUSTOM_TOKEN_MISMATCH")) {
            return 2;
        }
        if (errName.equals("ERROR_INVALID_CREDENTIAL")) {
            return 3;
        }
        if (errName.equals("ERROR_INVALID_EMAIL")) {
            return 4;
        }
        if (errName.equals("ERROR_WRONG_PASSWORD")) {
            return 5;
        }
        if (errName.equals("ERROR_USER_MISMATCH")) {
            return 6;
        }
        if (errName.equals("ERROR_REQUIRES_RECENT_LOGIN")) {
            return 7;
        }
        if (errName.equals("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL")) {
            return 8;
        }
        if (errName.equals("ERROR_EMAIL_ALREADY_IN_USE")) {
            return 9;
        }
        if (errName.equals("ERROR_CREDENTIAL_ALREADY_IN_USE")) {
            return 10;
        }
        if (errName.equals("ERROR_USER_DISABLED")) {
            return 11;
        }
        if (errName.equals("ERROR_USER_TOKEN_EXPIRED")) {
            return 12;
        }
        if (errName.equals("ERROR_USER_NOT_FOUND")) {
            return 13;
        }
        if (errName.equals("ERROR_INVALID_USER_TOKEN")) {
            return 14;
        }
        if (errName.equals("ERROR_OPERATION_NOT_ALLOWED")) {
            return 15;
        }
        if (errName.equals("ERROR_TOO_MANY_REQUESTS")) {
            return 16;
        }
        if (errName.equals("ERROR_WEAK_PASSWORD")) {
            return 17;
        }
        if (errName.equals("ERROR_EXPIRED_ACTION_CODE")) {
            return 18;
        }
        if (errName.equals("ERROR_INVALID_ACTION_CODE")) {
            return 19;
        }
        if (errName.equals("ERROR_INVALID_MESSAGE_PAYLOAD")) {
            return 20;
        }
        if (errName.equals("ERROR_INVALID_RECIPIENT_EMAIL")) {
            return 21;
        }
        if (errName.equals("ERROR_INVALID_SENDER")) {
            return 22;
        }
        if (errName.equals("ERROR_MISSING_EMAIL")) {
            return 23;
        }
        if (errName.equals("ERROR_MISSING_PASSWORD")) {
            return 24;
        }
        if (errName.equals("ERROR_MISSING_PHONE_NUMBER")) {
            return 25;
        }
        if (errName.equals("ERROR_INVALID_PHONE_NUMBER")) {
            return 26;
        }
        if (errName.equals("ERROR_MISSING_VERIFICATION_CODE")) {
            return 27;
        }
        if (errName.equals("ERROR_INVALID_VERIFICATION_CODE")) {
            return 28;
        }
        if (errName.equals("ERROR_MISSING_VERIFICATION_ID")) {
            return 29;
        }
        if (errName.equals("ERROR_INVALID_VERIFICATION_ID")) {
            return 30;
        }
        if (errName.equals("ERROR_RETRY_PHONE_AUTH")) {
            return 31;
        }
        if (errName.equals("ERROR_SESSION_EXPIRED")) {
            return 32;
        }
        if (errName.equals("ERROR_QUOTA_EXCEEDED")) {
            return 33;
        }
        if (errName.equals("ERROR_APP_NOT_AUTHORIZED")) {
            return 34;
        }
        if (errName.equals("ERROR_API_NOT_AVAILABLE")) {
            return 35;
        }
        if (errName.equals("ERROR_WEB_CONTEXT_CANCELED")) {
            return 36;
        }
        // ERROR_UNKNOWN is an ordinary entry with code 37; unmatched names do not map to it but
        // fall through to the exception below.
        if (errName.equals("ERROR_UNKNOWN")) {
            return 37;
        }

        // The message follows the wording Enum.valueOf uses for a missing constant.
        throw new IllegalArgumentException("No enum constant com.firebase.ui.auth.util.FirebaseAuthError.".concat(errName));
    }
}
