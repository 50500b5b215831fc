/*
 * Static helpers, callable from Java through @JvmStatic, that build strings by appending pieces to
 * a StringBuilder or by concatenation; one also sums four integers. Several of them append into a
 * builder the caller passes in, so that builder is changed in place and its whole contents are
 * returned, including any text it held before. None of them keeps state between calls.
 */
package app.listeners

import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.detailactivity.DetailActivity

/**
 * Shared string helpers. `type` picked the merged library callback's branch.
 */
class CallbackDispatcher(val type: Int) {

    companion object {
        @JvmStatic
        fun addFour(first: Int, second: Int, third: Int, fourth: Int): Int {
            return first + second + third + fourth
        }

        @JvmStatic
        fun appendResourceString(
            activity: MainActivity,
            resId: Int,
            builder: StringBuilder,
            suffix: String?,
            result: Int
        ): Int? {
            // The method returns the caller's result argument unchanged, not anything read from
            // the builder; a null suffix appends the text "null".
            builder.append(activity.getString(resId))
            builder.append(suffix)
            return result
        }

        @JvmStatic
        fun trimString(endTrim: Int, start: Int, text: String): String {
            // Cuts start characters from the front and endTrim from the back, e.g. "abcdef" with
            // start 1 and endTrim 2 becomes substring(1, 4) = "bcd"; a negative value, or start
            // beyond length - endTrim, throws an IndexOutOfBoundsException.
            return text.substring(start, text.length - endTrim)
        }

        @JvmStatic
        fun joinWithCapacity(capacity: Int, first: String?, firstNumber: Int, second: String?, secondNumber: Int): String {
            // capacity only presizes the buffer, and the builder grows past it when needed; ("a",
            // 1, "b", 2) gives "a1b2".
            return StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber)
                .toString()
        }

        @JvmStatic
        fun wrapNumber(number: Int, prefix: String, suffix: String?): String {
            // wrapNumber(5, "[", "]") gives "[5]"; a null suffix is appended as "null".
            return StringBuilder(prefix).append(number).append(suffix).toString()
        }

        @JvmStatic
        fun appendFilesPath(activity: MainActivity, builder: StringBuilder, suffix: String?): String {
            // No separator is inserted between the files directory path and suffix, so the suffix
            // must start with "/" to name a child path.
            builder.append(activity.filesDir.path)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendActivityString(activity: DetailActivity, resId: Int, builder: StringBuilder): String {
            builder.append(activity.getString(resId))
            return builder.toString()
        }

        @JvmStatic
        fun wrapFragmentPart(prefix: String, part: androidx.fragment.app.Fragment?, suffix: String?): String {
            // The fragment is appended through its toString(), or as "null" when absent.
            return StringBuilder(prefix).append(part).append(suffix).toString()
        }

        @JvmStatic
        fun concat(first: String?, second: String?): String {
            // Kotlin's nullable String plus turns null into "null", so concat(null, "x") returns
            // "nullx".
            return first + second
        }

        @JvmStatic
        fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun newBuilderOf(first: String?, second: String?): StringBuilder {
            // The builder itself is returned, so callers can keep appending before calling
            // toString().
            return StringBuilder().append(first).append(second)
        }
    }
}
