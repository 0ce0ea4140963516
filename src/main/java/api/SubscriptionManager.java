/*
 * Keeps one Rx subscription per caller-chosen key so requests can be cancelled singly or all at
 * once. Every method is synchronized on the shared instance, so adding, cancelling and clearing
 * never interleave.
 */
package api;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * 按 key 保存请求的订阅，便于取消
 */
public class SubscriptionManager {

    private static SubscriptionManager instance;

    private final Map<Object, Subscription> subscriptions = new HashMap<>();

    public static synchronized SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    public synchronized void addSubscription(Object key, Subscription subscription) {
        // A new subscription under an existing key unsubscribes the previous one. Re-adding the
        // same object is left running.
        Subscription old = subscriptions.put(key, subscription);
        if (old != null && old != subscription) {
            old.unsubscribe();
        }
    }

    public synchronized void cancelSubscription(Object key) {
        Subscription subscription = subscriptions.remove(key);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public synchronized void cancelAll() {
        // Every stored subscription is unsubscribed before the map is cleared, so nothing is
        // dropped while still active.
        for (Subscription subscription : subscriptions.values()) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }
}
