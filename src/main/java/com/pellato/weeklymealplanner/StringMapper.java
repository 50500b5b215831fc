/*
 * Function that maps a String through MainActivity.forwardOnCreate with a fixed flag and weight.
 * andThen and compose only delegate to the interface defaults, and inputs that are not String fail
 * the cast.
 */
package com.pellato.weeklymealplanner;

import java.util.function.Function;

public final class StringMapper implements Function {
    public final boolean flag;
    public final double weight;

    public StringMapper(boolean flag, double weight) {
        this.flag = flag;
        this.weight = weight;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        return MainActivity.forwardOnCreate(this.flag, this.weight, (String) obj);
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
