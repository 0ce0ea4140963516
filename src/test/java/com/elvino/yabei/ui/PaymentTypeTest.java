/*
 * Walks the payout-account screens against the test server. The account screen opens the add
 * screens, each add screen first sends the member through the real-name screen, and saving needs
 * the SMS code the server issued. Because each screen is started from the intent its parent
 * started, results are passed back with receiveResult in the order the real screens would finish.
 * After a save, the test reads the server's stored accounts and the masked value the account
 * screen shows when it reloads. The validation and stored-account tests make the member real-named
 * up front and call the API directly.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiClient;
import com.elvino.yabei.R;
import com.elvino.yabei.TestSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Payout accounts (我的 → 收款方式): bank card and Alipay account, behind the real-name gate. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTypeTest extends AccountTestCase {

    /** The real-name screen a gate opened: fill it and confirm its tips. */
    private static Intent passRealName(Intent toAuth) {
        // The add screens must open the real-name screen at this point; any other target fails
        // here.
        assertEquals(AuthenticationActivity.class.getName(), toAuth.getComponent().getClassName());
        AuthenticationActivity auth = start(AuthenticationActivity.class, toAuth);
        type(auth, R.id.et_name, "张三");
        type(auth, R.id.et_idcard_number, "11010519491231002X");
        tap(auth, R.id.btn_submit);
        confirmTips("实名认证成功！");
        // The same intent is returned so the caller can pass it back as the request intent in
        // receiveResult.
        return toAuth;
    }

    private void enterCode() {
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // the number before reading it.
        waitFor(() -> server.lastSmsCode("13800138000") != null);
        answer(R.id.et_code, server.lastSmsCode("13800138000"), R.id.btn_confirm);
    }

    @Test
    public void bankCardIsAddedAfterTheRealNameGateAndShownMasked() {
        PaymentTypeActivity payment = start(PaymentTypeActivity.class, fromWode(R.id.rl_payment));
        waitFor(() -> text(payment, R.id.btn_bank).equals("未设置"));
        tap(payment, R.id.rl_bank);
        Intent toMyCard = next(payment);
        MyBankCardActivity myCard = start(MyBankCardActivity.class, toMyCard);
        tap(myCard, R.id.btn_add_bankcard);
        Intent toAdd = next(myCard);
        AddBankCardActivity add = start(AddBankCardActivity.class, toAdd);
        // Feeding an OK result from the real-name screen back to the add screen is what fills in
        // the confirmed name.
        shadowOf(add).receiveResult(passRealName(next(add)), Activity.RESULT_OK, null);
        assertEquals("张三", text(add, R.id.tv_name));

        tap(add, R.id.iv_select_day);
        waitFor(() -> dialog() != null && dialog().isShowing());
        // The first bank in the picker is taken.
        pick(0);
        type(add, R.id.et_bank_card_number, "6222020200112233445");
        tap(add, R.id.btn_next_step);
        enterCode();
        waitFor(add::isFinishing);
        // The saved card is read from the server's store, where the number is kept unmasked.
        assertTrue(server.dump("bankAccounts").contains("\"accountName\":\"6222020200112233445\""));

        // The add screen's own result code and intent go back to the card screen, which then opens
        // the card list.
        shadowOf(myCard).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Intent toList = next(myCard);
        BankCardListActivity list = start(BankCardListActivity.class, toList);
        assertEquals("6222020200112233445", text(list, R.id.tv_card_number_tail));
        tap(list, R.id.tv_question);
        QuestionsActivity questions = start(QuestionsActivity.class, next(list));
        RecyclerView faq = questions.findViewById(R.id.recycler);
        // The FAQ holds exactly one question, and clicking its row expands the answer.
        assertEquals(1, faq.getAdapter().getItemCount());
        faq.getChildAt(0).findViewById(R.id.rl_question).performClick();
        assertEquals(View.VISIBLE, faq.getChildAt(0).findViewById(R.id.ll_answer).getVisibility());

        // Even a canceled result makes the account screen reload. The mask keeps all but the last
        // six characters, replaces the next five with stars and keeps the last one. A 19-digit
        // number therefore shows 13 digits, five stars and its final digit.
        shadowOf(payment).receiveResult(toMyCard, Activity.RESULT_CANCELED, null);
        waitFor(() -> text(payment, R.id.btn_bank).equals("6222020200112*****5"));
    }

    @Test
    public void alipayAccountIsAddedAfterTheRealNameGateAndShownMasked() {
        PaymentTypeActivity payment = start(PaymentTypeActivity.class, fromWode(R.id.rl_payment));
        waitFor(() -> text(payment, R.id.btn_zhifubao).equals("未设置"));
        tap(payment, R.id.rl_zhifubao);
        Intent toAdd = next(payment);
        AddZhifubaoActivity add = start(AddZhifubaoActivity.class, toAdd);
        shadowOf(add).receiveResult(passRealName(next(add)), Activity.RESULT_OK, null);
        type(add, R.id.et_zhifubao_account, "zhangsan@mail.example");
        tap(add, R.id.btn_next_step);
        enterCode();
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(payment).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // The same mask on a 21-character account keeps 15 characters, then five stars, then the
        // last character.
        waitFor(() -> text(payment, R.id.btn_zhifubao).equals("zhangsan@mail.e*****e"));
    }

    @Test
    public void bankCardNeedsABankANumberAndTheRightCode() {
        realNamedMember();
        // An empty bankcardid opens the screen in add mode, while the card list's modify button
        // passes a non-empty one.
        AddBankCardActivity add = start(AddBankCardActivity.class, new Intent().putExtra("bankcardid", ""));
        assertEquals("11010519491231002X", text(add, R.id.tv_idcard_number));
        tap(add, R.id.btn_next_step);
        // Checks run in order, bank first and then number, and each refuses with its own toast
        // before any code is sent.
        assertEquals("请选择开户行", toast());
        tap(add, R.id.et_bank_card_name);
        waitFor(() -> dialog() != null && dialog().isShowing());
        pick(1);
        tap(add, R.id.btn_next_step);
        assertEquals("请输入银行卡号", toast());
        type(add, R.id.et_bank_card_number, "6222020200112233445");
        tap(add, R.id.btn_next_step);
        // A wrong code makes the server refuse, so the screen stays open and nothing is stored.
        answer(R.id.et_code, "000000", R.id.btn_confirm);
        waitFor(() -> "添加银行卡失败".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals("[]", server.dump("bankAccounts"));
    }

    @Test
    public void storedAccountsOpenTheCardAndThePrefilledAlipayScreen() {
        realNamedMember();
        // Each add call needs a fresh code, so a send comes before each one. call lets each
        // request finish before the next line reads the code.
        call(s -> ApiClient.getInstance().sendVerifySmsCode("13800138000", s));
        call(s -> ApiClient.getInstance().addAlipayAccount(server.lastSmsCode("13800138000"), "13800138000", "", s));
        call(s -> ApiClient.getInstance().sendVerifySmsCode("13800138000", s));
        call(s -> ApiClient.getInstance().addBankAccount(server.lastSmsCode("13800138000"), "101", "6222020200112233445", "", s));
        PaymentTypeActivity payment = start(PaymentTypeActivity.class);
        // The Alipay account is the phone number, so it shows as 5 digits, five stars and the last
        // digit.
        waitFor(() -> text(payment, R.id.btn_zhifubao).equals("13800*****0"));
        // Each row's first child is its label.
        assertEquals("支付宝", ((TextView) ((ViewGroup) payment.findViewById(R.id.rl_zhifubao)).getChildAt(0)).getText().toString());
        assertEquals("银行卡", ((TextView) ((ViewGroup) payment.findViewById(R.id.rl_bank)).getChildAt(0)).getText().toString());
        // A row with a stored account opens the prefilled Alipay screen, or the card list, instead
        // of the add flow.
        TestSteps.tap(payment.findViewById(R.id.rl_zhifubao));
        AddZhifubaoActivity alipay = start(AddZhifubaoActivity.class, next(payment));
        assertEquals("13800138000", text(alipay, R.id.et_zhifubao_account));
        TestSteps.tap(payment.findViewById(R.id.rl_bank));
        BankCardListActivity card = start(BankCardListActivity.class, next(payment));
        assertEquals("6222020200112233445", text(card, R.id.tv_card_number_tail));
        tap(card, R.id.btn_modify_bank_card);
        Intent toModify = next(card);
        assertEquals(AddBankCardActivity.class.getName(), toModify.getComponent().getClassName());
        // Modify reuses the add screen, which tells the two apart by a non-empty card id.
        assertFalse(toModify.getStringExtra("bankcardid").isEmpty());
    }
}
