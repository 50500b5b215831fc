/*
 * Allocates a String array of the requested length, the generator form that Stream.toArray takes.
 */
package app.recipes.detail;

import java.util.function.IntFunction;

public final class StringArrayGenerator implements IntFunction {
    @Override
    public final Object apply(int size) {
        return new String[size];
    }
}
