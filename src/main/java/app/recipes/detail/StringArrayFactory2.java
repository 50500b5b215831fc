/*
 * IntFunction that creates a String array of the requested size, for example as a toArray
 * generator; both modes return the same kind of array.
 */
package app.recipes.detail;

import java.util.function.IntFunction;

public final class StringArrayFactory2 implements IntFunction {
    public final int mode;

    public StringArrayFactory2(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(int size) {
        switch (this.mode) {
            case 0:
                return new String[size];
            default:
                return new String[size];
        }
    }
}
