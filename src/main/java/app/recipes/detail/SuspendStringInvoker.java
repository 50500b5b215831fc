/*
 * Coroutine body used by BlockingStringFunction: it ignores the scope, forwards the stored query
 * and continuation to StringService.query, and returns whatever that suspending call returns.
 */
package app.recipes.detail;

import app.service.StringService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendStringInvoker implements Function2 {
    public final StringService service;
    public final String query;

    public SuspendStringInvoker(StringService stringService, String str) {
        this.service = stringService;
        this.query = str;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.service.query(this.query, (Continuation) continuation);
    }
}
