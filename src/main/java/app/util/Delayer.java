package app.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callback.Callback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a callback on the main thread later, or after work done off the main thread.
 */
public class Delayer {
    /**
     * Calls callback with null on the main thread after delayMillis.
     */
    public static void delay(long delayMillis, final Callback<Object> callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.call(null), delayMillis);
    }

    /**
     * Runs producer on a background thread; each value it passes to onNext reaches callback on
     * the main thread.
     */
    public static <T> void runAsync(Observable.OnSubscribe<T> producer, final Callback<Object> callback) {
        Observable.create(producer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::call, throwable -> Log.e("Delayer", "Background work failed", throwable));
    }
}
