package app.recipes.detail;

import app.service.StringService;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Wraps StringService.query as a Function so that stream and map code can call it with a plain
 * String.
 */
public final class BlockingStringFunction implements Function {
    public final StringService service;

    public BlockingStringFunction(StringService stringService) {
        this.service = stringService;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object value) {
        String str = (String) value;
        try {
            return (String) c8.h_2.c(H7.j_2.a, new SuspendStringInvoker(this.service, str));
        } catch (InterruptedException unused) {
            return str;
        }
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
