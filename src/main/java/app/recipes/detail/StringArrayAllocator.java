/*
 * Returns a new String array of the requested length, with every element null.
 */
package app.recipes.detail;

import java.util.function.IntFunction;

public final class StringArrayAllocator implements IntFunction {
    @Override
    public final Object apply(int size) {
        return new String[size];
    }
}
