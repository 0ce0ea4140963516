/*
 * Wraps an Observer so that onNext, onError and onCompleted reach it one at a time, even when they
 * are called from several threads. A caller that finds no emission in progress claims the emitting
 * flag and calls the wrapped observer directly. Callers that arrive meanwhile store their event in
 * a NotificationQueue, and the onNext emitter drains that queue in a loop before it releases the
 * flag. Once a terminal event is recorded, later calls return at once.
 */
package app.observer;

import rx.Observer;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;
import rx.internal.operators.NotificationLite;

/**
 * 串行化 onNext/onError/onCompleted：并发调用时事件先放入队列，由正在发射的线程依次处理
 */
public class SerializedSubscriber<T> implements Observer<T> {
    /**
     * The actual subscriber to serialize the events for.
     */
    private final Observer<? super T> actual;
    /**
     * Indicates if there was a terminal event or not.
     */
    private volatile boolean      terminated;
    /**
     * Guarded by this.
     */
    private boolean               emitting;
    /**
     * Guarded by this.
     */
    private NotificationQueue     queue;

    /**
     * Construct a SerializedSubscriber by wrapping the given actual Subscriber.
     *
     * @param actual the actual Subscriber to wrap
     */
    public SerializedSubscriber(final Observer<? super T> actual) {
        this.actual = actual;
    }

    @Override
    public void onCompleted() {
        // An unlocked read of the volatile flag skips the lock once terminated; it is checked
        // again inside the lock because another thread may terminate in between.
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            // Set even when the completion is only queued, so later onNext calls are dropped while
            // it waits in the queue.
            terminated = true;
            if (!emitting) {
                emitting = true;
            } else {
                // Another thread is emitting, so the completion is queued behind the values queued
                // before it and delivered by that thread's drain loop.
                NotificationQueue q = queue;
                if (q == null) {
                    q = new NotificationQueue();
                    queue = q;
                }
                q.add(NotificationLite.completed());
                return;
            }
        }
        // Called outside the lock, so other producers only wait for the lock long enough to
        // enqueue.
        actual.onCompleted();
    }

    @Override
    public void onError(final Throwable e) {
        // Fatal errors are rethrown at once, before any termination state changes.
        Exceptions.throwIfFatal(e);
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            terminated = true;
            if (!emitting) {
                emitting = true;
            } else {
                NotificationQueue q = queue;
                if (q == null) {
                    q = new NotificationQueue();
                    queue = q;
                }
                q.add(NotificationLite.error(e));
                return;
            }
        }
        actual.onError(e);
    }

    @Override
    public void onNext(final T t) {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (!emitting) {
                emitting = true;
            } else {
                NotificationQueue q = queue;
                if (q == null) {
                    q = new NotificationQueue();
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
        }

        try {
            actual.onNext(t);
        } catch (Throwable e) {
            terminated = true;
            // do not allow any subsequent onError to be taken,
            // otherwise we could emit more than one onError/onCompleted
            Exceptions.throwOrReport(e, actual, t);
            return;
        }
        // Takes the whole queue under the lock, delivers it outside the lock, and repeats until no
        // new queue was added; emitting is cleared only then, so no enqueued event is left behind.
        while (true) {
            NotificationQueue q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // Detaching the queue lets other threads start a fresh one while this batch is
                // delivered.
                queue = null;
            }
            for (Object o : q.values) {
                // The array is usually larger than size, so the first null slot ends the batch;
                // for example, 3 events in a 16-slot array stop at index 3.
                if (o == null) {
                    break;
                }
                try {
                    // accept dispatches the stored event and returns true for a completion or
                    // error, which ends delivery.
                    if (NotificationLite.accept(actual, o)) {
                        terminated = true;
                        return;
                    }
                } catch (Throwable e) {
                    terminated = true;
                    Exceptions.throwIfFatal(e);
                    // A failure in a queued callback becomes onError on the wrapped observer, with
                    // the value t attached as the last cause.
                    actual.onError(OnErrorThrowable.addValueAsLastCause(e, t));
                    return;
                }
            }
        }
    }

    /**
     * Growable array of NotificationLite-encoded events; it is added to only under the
     * subscriber's lock.
     */
    static final class NotificationQueue {
        Object[] values;
        int      size;

        public void add(final Object o) {
            Object[] a = values;
            int s = size;
            if (a == null) {
                // The first add allocates 16 slots.
                a = new Object[16];
                values = a;
            } else if (s == a.length) {
                // A full array grows by a quarter: 16 → 20 → 25 → 31.
                Object[] array = new Object[s + (s >> 2)];
                System.arraycopy(a, 0, array, 0, s);
                a = array;
                values = a;
            }
            a[s] = o;
            size = s + 1;
        }
    }
}
