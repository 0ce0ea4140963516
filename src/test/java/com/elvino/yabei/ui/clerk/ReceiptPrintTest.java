/*
 * Tests receipt printing from the order list, the order detail and the customer search list. The
 * `HPRTPrinterHelper` statics set the printer's state before a print, after a print and whether it
 * can be reached, and `printed` reads the label text that a print writes to the app's files. Each
 * failure state must show its own message and leave the order's `printCount` unset. Only a
 * successful print sets `printCount` to "1" on the backend.
 */
package com.elvino.yabei.ui.clerk;

import static com.elvino.yabei.ui.clerk.ClerkData.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import HPRTAndroidSDKA300.HPRTPrinterHelper;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.ViewGroup;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import com.elvino.yabei.ui.PrinterActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintTest extends AppTestCase {

    @After
    public void printerReady() {
        HPRTPrinterHelper.setStatus(0);
        HPRTPrinterHelper.setEndStatus(0);
        HPRTPrinterHelper.setReachable(true);
    }

    static String printed() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), HPRTPrinterHelper.OUTPUT_FILE);
        // A missing output file counts as an empty label, so a print that never happened fails the
        // `contains` checks instead of throwing.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Taps print on the first row of the list and returns what the screen then tells. */
    static String print(Activity screen, int list) {
        // The toast history is cleared first, so the wait below ends on this print's toast and not
        // on an earlier one.
        ShadowToast.reset();
        ClerkData.row(screen, list, 0).findViewById(R.id.tv_order_print).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void orderListPrintsAtTheClerksPrinterAfterBluetoothIsOnAndMarksTheOrder() throws Exception {
        ClerkData.verifiedMember(server);
        String order = ClerkData.order("clerk02", "", "华为");
        loginAs("clerk02", "clerk123");
        ClerkMainActivity home = ClerkMainTest.home(R.id.rb_deposit, R.id.deposit_recycler, 1);
        ClerkData.row(home, R.id.deposit_recycler, 0).findViewById(R.id.tv_order_print).performClick();
        // With Bluetooth off, the first print tap asks the system to turn Bluetooth on and does
        // not print yet.
        ShadowActivity.IntentForResult ask = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter is enabled before the OK result is delivered, so the print that resumes
        // finds Bluetooth on.
        shadowOf(home).receiveResult(ask.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> "打印成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> server.dump("orders").contains("\"printCount\":\"1\""));
        String label = printed();
        // The label's first line names the Bluetooth printer set up for this clerk, and the order
        // id, the clerk's name and the brand follow in the body.
        assertTrue(label.startsWith("Bluetooth,FC:58:FA:00:04:61\n"));
        assertTrue(label.contains(" " + order + "\n") && label.contains(" 李店员\n") && label.contains("华为"));
    }

    @Test
    public void noPaperOpenCoverOrNoConnectionTellsSoAndLeavesTheOrderUnmarked() throws Exception {
        ClerkData.verifiedMember(server);
        ClerkData.order("clerk01", ClerkData.form("苹果"), "苹果");
        loginAs("clerk01", "clerk123");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DepositOrderDetailActivity detail = DepositOrderDetailTest.openOrder();
        // Status 2 is checked before printing and gives the paper-out message. End status 2 is
        // checked after printing and gives the open-cover message.
        HPRTPrinterHelper.setStatus(2);
        assertEquals("打印机缺纸", ClerkData.toast(detail, R.id.tv_order_print));
        HPRTPrinterHelper.setStatus(0);
        HPRTPrinterHelper.setEndStatus(2);
        assertEquals("打印失败(开盖)", ClerkData.toast(detail, R.id.tv_order_print));

        ClerkMainActivity home = ClerkMainTest.home(R.id.rb_deposit, R.id.deposit_recycler, 2);
        HPRTPrinterHelper.setEndStatus(1);
        // End status 1 gives the after-print paper-out message from the home list's print link as
        // well.
        assertEquals("打印失败(缺纸)", print(home, R.id.deposit_recycler));

        ClerkCustomerSearchActivity search = ClerkCustomerSearchTest.search(R.id.rb_deposit, "苹果");
        waitFor(() -> rows(search, R.id.recycler) == 2); // and the seed's, below it
        HPRTPrinterHelper.setReachable(false);
        // An unreachable printer gives the connection message. The check below shows that none of
        // the four failures marked the order.
        assertEquals("打印机连接异常", print(search, R.id.recycler));
        assertFalse(server.dump("orders").contains("\"printCount\":\"1\""));

        HPRTPrinterHelper.setReachable(true);
        HPRTPrinterHelper.setEndStatus(0);
        // With the printer ready again, the same order prints and is marked with a count of 1.
        assertEquals("打印成功", ClerkData.toast(detail, R.id.tv_order_print));
        waitFor(() -> server.dump("orders").contains("\"printCount\":\"1\""));
    }

    /** The seed's deposit order (isOld "1"): its detail in 寄存 wording prints the deposit receipt. */
    @Test
    public void depositOrderPrintsTheDepositReceipt() throws Exception {
        loginAs("clerk01", "clerk123");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // No order is made here, so the home list holds just one row, the seed's order.
        ClerkData.row(ClerkMainTest.home(R.id.rb_deposit, R.id.deposit_recycler, 1), R.id.deposit_recycler, 0).performClick();
        DepositOrderDetailActivity detail = DepositOrderDetailTest.show(ClerkData.started(DepositOrderDetailActivity.class));
        assertEquals("寄存中", ClerkData.text(detail, R.id.tv_order_status));
        assertEquals("打印成功", ClerkData.toast(detail, R.id.tv_order_print));
        String label = printed();
        // The deposit receipt's wording shows in the label. The first argument makes a failure
        // print the whole label.
        assertTrue(label, label.contains(" 寄存商品\n") && label.contains(" 360.00元\n") && label.contains(" 陈客服\n"));
    }

    @Test
    public void printerScreenOpensWhenStarted() {
        PrinterActivity printer = Robolectric.buildActivity(PrinterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrinterActivity.class)).setup().get();
        assertFalse(printer.isFinishing());
        // The content view's single child shows that the printer screen inflated its layout and
        // stayed open.
        assertEquals(1, ((ViewGroup) printer.findViewById(android.R.id.content)).getChildCount());
    }
}
