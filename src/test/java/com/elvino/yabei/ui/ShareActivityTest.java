/*
 * Tests the invite screen: the reward earned when an invited friend registers, sharing from its
 * popup, and cashing the reward out to a bank card. Friends, real names and cards are set up
 * through direct API calls to the test server. A new ShareActivity is then built so it loads that
 * state. Rewards are read from the sum label and from the server's withdrawal records.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.call;
import static com.elvino.yabei.TestSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import api.ApiClient;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends AppTestCase {

    /** A friend registers by SMS with the member (id 1) as inviter, which earns the first tier's reward. */
    void inviteFriend() {
        // Registration needs a code the server issued for the friend's number, so one is sent
        // first.
        call(s -> ApiClient.getInstance().sendLoginSmsCode("13600136000", s));
        call(s -> ApiClient.getInstance().login("13600136000", server.lastSmsCode("13600136000"), 1, "1", "", s));
    }

    /** Opens the share popup and taps the entry with this label. */
    static void shareTo(ShareActivity share, String label) {
        click(share.findViewById(R.id.btn_invite));
        // The popup is not part of the activity's views, so it is found through the application's
        // latest popup window.
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = TestSteps.find(popup.getContentView(), v -> v instanceof TextView
                && label.equals(((TextView) v).getText().toString()));
        // The label's parent, which is the entry itself, is the view clicked.
        click((View) item.getParent());
    }

    @Test
    public void shareFromTheProfileBannerShowsRewardsSharesAndAsksForACardBeforeCash() {
        inviteFriend();
        loginAs("13800138000", "member123");
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        Intent intent = TestSteps.openFromProfile(main, R.id.topbannerview);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        TextView sum = share.findViewById(R.id.tv_sum_amount);
        // One invited friend earns 10.00, shown under the 我的奖金 label.
        waitFor(() -> sum.getText().toString().equals("我的奖金\n10.00元"));
        for (int table : new int[]{R.id.bonus_info_recycler, R.id.ranking_info_recycler}) {
            // In row 1 of each table, the first cell must be laid out with a width above zero but
            // under half the row, and must read 1.
            ViewGroup cells = ((ViewGroup) share.findViewById(table)).getChildAt(1).findViewById(R.id.ll_container);
            assertTrue(cells.getChildAt(0).getWidth() > 0 && cells.getChildAt(0).getWidth() < cells.getWidth() / 2);
            assertEquals("1", ((TextView) cells.getChildAt(0)).getText().toString());
        }

        shareTo(share, "复制链接");
        String copied = ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The copied text is the title, then the subtitle, then the invite link on the server's
        // base URL carrying the member's id.
        assertEquals("押呗邀请有礼\n邀请好友使用押呗，赢取现金奖励\n" + server.getBaseUrl() + "share/invite.html?from=app&id=1", copied);
        shareTo(share, "微信");
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // Clears the intents the sharing started, so next returns the one the cash button starts.
        TestSteps.clearStarted(share);
        click(share.findViewById(R.id.btn_cash));
        Intent card = TestSteps.next(share);
        // With a reward but no bank card, cashing sends the member to add a card, and the empty id
        // marks it as a new card.
        assertEquals(AddBankCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("", card.getStringExtra("bankcardid"));
    }

    @Test
    public void cashIsRefusedWithoutARewardAndPaysTheRewardToTheCard() {
        loginAs("13800138000", "member123");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TextView sum = share.findViewById(R.id.tv_sum_amount);
        waitFor(() -> sum.length() > 0);
        click(share.findViewById(R.id.btn_cash));
        // With no reward, the cash button refuses outright.
        assertEquals("继续努力，目前没有可提现奖金", ShadowToast.getTextOfLatestToast());

        call(s -> ApiClient.getInstance().authenticate("张三", "11010519491231002X", s));
        call(s -> ApiClient.getInstance().sendVerifySmsCode("13800138000", s));
        call(s -> ApiClient.getInstance().addBankAccount(server.lastSmsCode("13800138000"), "101", "6222020200112233445", "", s));
        inviteFriend();
        // The screen is rebuilt so it loads the reward earned after the first screen was created.
        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TextView sum2 = share.findViewById(R.id.tv_sum_amount);
        waitFor(() -> sum2.getText().toString().endsWith("10.00元"));
        click(share.findViewById(R.id.btn_cash));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // Confirming pays out the whole 10.00, which brings the balance to 0.00 and records a
        // withdrawal of that amount.
        waitFor(() -> sum2.getText().toString().equals("我的奖金\n0.00元"));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.dump("withdrawals").contains("\"amount\":\"10.00\""));
    }
}
