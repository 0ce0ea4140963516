/*
 * Tests the account settings hub and the real-name, phone, password and deletion screens it opens,
 * against the test server. Most tests reach a screen through fromHub, which logs in the seed
 * member, goes through 我的 to the hub, taps one button and keeps both the hub and the started
 * intent. Screens are then started from those intents with the shared steps, and results are
 * checked in the app's stored user and in the server's dumped tables. Where screens return
 * results, each result is handed back by hand because every screen is built on its own.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.UserInfoBean;
import com.google.gson.Gson;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account hub (我的 → settings) and the screens it opens: real name, phone, password, deletion. */
@RunWith(RobolectricTestRunner.class)
public class AccountMangeTest extends AccountTestCase {

    /**
     * Set by fromHub and read by later steps of the same test (resume, receiveResult), so tests
     * that use them must call fromHub first.
     */
    private AccountMangeActivity hub;
    private Intent opened;

    /**
     * Asserts the settings entry really starts the hub, starts it from that intent, taps button,
     * and both stores and returns the intent the hub started.
     */
    private Intent fromHub(int button) {
        Intent open = fromWode(R.id.iv_setting);
        assertEquals(AccountMangeActivity.class.getName(), open.getComponent().getClassName());
        hub = start(AccountMangeActivity.class, open);
        tap(hub, button);
        return opened = next(hub);
    }

    /**
     * Reads the user the app currently keeps, so checks see what the screens saved; it fails with
     * a NullPointerException when no one is logged in.
     */
    private static UserInfoBean.DataBean.UserBean user() {
        return YabeiApp.getUserInfo().getData().getUser();
    }

    @Test
    public void hubShowsTheUserOpensItsScreensAndLogsOut() {
        assertEquals(AuthenticationActivity.class.getName(), fromHub(R.id.btn_realname).getComponent().getClassName());
        assertEquals("小明", text(hub, R.id.tv_user_name));
        // The phone 13800138000 is shown with its middle four digits masked: 138 + **** + 8000.
        assertEquals("138****8000", text(hub, R.id.tv_tel));
        // Parallel arrays: the button at index i must start the screen at index i.
        int[] buttons = {R.id.btn_bind_tel, R.id.btn_modify_pwd, R.id.btn_del_account};
        Class<?>[] screens = {RebindTelActivity.class, ModifyPasswdActivity.class, DelAccountActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(hub, buttons[i]);
            assertEquals(screens[i].getName(), next(hub).getComponent().getClassName());
        }
        tap(hub, R.id.btn_quit);
        assertFalse(YabeiApp.isLoggedIn());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void realNameCheckStoresTheUserAsRealNamed() {
        AuthenticationActivity auth = start(AuthenticationActivity.class, fromHub(R.id.btn_realname));
        // The ID ending in X passes; the refusal test below shows the same digits ending in 1
        // being refused.
        type(auth, R.id.et_name, "张三");
        type(auth, R.id.et_idcard_number, "11010519491231002X");
        tap(auth, R.id.btn_submit);
        confirmTips("实名认证成功！");
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("1", user().getIsRealName());
        // dump returns the table as JSON text, so stored fields are matched as substrings.
        assertTrue(server.dump("users").contains("\"realName\":\"张三\""));
    }

    @Test
    public void changePhoneSendsACodeToTheNewPhoneAndStoresIt() {
        RebindTelActivity rebind = start(RebindTelActivity.class, fromHub(R.id.btn_bind_tel));
        type(rebind, R.id.et_tel, "13700137000");
        tap(rebind, R.id.btn_get_code);
        // The code goes to the new number, read here from the server as the member would from the
        // SMS.
        waitFor(() -> server.lastSmsCode("13700137000") != null);
        type(rebind, R.id.et_code, server.lastSmsCode("13700137000"));
        tap(rebind, R.id.btn_confirm);
        confirmTips("手机号码修改成功");
        assertEquals(Activity.RESULT_OK, shadowOf(rebind).getResultCode());
        assertEquals("13700137000", user().getPhone());
    }

    @Test
    public void changePasswordAsksACodeOnTheBoundPhone() {
        ModifyPasswdActivity modify = start(ModifyPasswdActivity.class, fromHub(R.id.btn_modify_pwd));
        assertEquals("修改密码", text(modify, R.id.tv_header_title));
        // Both fields get the same value; unequal values are refused in the test further down.
        type(modify, R.id.et_old_pwd, "newpass1");
        type(modify, R.id.et_new_pwd, "newpass1");
        tap(modify, R.id.btn_confirm);
        // The seed member already has a password, so a code dialog follows and the code is sent to
        // the bound phone.
        waitFor(() -> server.lastSmsCode("13800138000") != null);
        answer(R.id.et_code, server.lastSmsCode("13800138000"), R.id.btn_confirm);
        confirmTips("密码修改成功");
        assertTrue(server.dump("users").contains("\"password\":\"newpass1\""));
    }

    @Test
    public void deleteAccountConfirmsTakesACodeAndAReasonThenLogsOut() throws Exception {
        // an open order keeps the account: the seed's is bought back first
        loginAs("13800138000", "member123");
        // Reads orderId of the first row of the orders table, so the seed must hold at least one
        // order.
        String seeded = (String) ((Map<?, ?>) new Gson().fromJson(server.dump("orders"), List.class).get(0)).get("orderId");
        MemberOrders.memberBuysBack(seeded);
        server.confirmRedeem(seeded);
        DelAccountActivity del = start(DelAccountActivity.class, fromHub(R.id.btn_del_account));
        ((CheckBox) del.findViewById(R.id.cb_agree)).setChecked(true);
        tap(del, R.id.btn_confirm);
        // dialog() returns the latest dialog, so after this confirm the next line reaches the code
        // dialog it opens.
        dialog().findViewById(R.id.btn_confirm).performClick();
        dialog().findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> server.lastSmsCode("13800138000") != null);
        answer(R.id.et_code, server.lastSmsCode("13800138000"), R.id.btn_confirm);
        // The intent to the reason screen carries the entered code, as the last test sets up by
        // hand with putExtra("code").
        Intent toReason = next(del);
        DelAccountReasonActivity reason = start(DelAccountReasonActivity.class, toReason);
        RadioGroup reasons = reason.findViewById(R.id.radioGroup);
        // The reasons fill asynchronously, so the first choice is tapped only once it exists.
        waitFor(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        tap(reason, R.id.btn_confirm);
        waitFor(reason::isFinishing);
        assertEquals("注销成功", toast());
        assertTrue(server.dump("users").contains("\"deleted\":\"1\""));
        // Results travel reason to deletion screen to hub by hand; only after the hub receives its
        // result is the logout checked.
        shadowOf(del).receiveResult(toReason, shadowOf(reason).getResultCode(), null);
        shadowOf(hub).receiveResult(opened, shadowOf(del).getResultCode(), null);
        assertFalse(YabeiApp.isLoggedIn());
    }

    @Test
    public void realNameRefusesEmptyFieldsAndAWrongIdAndThenShowsReadOnly() {
        AuthenticationActivity auth = start(AuthenticationActivity.class, fromHub(R.id.btn_realname));
        tap(auth, R.id.btn_submit);
        assertEquals("请输入真实姓名", toast());
        type(auth, R.id.et_name, "张三");
        tap(auth, R.id.btn_submit);
        assertEquals("请输入身份证号", toast());
        type(auth, R.id.et_idcard_number, "110105194912310021");
        tap(auth, R.id.btn_submit);
        confirmTips("身份证号码有误");
        assertFalse(auth.isFinishing());
        // A refused ID leaves the screen open and the stored flag at "0".
        assertEquals("0", user().getIsRealName());

        type(auth, R.id.et_idcard_number, "11010519491231002X");
        tap(auth, R.id.btn_submit);
        confirmTips("实名认证成功！");
        // Pausing and resuming the hub stands for returning to it, letting it show the new 已认证
        // state.
        resume(hub);
        assertEquals("已认证", text(hub, R.id.btn_realname));
        tap(hub, R.id.btn_realname);
        AuthenticationActivity shown = start(AuthenticationActivity.class, next(hub));
        assertEquals("11010519491231002X", text(shown, R.id.et_idcard_number));
        assertFalse(shown.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void changePhoneRefusesAMissingCodeAndAWrongOne() {
        RebindTelActivity rebind = start(RebindTelActivity.class, fromHub(R.id.btn_bind_tel));
        type(rebind, R.id.et_tel, "13700137000");
        // A missing code is refused on the screen with a toast; the wrong code below reaches the
        // server and comes back as a tips dialog.
        tap(rebind, R.id.btn_confirm);
        assertEquals("请输入手机验证码", toast());
        type(rebind, R.id.et_code, "000000");
        tap(rebind, R.id.btn_confirm);
        confirmTips("手机号码修改失败");
        assertEquals("13800138000", user().getPhone());
    }

    @Test
    public void unequalPasswordsAreRefusedAndAUserWithoutOneSetsItWithoutACode() {
        // newMember registers by SMS login, leaving no password, and the screen is started
        // directly rather than through the hub.
        newMember("13600136000");
        ModifyPasswdActivity modify = start(ModifyPasswdActivity.class);
        type(modify, R.id.et_old_pwd, "newpass1");
        type(modify, R.id.et_new_pwd, "newpass2");
        tap(modify, R.id.btn_confirm);
        assertEquals("输入的密码不一致", toast());
        type(modify, R.id.et_new_pwd, "newpass1");
        tap(modify, R.id.btn_confirm);
        confirmTips("密码修改成功");
        // No code was sent to this phone, and logging in with the new password returns code "200".
        assertNull(server.lastSmsCode("13600136000"));
        assertEquals("200", loginAs("13600136000", "newpass1").getCode());
    }

    @Test
    public void deletionNeedsTheAgreementAndTheRightCode() {
        DelAccountActivity del = start(DelAccountActivity.class, fromHub(R.id.btn_del_account));
        assertFalse(del.findViewById(R.id.btn_confirm).isEnabled());
        // Starts the reason screen directly with the code "000000", skipping the confirmation and
        // code dialogs.
        Intent toReason = new Intent(del, DelAccountReasonActivity.class).putExtra("code", "000000");
        DelAccountReasonActivity reason = start(DelAccountReasonActivity.class, toReason);
        RadioGroup reasons = reason.findViewById(R.id.radioGroup);
        waitFor(() -> reasons.getChildCount() > 0);
        assertFalse(reason.findViewById(R.id.btn_confirm).isEnabled());
        reasons.getChildAt(0).performClick();
        tap(reason, R.id.btn_confirm);
        // The wrong code is refused by toast; the screen stays open and no user is marked deleted.
        waitFor(() -> "验证码错误或已失效".equals(toast()));
        assertFalse(reason.isFinishing());
        assertFalse(server.dump("users").contains("\"deleted\":\"1\""));
    }
}
