package app.util;

import java.util.HashMap;
import java.util.Map;

import callback.Callback;

import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * App-wide event bus. post() hands an event to every subscriber of its type, on the posting
 * thread. Events in use: String "backhome" and "message", UserInfoBean after a login,
 * MsgListBean.RowsBean for an opened push. Subscriptions are kept under a tag so a screen can
 * drop all of its own at once.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<String, CompositeSubscription> subscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * onNext receives every later event of the given type. If onNext throws, onError receives the
     * exception and the subscription ends.
     */
    public <T> Subscription subscribe(Class<T> type, final Callback<T> onNext, final Callback<Throwable> onError) {
        return bus.ofType(type).subscribe(onNext::call, onError::call);
    }

    public synchronized void addSubscription(String tag, Subscription subscription) {
        CompositeSubscription group = subscriptions.get(tag);
        if (group == null) {
            group = new CompositeSubscription();
            subscriptions.put(tag, group);
        }
        group.add(subscription);
    }

    /**
     * Ends every subscription kept under tag.
     */
    public synchronized void unsubscribe(String tag) {
        CompositeSubscription group = subscriptions.remove(tag);
        if (group != null) {
            group.unsubscribe();
        }
    }
}
