/*
 * Outcome notifications for a login: success, failure with a message, or account switch.
 */
package login;

public interface LoginCallback {
    void onLoginSuccess();

    void onLoginFailed(String error);

    void onSwitchAccount();
}
