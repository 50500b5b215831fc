package app.functional

import java.lang.reflect.Constructor

/**
 * Kind 0 hands payload to v's b and returns Unit; any other kind treats v as a Throwable to
 * rebuild.
 */
class ErrorMapper(val payload: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> {
            (v as E5.e_2).b(payload as F5.a_2)
            Unit
        }
        else -> {
            val thr = v as Throwable
            // Builds a copy of the exception through the given (message, cause) constructor, or null if that fails
            try {
                (payload as Constructor<*>).newInstance(thr.message, thr) as Throwable
            } catch (t: Throwable) {
                null
            }
        }
    }
}
