/*
 * Runs a wrapped continuation under an explicitly given coroutine context; the file-level
 * suppression is what permits extending the internal ContinuationImpl class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextContinuationWrapper(f: Continuation<Any?>, context: CoroutineContext) : ContinuationImpl(f, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result, otherwise passes the value through
        return result.getOrThrow()
    }
}
