package callback;

/**
 * A single-method callback that receives one value.
 */
public interface Callback<T> {
    void call(T t);
}
