/*
 * Adapts a suspending StringService query into a plain java.util.function.Function over strings,
 * so that synchronous callers can use it; apply blocks the calling thread until the coroutine
 * built with SuspendStringInvoker finishes.
 */
package app.recipes.detail;

import app.service.StringService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;


import java.util.function.Function;

public final class BlockingStringFunction implements Function {
    public final StringService service;

    public BlockingStringFunction(StringService stringService) {
        this.service = stringService;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object value) {
        String str = (String) value;
        try {
            // runBlocking with an empty context runs the query on the current thread and waits for
            // it. If the thread is interrupted, the input string is returned unchanged instead of
            // failing.
            return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendStringInvoker(this.service, str));
        } catch (InterruptedException unused) {
            return str;
        }
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
