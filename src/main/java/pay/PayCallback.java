package pay;

/**
 * Outcome of a WeChat payment started with PayManager.pay.
 */
public interface PayCallback {
    void onPaySuccess();

    void onPayFailed();

    void onCancel();
}
