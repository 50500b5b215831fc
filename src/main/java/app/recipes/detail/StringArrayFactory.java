/*
 * Allocates a String array of the requested length in every mode, fitting use as a Stream.toArray
 * generator; a negative size throws NegativeArraySizeException.
 */
package app.recipes.detail;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    public final int mode;

    public StringArrayFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(int size) {
        switch (this.mode) {
            case 0:
                return new String[size];
            case 1:
                return new String[size];
            default:
                return new String[size];
        }
    }
}
