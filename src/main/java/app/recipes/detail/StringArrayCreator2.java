/*
 * Returns a new String array of the given length, elements null.
 */
package app.recipes.detail;

import java.util.function.IntFunction;

public final class StringArrayCreator2 implements IntFunction {
    @Override
    public final Object apply(int value) {
        return new String[value];
    }
}
