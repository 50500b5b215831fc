/*
 * Creates a new String array of the requested length on each call.
 */
package app.recipes.detail;

import java.util.function.IntFunction;

public final class StringArrayFactory4 implements IntFunction {
    @Override
    public final Object apply(int i) {
        return new String[i];
    }
}
