/*
 * Static helpers that adapt observers into rx Subscribers by forwarding each of the three
 * callbacks unchanged.
 */
package app.observer;

import rx.Observer;
import rx.Subscriber;
import rx.observers.Observers;

public final class Subscribers {

    public static <T> Subscriber<T> empty() {
        // Adapts the no-op Observer from Observers.empty, giving a Subscriber that ignores every
        // event.
        return toObserver(Observers.empty());
    }

    public static <T> Subscriber<T> toObserver(final Observer<? super T> observer) {
        // Built with no parent subscriber, so it gets its own subscription list; only events reach
        // the observer.
        Subscriber<T> subscriber = new Subscriber<T>() {
            @Override
            public void onCompleted() {
                observer.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onNext(T o) {
                observer.onNext(o);
            }
        };
        return subscriber;
    }

    public static <T> Subscriber<T> wrapObserver(final Subscriber<? super T> subscriber) {
        // Passing subscriber to the constructor makes the wrapper share its subscription list, so
        // unsubscribing one also unsubscribes the other.
        Subscriber<T> wrapped = new Subscriber<T>(subscriber) {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(T o) {
                subscriber.onNext(o);
            }
        };
        return wrapped;
    }

}
