/*
 * Creates a String array of the requested length, as an IntFunction array generator.
 */
package app.recipes.detail;

import java.util.function.IntFunction;

public final class StringArrayCreator implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        return new String[i];
    }
}
