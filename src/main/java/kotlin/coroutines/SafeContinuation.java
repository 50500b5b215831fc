/*
 * Guards a delegate continuation so it is resumed at most once, using a result slot changed only
 * by compare-and-set. The slot starts as COROUTINE_SUSPENDED, and resumeWith then moves it to
 * RESUMED and forwards the value to the delegate. If the slot holds UNDECIDED, the value is stored
 * there instead of being forwarded. Any later resume throws IllegalStateException.
 */
package kotlin.coroutines;

import I7.a_2;

import J7.d_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation<T> implements Continuation<T>, d_2 {
    /**
     * Updater for the volatile result field; it requires the field to keep that exact name and to
     * stay a volatile Object.
     */
    public static final AtomicReferenceFieldUpdater<SafeContinuation, Object> resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation<T> delegate;
    private volatile Object result;

    public SafeContinuation(Continuation delegate) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        this.result = suspended;
    }

    @Override
    public final d_2 getCallerFrame() {
        // The delegate is exposed as the caller frame only when it is a d_2; otherwise the chain
        // ends here with null.
        Continuation<T> current = this.delegate;
        if (current instanceof d_2) {
            return (d_2) current;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        // The outer loop re-reads the slot when it changes between the read and the
        // compare-and-set. For example, when it leaves UNDECIDED, the next pass takes the other
        // branch.
        while (true) {
            Object current = this.result;
            a_2 undecided = a_2.UNDECIDED;
            if (current == undecided) {
                AtomicReferenceFieldUpdater<SafeContinuation, Object> updater = resultUpdater;
                do {
                    if (updater.compareAndSet(this, undecided, obj)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
            } else {
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                if (current == suspended) {
                    AtomicReferenceFieldUpdater<SafeContinuation, Object> updater2 = resultUpdater;
                    a_2 resumed = a_2.RESUMED;
                    do {
                        // Winning the swap to RESUMED before calling the delegate means a racing
                        // second resume sees RESUMED and throws, so the delegate is resumed only
                        // once.
                        if (updater2.compareAndSet(this, suspended, resumed)) {
                            this.delegate.resumeWith(obj);
                            return;
                        }
                    } while (updater2.get(this) == suspended);
                } else {
                    // Any other slot value, RESUMED or a stored result, means a resume has already
                    // happened.
                    throw new IllegalStateException("Already resumed");
                }
            }
        }
    }

    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
