package app.coroutine

import kotlin.coroutines.Continuation

/**
 * Wraps f without adding state; only the unwrapping of the result happens here.
 */
class ContinuationWrapper(f: Continuation<Any?>) : J7.g_2(f) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result, otherwise passes the value through
        return result.getOrThrow()
    }
}
