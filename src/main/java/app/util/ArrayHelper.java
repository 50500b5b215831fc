package app.util;

import java.lang.reflect.Array;

/**
 * Removes one element from an array: removeAt(1, ["1", "1/2", "cup"]) gives ["1", "cup"]. The
 * result is a new array of the same type; an index outside the array throws.
 */
public final class ArrayHelper {

    private ArrayHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] removeAt(int index, T[] array) {
        if (index < 0 || index >= array.length) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        T[] result = (T[]) Array.newInstance(array.getClass().getComponentType(), array.length - 1);
        System.arraycopy(array, 0, result, 0, index);
        System.arraycopy(array, index + 1, result, index, array.length - index - 1);
        return result;
    }

    public static <T> T[] removeElementAt(int index, T[] array) {
        return removeAt(index, array);
    }

    /** Drops the element at index; slice(0, text.split(marker)) skips the text before the first marker. */
    public static <T> T[] slice(int index, T[] array) {
        return removeAt(index, array);
    }
}
