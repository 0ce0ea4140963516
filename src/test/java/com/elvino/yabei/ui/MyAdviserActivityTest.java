/*
 * Opens the adviser screen from the profile tab and checks the adviser's name, WeChat id, years of
 * work and five service stars. It then checks the three actions: copy the WeChat id, call the
 * adviser and open the service page. It ends by logging in again through the login screen and
 * checking that the star row still has five children. CALL_PHONE is granted first so the call
 * button starts a call intent.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAdviserActivityTest extends AppTestCase {

    @Test
    public void adviserFromTheProfileTabShowsAndOffersCopyCallAndService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        loginAs("13800138000", "member123");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // openFromProfile returns the intent that the profile entry rl_kefu started.
        Intent intent = TestSteps.openFromProfile(main, R.id.rl_kefu);
        assertEquals(MyAdviserActivity.class.getName(), intent.getComponent().getClassName());

        MyAdviserActivity adviser = Robolectric.buildActivity(MyAdviserActivity.class, intent).setup().get();
        TextView name = adviser.findViewById(R.id.tv_name);
        // The adviser loads after setup, so checks wait for the name to appear.
        waitFor(() -> name.length() > 0);
        assertEquals("陈客服", name.getText().toString());
        assertEquals("yabei_kefu01", ((TextView) adviser.findViewById(R.id.tv_weixin)).getText().toString());
        assertEquals("从业3年", ((TextView) adviser.findViewById(R.id.tv_year)).getText().toString());
        // One child per star, five in all.
        assertEquals(5, ((LinearLayout) adviser.findViewById(R.id.ll_service_star)).getChildCount());

        TestSteps.click(adviser.findViewById(R.id.btn_copy_wx));
        // Copying puts exactly the shown WeChat id on the clipboard.
        assertEquals("yabei_kefu01", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        TestSteps.click(adviser.findViewById(R.id.btn_call));
        Intent call = shadowOf(adviser).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call is ACTION_CALL to the adviser's number, not a dialer view.
        assertEquals("tel:13700137001", call.getDataString());
        TestSteps.click(adviser.findViewById(R.id.btn_contact_kefu));
        Intent kefu = shadowOf(adviser).getNextStartedActivity();
        assertEquals(KeFuWebActivity.class.getName(), kefu.getComponent().getClassName());

        // logging in again (the login screen posts the user) reloads the adviser: still five stars
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        // Clicked before the fields are filled, so the account and password inputs are the ones in
        // use.
        TestSteps.click(login.findViewById(R.id.btn_account_unselected));
        ((TextView) login.findViewById(R.id.et_input_account)).setText("13800138000");
        ((TextView) login.findViewById(R.id.et_input_pwd)).setText("member123");
        TestSteps.click(login.findViewById(R.id.btn_login));
        // Login finishes its screen on success; idling the looper then runs the reload it posts to
        // the adviser screen.
        waitFor(login::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        // Still exactly five children, so the reload replaces the star row instead of adding to
        // it.
        assertEquals(5, ((LinearLayout) adviser.findViewById(R.id.ll_service_star)).getChildCount());
    }
}
