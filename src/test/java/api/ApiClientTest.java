/*
 * Checks how the app's ApiClient hands replies to an RxJava Subscriber, using the backend that
 * AppTestCase starts for each test: a good login arrives in onNext as a UserInfoBean, a rejected
 * one in onError carrying the server's message, and an expired token both fires the login callback
 * and ends in onError. Each test makes a request and then runs the main looper through waitFor
 * until the Reply has something.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.bean.UserInfoBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends AppTestCase {

    /**
     * Keeps the last onNext value and onError throwable; done() turns true once either has
     * arrived, which is the condition waitFor polls.
     */
    private static class Reply extends Subscriber<Object> {
        Object next;
        Throwable error;
        @Override public void onCompleted() { }
        @Override public void onError(Throwable e) { error = e; }
        @Override public void onNext(Object o) { next = o; }
        boolean done() { return next != null || error != null; }
    }

    @Test
    public void successReachesOnNextAsTheBean() {
        UserInfoBean user = loginAs("13800138000", "member123");
        assertEquals("13800138000", user.getData().getUser().getPhone());
    }

    @Test
    public void otherCodeReachesOnErrorWithTheServersMessage() {
        Reply reply = new Reply();
        // Same arguments as loginAs passes, except for the wrong password.
        ApiClient.getInstance().login("13800138000", "wrong", 2, "", "", reply);
        waitFor(reply::done);
        assertTrue(reply.next == null && reply.error.getMessage().length() > 0);
    }

    @Test
    public void expiredLoginCallsTheListenerAndOnError() {
        final Object[] called = new Object[1];
        // Registered on the shared ApiClient singleton, so the test sets it back to null at its
        // end.
        ApiClient.getInstance().setLoginCallback(o -> called[0] = o);
        ApiClient.getInstance().setToken("expired-token");
        Reply reply = new Reply();
        ApiClient.getInstance().getAddress(reply);
        waitFor(reply::done);
        assertTrue(called[0] != null);
        assertEquals("您未登录或登录过期", reply.error.getMessage());
        ApiClient.getInstance().setLoginCallback(null);
    }
}
