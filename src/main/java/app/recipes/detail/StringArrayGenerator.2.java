package app.recipes.detail;

import java.util.function.IntFunction;

@SuppressWarnings("all")
public final class StringArrayGenerator implements IntFunction<Object> {
    @Override
    public final Object apply(int i) {
        String[] res = new String[i];
        return res;
    }
}
