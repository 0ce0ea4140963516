/*
 * Prints deposit and recycle receipts on a Bluetooth label printer by calling static
 * HPRTPrinterHelper methods from one shared instance. printReceipt chooses the layout from the
 * bean's isOld value. Each layout opens the port, checks printer status and draws three copies
 * from boxes, lines and text at fixed dot coordinates. It then feeds and prints once, and turns
 * the end status into a Chinese message. The deposit layout writes every y coordinate by hand,
 * while the recycle layout chains row helpers that each take a row's top y and return its bottom y
 * for the next row. Both paths close the port themselves after printing, or through closePort in
 * finally if they stop after opening it, and printReceipt is synchronized so only one print uses
 * the port at a time.
 */
package printer;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elvino.yabei.bean.PrintInfoBean;

/**
 * 回收、寄存小票打印
 */
public class ReceiptPrinter {
    /**
     * Appended to "Bluetooth," to form the PortOpen argument; each print reads it when it opens
     * the port, so a value set through setMacAddress applies from the next print on.
     */
    private String macAddress = "FC:58:FA:00:04:60";


    /**
     * Private so INSTANCE stays the only object of this class.
     */
    private ReceiptPrinter() {

    }

    /**
     * INSTANCE is declared below, but static initialization finishes before any outside call
     * reaches this method, so it never returns null.
     */
    public static ReceiptPrinter getInstance() {
        return INSTANCE;
    }

    private static final ReceiptPrinter INSTANCE = new ReceiptPrinter();


    /**
     * Builds an HPRTPrinterHelper for the A300 model from the application context rather than the
     * passed one; the object is not stored, and the rest of this class uses only static
     * HPRTPrinterHelper methods.
     */
    public void init(Context mContext) {
        new HPRTPrinterHelper(mContext.getApplicationContext(), HPRTPrinterHelper.PRINT_NAME_A300);
    }

    // 寄存
    private String printDepositReceipt(PrintInfoBean printInfoBean) {
        // Stays 0 only while the port is open and not yet closed by the success path; finally
        // checks it to decide whether closePort must run.
        int isopen = -1;
        try {
            // Any result other than 0 returns the connection error below without sending anything
            // to the printer; isopen is then not 0, so finally does nothing.
            isopen = HPRTPrinterHelper.PortOpen("Bluetooth," + macAddress);
            if (isopen == 0) {
                //端口打开正常
                int status = HPRTPrinterHelper.getstatus();
                // Only status 0 prints; 1, 2 and 6 return busy, out-of-paper and cover-open
                // messages, and any other value falls out of the if chain to the final
                // unknown-error return, after finally has closed the port.
                if (status == 0) {
                    //设置打印机状态检测
                    HPRTPrinterHelper.openEndStatic(true);
                    //设置打印区域
                    HPRTPrinterHelper.printAreaSize("0", "200", "200", "1870", "1");
                    //进纸
                    HPRTPrinterHelper.Prefeed("10");
                    /**-----------第一联----------**/
                    HPRTPrinterHelper.Box("20", "10", "580", "590", "2");

                    // Each row is 60 dots high: bold label at x 30 and y row top plus 20, value at
                    // x 150, a second label at x 300 and its value at x 420, with vertical
                    // dividers at 140, 290 and 410 and a horizontal line at the row bottom. In
                    // this first row, top 10 gives text at y 30 and the bottom line at 70. Bold is
                    // switched on only around each label and back off before its value.
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "30", "订单号");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "30", printInfoBean.getOrderid());
                    HPRTPrinterHelper.Line("140", "10", "140", "70", "1");
                    HPRTPrinterHelper.Line("20", "70", "580", "70", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "90", "寄存人");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "90", printInfoBean.getDepositName());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "90", "电话");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "90", printInfoBean.getDepositTel());
                    HPRTPrinterHelper.Line("140", "70", "140", "130", "1");
                    HPRTPrinterHelper.Line("290", "70", "290", "130", "1");
                    HPRTPrinterHelper.Line("410", "70", "410", "130", "1");
                    HPRTPrinterHelper.Line("20", "130", "580", "130", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "150", "寄存商品");
                    HPRTPrinterHelper.SetBold("0");
                    // Read once and reused by all three copies. Past 17 characters the start moves
                    // up 12 dots, from 150 to 138 here and later from 785 to 773 and from 1405 to
                    // 1393, so the wrapped name stays inside its 60-dot row.
                    String content = printInfoBean.getProduct();
                    // Passed as the fourth AutLine argument of the three product rows; the remark
                    // rows pass the literal 8 instead.
                    int height = 8;
                    // 长商品名折成两行，起始位置上移
                    HPRTPrinterHelper.AutLine("150", content.length() > 17 ? "138" : "150", 420, height, false, false, content);
                    HPRTPrinterHelper.Line("140", "130", "140", "190", "1");
                    HPRTPrinterHelper.Line("20", "190", "580", "190", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "210", "串号");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "210", printInfoBean.getImei());
                    HPRTPrinterHelper.Line("140", "190", "140", "250", "1");
                    HPRTPrinterHelper.Line("20", "250", "580", "250", "1");
                    HPRTPrinterHelper.SetBold("1");
                    // The remark row is 100 dots tall, from 250 to 350, so its label sits at 290
                    // instead of top plus 20, and the wrapped remark starts higher at 265.
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "290", "问题描述");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.AutLine("150", "265", 420, 8, false, false, printInfoBean.getRemark());
                    HPRTPrinterHelper.Line("140", "250", "140", "350", "1");
                    HPRTPrinterHelper.Line("20", "350", "580", "350", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "370", "寄存天数");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "370", printInfoBean.getDepositDay());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "370", "到期时间");
                    HPRTPrinterHelper.SetBold("0");
                    // Splits the expiry value on spaces. With one space, date gets the part before
                    // it and time the part after. With no space, date already holds the whole
                    // value when index 1 throws, so time stays empty. A null value throws before
                    // either is set, so both stay empty.
                    String date = "";
                    String time = "";
                    try {
                        date = printInfoBean.getExpiretime().split(" ")[0];
                        time = printInfoBean.getExpiretime().split(" ")[1];
                    } catch (Exception e) {
                        // 格式不符时留空
                    }
                    // Date and time are stacked in the row from 350 to 410, at top plus 10 and top
                    // plus 33 (360 and 383), instead of one line at top plus 20.
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "360", date);
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "383", time);
                    HPRTPrinterHelper.Line("140", "350", "140", "410", "1");
                    HPRTPrinterHelper.Line("290", "350", "290", "410", "1");
                    HPRTPrinterHelper.Line("410", "350", "410", "410", "1");
                    HPRTPrinterHelper.Line("20", "410", "580", "410", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "430", "寄存金额");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "430", printInfoBean.getDepositAmount());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "430", "服务费");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "430", printInfoBean.getDepositFee());
                    HPRTPrinterHelper.Line("140", "410", "140", "470", "1");
                    HPRTPrinterHelper.Line("290", "410", "290", "470", "1");
                    HPRTPrinterHelper.Line("410", "410", "410", "470", "1");
                    HPRTPrinterHelper.Line("20", "470", "580", "470", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "490", "检测员");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "490", printInfoBean.getClerk());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "490", "电话");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "490", printInfoBean.getClerkTel());
                    HPRTPrinterHelper.Line("140", "470", "140", "530", "1");
                    HPRTPrinterHelper.Line("290", "470", "290", "530", "1");
                    HPRTPrinterHelper.Line("410", "470", "410", "530", "1");
                    HPRTPrinterHelper.Line("20", "530", "580", "530", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "550", "客户经理");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "550", printInfoBean.getCustomer());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "550", "办理时间");
                    HPRTPrinterHelper.SetBold("0");
                    // Handled like the expiry value above: a deal time without a space prints
                    // whole on the date line with an empty time line below it.
                    String depodate = "";
                    String depotime = "";
                    try {
                        depodate = printInfoBean.getDealTime().split(" ")[0];
                        depotime = printInfoBean.getDealTime().split(" ")[1];
                    } catch (Exception e) {
                        // 格式不符时留空
                    }
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "540", depodate);  //日期
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "563", depotime); //时间

                    // The last row of each copy draws no bottom line; the copy's Box edge (590
                    // here) closes it.
                    HPRTPrinterHelper.Line("140", "530", "140", "590", "1");
                    HPRTPrinterHelper.Line("290", "530", "290", "590", "1");
                    HPRTPrinterHelper.Line("410", "530", "410", "590", "1");
                    /**-----------第二联----------**/
                    HPRTPrinterHelper.Box("20", "645", "580", "1220", "2");

                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "665", "订单号");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "665", printInfoBean.getOrderid());
                    HPRTPrinterHelper.Line("140", "645", "140", "705", "1");
                    HPRTPrinterHelper.Line("20", "705", "580", "705", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "725", "寄存人");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "725", printInfoBean.getDepositName());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "725", "电话");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "725", printInfoBean.getDepositTel());
                    HPRTPrinterHelper.Line("140", "705", "140", "765", "1");
                    HPRTPrinterHelper.Line("290", "705", "290", "765", "1");
                    HPRTPrinterHelper.Line("410", "705", "410", "765", "1");
                    HPRTPrinterHelper.Line("20", "765", "580", "765", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "785", "寄存商品");
                    HPRTPrinterHelper.SetBold("0");
                    // Same 12-dot upward shift as in the first copy, from 785 to 773, for product
                    // names over 17 characters.
                    HPRTPrinterHelper.AutLine("150", content.length() > 17 ? "773" : "785", 420, height, false, false, content);
                    HPRTPrinterHelper.Line("140", "765", "140", "825", "1");
                    HPRTPrinterHelper.Line("20", "825", "580", "825", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "845", "串号");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "845", printInfoBean.getImei());
                    HPRTPrinterHelper.Line("140", "825", "140", "885", "1");
                    HPRTPrinterHelper.Line("20", "885", "580", "885", "1");
                    HPRTPrinterHelper.SetBold("1");
                    // The label sits at 922 and the wrapped remark starts at 898, inside the
                    // 95-dot row from 885 to 980.
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "922", "问题描述");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.AutLine("150", "898", 420, 8, false, false, printInfoBean.getRemark());
                    HPRTPrinterHelper.Line("140", "885", "140", "980", "1");
                    HPRTPrinterHelper.Line("20", "980", "580", "980", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1000", "寄存天数");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "1000", printInfoBean.getDepositDay());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "1000", "到期时间");
                    HPRTPrinterHelper.SetBold("0");
                    // date and time are reset and reparsed from the same expiry value, so this
                    // copy prints what the first copy printed.
                    date = "";
                    time = "";
                    try {
                        date = printInfoBean.getExpiretime().split(" ")[0];
                        time = printInfoBean.getExpiretime().split(" ")[1];
                    } catch (Exception e) {
                        // 格式不符时留空
                    }
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "990", date);
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "1013", time);
                    HPRTPrinterHelper.Line("140", "980", "140", "1040", "1");
                    HPRTPrinterHelper.Line("290", "980", "290", "1040", "1");
                    HPRTPrinterHelper.Line("410", "980", "410", "1040", "1");
                    HPRTPrinterHelper.Line("20", "1040", "580", "1040", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1060", "寄存金额");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "1060", printInfoBean.getDepositAmount());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "1060", "服务费");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "1060", printInfoBean.getDepositFee());
                    HPRTPrinterHelper.Line("140", "1040", "140", "1100", "1");
                    HPRTPrinterHelper.Line("290", "1040", "290", "1100", "1");
                    HPRTPrinterHelper.Line("410", "1040", "410", "1100", "1");
                    HPRTPrinterHelper.Line("20", "1100", "580", "1100", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1120", "检测员");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "1120", printInfoBean.getClerk());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "1120", "电话");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "1120", printInfoBean.getClerkTel());
                    HPRTPrinterHelper.Line("140", "1100", "140", "1160", "1");
                    HPRTPrinterHelper.Line("290", "1100", "290", "1160", "1");
                    HPRTPrinterHelper.Line("410", "1100", "410", "1160", "1");
                    HPRTPrinterHelper.Line("20", "1160", "580", "1160", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1180", "客户经理");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "1180", printInfoBean.getCustomer());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "1180", "办理时间");
                    HPRTPrinterHelper.SetBold("0");
                    depodate = "";
                    depotime = "";
                    try {
                        depodate = printInfoBean.getDealTime().split(" ")[0];
                        depotime = printInfoBean.getDealTime().split(" ")[1];
                    } catch (Exception e) {
                        // 格式不符时留空
                    }
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "1170", depodate);  //日期
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "1193", depotime); //时间

                    HPRTPrinterHelper.Line("140", "1160", "140", "1220", "1");
                    HPRTPrinterHelper.Line("290", "1160", "290", "1220", "1");
                    HPRTPrinterHelper.Line("410", "1160", "410", "1220", "1");
                    /**-----------第三联----------**/
                    HPRTPrinterHelper.Box("20", "1265", "580", "1855", "2");

                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1285", "订单号");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "1285", printInfoBean.getOrderid());
                    HPRTPrinterHelper.Line("140", "1265", "140", "1325", "1");
                    HPRTPrinterHelper.Line("20", "1325", "580", "1325", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1345", "寄存人");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "1345", printInfoBean.getDepositName());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "1345", "电话");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "1345", printInfoBean.getDepositTel());
                    HPRTPrinterHelper.Line("140", "1325", "140", "1385", "1");
                    HPRTPrinterHelper.Line("290", "1325", "290", "1385", "1");
                    HPRTPrinterHelper.Line("410", "1325", "410", "1385", "1");
                    HPRTPrinterHelper.Line("20", "1385", "580", "1385", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1405", "寄存商品");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.AutLine("150", content.length() > 17 ? "1393" : "1405", 420, height, false, false, content);
                    HPRTPrinterHelper.Line("140", "1385", "140", "1445", "1");
                    HPRTPrinterHelper.Line("20", "1445", "580", "1445", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1465", "串号");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "1465", printInfoBean.getImei());
                    HPRTPrinterHelper.Line("140", "1445", "140", "1505", "1");
                    HPRTPrinterHelper.Line("20", "1505", "580", "1505", "1");
                    HPRTPrinterHelper.SetBold("1");
                    // The remark row runs 1505 to 1605, 100 dots like the first copy's; label at
                    // 1545, text from 1520.
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1545", "问题描述");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.AutLine("150", "1520", 420, 8, false, false, printInfoBean.getRemark());
                    HPRTPrinterHelper.Line("140", "1505", "140", "1605", "1");
                    HPRTPrinterHelper.Line("20", "1605", "580", "1605", "1");
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1625", "寄存金额");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150", "1625", printInfoBean.getDepositAmount());
                    HPRTPrinterHelper.SetBold("1");
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "1625", "到期时间");
                    HPRTPrinterHelper.SetBold("0");
                    date = "";
                    time = "";
                    try {
                        date = printInfoBean.getExpiretime().split(" ")[0];
                        time = printInfoBean.getExpiretime().split(" ")[1];
                    } catch (Exception e) {
                        // 格式不符时留空
                    }
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "1615", date);
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420", "1638", time);
                    HPRTPrinterHelper.Line("140", "1605", "140", "1665", "1");
                    HPRTPrinterHelper.Line("290", "1605", "290", "1665", "1");
                    HPRTPrinterHelper.Line("410", "1605", "410", "1665", "1");
                    HPRTPrinterHelper.Line("20", "1665", "580", "1665", "1");
                    HPRTPrinterHelper.SetBold("1");
                    // Label at 1708 and wrapped text starting at 1680, both inside the row from
                    // 1665 to 1760.
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1708", "订单备注");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.AutLine("150", "1680", 420, 8, false, false, printInfoBean.getOrderRemark());
                    HPRTPrinterHelper.Line("140", "1665", "140", "1760", "1");
                    HPRTPrinterHelper.Line("20", "1760", "580", "1760", "1");
                    HPRTPrinterHelper.SetBold("1");
                    // The signature row gets only its label and the x 140 divider; the area to its
                    // right stays empty, and the Box bottom at 1855 closes it, just inside the
                    // 1870 given to printAreaSize.
                    HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", "1798", "客户签名");
                    HPRTPrinterHelper.SetBold("0");
                    HPRTPrinterHelper.Line("140", "1760", "140", "1855", "1");

                    // Runs once, after all three copies are drawn.
                    HPRTPrinterHelper.Form();//走纸

                    HPRTPrinterHelper.Print();//打印标签内容
                    //获取打印状态
                    String pstr = "";
                    // Reads the end status that openEndStatic(true) enabled above. The values 0,
                    // 1, 2 and -1 map to success, out of paper, cover open and timeout, and any
                    // other value maps to unknown error.
                    int rs = HPRTPrinterHelper.getEndStatus(16);
                    if (rs == 0)
                        pstr = "打印成功";
                    else if (rs == 1)
                        pstr = "打印失败(缺纸)";
                    else if (rs == 2)
                        pstr = "打印失败(开盖)";
                    else if (rs == -1)
                        pstr = "获取状态超时";
                    else
                        pstr = "未知错误";
                    HPRTPrinterHelper.openEndStatic(false);//关闭打印完成状态检测状态
                    // Closing here on the success path is followed by isopen = -1, so finally
                    // skips closePort and the port is not closed twice.
                    HPRTPrinterHelper.PortClose();
                    Log.d("Printer", isopen + "");
                    isopen = -1; // 端口已关闭
                    return pstr;
                } else if (status == 1) {
                    // Returning here leaves isopen at 0, so finally still closes the port that was
                    // just opened.
                    return "打印机打印中";
                } else if (status == 2) {
                    return "打印机缺纸";
                } else if (status == 6) {
                    return "打印机开盖";
                }
            } else {
                return "打印机连接异常";
            }
        } catch (Exception e) {
            // An exception from any status, layout or print call is printed, then finally closes
            // the port if isopen is still 0, and the method returns the unknown-error message.
            e.printStackTrace();
        } finally {
            if (isopen == 0) {
                closePort();
            }
        }
        return "未知错误";
    }

    /**
     * Ends status detection and closes the port that a print left open when it stopped early.
     */
    private void closePort() {
        // Keeps its own try/catch because it runs inside finally, where an exception would
        // otherwise replace the status message the method is returning.
        try {
            HPRTPrinterHelper.openEndStatic(false);
            HPRTPrinterHelper.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 回收
    private String printRecycleReceipt(PrintInfoBean printInfoBean) {
        // Uses the same port, status and end-status handling as the deposit receipt; only the
        // layout differs, and it is built from the row helpers below.
        int isopen = -1;
        try {
            isopen = HPRTPrinterHelper.PortOpen("Bluetooth," + macAddress);
            if (isopen == 0) {
                // 端口打开正常
                int status = HPRTPrinterHelper.getstatus();
                if (status == 0) {
                    // 设置打印机状态检测
                    HPRTPrinterHelper.openEndStatic(true);
                    // 设置打印区域
                    HPRTPrinterHelper.printAreaSize("0", "200", "200",
                            "1400", "1");
                    // 进纸
                    HPRTPrinterHelper.Prefeed("7");

                    /********* 第一联 *******/
                    int top = 7;//起始y坐标
                    // Starting at top 7, the rows return 67, 127, 187, 247, 327 and 387.
                    // drawBox(7, 387) returns 387, so the next copy starts at 412.
                    int y = drawRow(top, "回收客户", printInfoBean.getDepositName(), "电话", printInfoBean.getDepositTel());
                    y = drawRow(y, "回收时间", printInfoBean.getDealTime(), null, null);
                    y = drawTextRow(y, "收购物品", printInfoBean.getProduct());
                    y = drawRow(y, "串号", printInfoBean.getImei(), null, null);
                    y = drawWideRow(y, "商品描述", printInfoBean.getRemark());
                    y = drawRow(y, "检测师", printInfoBean.getClerk(), "回收价格", printInfoBean.getDepositAmount());
                    // drawBox returns the box bottom, so adding the gap gives the next copy's top:
                    // 25 dots here and 35 before the third copy.
                    top = drawBox(top, y) + 25;

                    /********* 第二联 *******/
                    y = drawRow(top, "回收客户", printInfoBean.getDepositName(), "电话", printInfoBean.getDepositTel());
                    // The second copy runs from 412 to 792, so the third copy starts at 792 + 35 =
                    // 827.
                    y = drawRow(y, "回收时间", printInfoBean.getDealTime(), null, null);
                    y = drawTextRow(y, "收购物品", printInfoBean.getProduct());
                    y = drawRow(y, "串号", printInfoBean.getImei(), null, null);
                    y = drawWideRow(y, "商品描述", printInfoBean.getRemark());
                    y = drawRow(y, "检测师", printInfoBean.getClerk(), "回收价格", printInfoBean.getDepositAmount());
                    top = drawBox(top, y) + 35;

                    /********* 第三联 *******/
                    y = drawRow(top, "订单号", printInfoBean.getOrderid(), null, null);
                    // The third copy's rows end at 887, 947, 1007, 1067, 1127, 1207, 1287 and
                    // 1367. The true flag splits the right-hand value on a space, and a value
                    // without one throws, which ends the print in the catch below with the
                    // unknown-error message.
                    y = drawFormRow(y, "退货人", printInfoBean.getDepositName(), false,
                            "退货时间", printInfoBean.getDealTime(), true);
                    y = drawTextRow(y, "商品信息", printInfoBean.getProduct());
                    y = drawRow(y, "串号", printInfoBean.getImei(), null, null);
                    y = drawFormRow(y, "购买金额", printInfoBean.getOrderAmount(), false,
                            "退款时间", printInfoBean.getExpiretime(), true);
                    y = drawWideRow(y, "商品描述", printInfoBean.getRemark());
                    y = drawWideRow(y, "订单备注", printInfoBean.getOrderRemark());
                    // An empty value gives a blank 80-dot row under the bold label.
                    y = drawWideRow(y, "客户签字", "");
                    // The returned bottom is not needed because nothing is drawn after this box.
                    drawBox(top, y);

                    /********* 送纸,走纸 *******/
                    HPRTPrinterHelper.Form();
                    HPRTPrinterHelper.Print();

                    String pstr = "";
                    // Same mapping of end status to message as in the deposit receipt.
                    int rs = HPRTPrinterHelper.getEndStatus(16);
                    if (rs == 0)
                        pstr = "打印成功";
                    else if (rs == 1)
                        pstr = "打印失败(缺纸)";
                    else if (rs == 2)
                        pstr = "打印失败(开盖)";
                    else if (rs == -1)
                        pstr = "获取状态超时";
                    else
                        pstr = "未知错误";
                    HPRTPrinterHelper.openEndStatic(false);// 关闭打印机状态检测
                    HPRTPrinterHelper.PortClose();
                    Log.d("Printer", isopen + "");
                    isopen = -1; // 端口已关闭
                    return pstr;
                } else if (status == 1) {
                    return "打印机打印中";
                } else if (status == 2) {
                    return "打印机缺纸";
                } else if (status == 6) {
                    return "打印机开盖";
                }
            } else {
                return "打印机连接异常";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isopen == 0) {
                closePort();
            }
        }
        return "未知错误";
    }

    /**
     * Draws a 60-dot row with a label and wrapped text and returns its bottom. For y 127 the label
     * sits at 147 and the bottom is 187. Text over 17 characters starts 10 dots higher, at 137, so
     * two lines fit. Only the x 140 divider is drawn.
     */
    private int drawTextRow(int y, String name1, String content1) throws Exception {
        int s = y + 20;
        int height = 8;
        int bottom = y + 40 + 20;
        HPRTPrinterHelper.SetBold("1");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", String
                .valueOf(s), name1);
        HPRTPrinterHelper.SetBold("0");
        if (content1.length() > 17) {
            s = s - 10;
            HPRTPrinterHelper.AutLine("150", String.valueOf(s), 420,
                    height, false, false, content1);
        } else {
            HPRTPrinterHelper.AutLine("150", String.valueOf(s), 420,
                    height, false, false, content1);
        }
        HPRTPrinterHelper.Line("140", String
                .valueOf(y), "140", String.valueOf(bottom), "1");
        HPRTPrinterHelper.Line("20", String.valueOf(bottom), "580",
                String.valueOf(bottom), "1");
        return bottom;
    }

    /**
     * Draws the copy's outer frame from y to h between x 20 and 580 with "2" as the last argument,
     * then returns h unchanged so the caller can add the gap before the next copy.
     */
    private int drawBox(int y, int h) throws Exception {
        HPRTPrinterHelper.Box("20", String.valueOf(y), "580",
                String.valueOf(h), "2");
        return h;
    }

    /**
     * Same as drawFormRow with both split flags off; a null or empty name2 gives a two-column row
     * with only the x 140 divider.
     */
    private int drawRow(int y, String name1, String content1, String name2,
                        String content2) throws Exception {
        return drawFormRow(y, name1, content1, false, name2, content2, false);
    }

    private int drawFormRow(int y, String name1, String content1,
                            boolean dealTime, String name2, String content2, boolean expireTime)
            throws Exception {
        // For y 887: the label and plain values go at s 907, a split date at space 895 and its
        // time at time1 919, 24 dots lower, and the row bottom h is 947.
        int s = y + 20;
        int space = (y + 10) - 2;
        int time1 = space + 20 + 4;
        int h = y + 40 + 20;
        HPRTPrinterHelper.SetBold("1");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", String.valueOf(s),
                name1);
        HPRTPrinterHelper.SetBold("0");
        if (dealTime) {
            // Unlike the deposit layout, a missing space is not caught here; the exception reaches
            // the caller's catch and ends the whole print.
            String date = content1.split(" ")[0];
            String time = content1.split(" ")[1];
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150",
                    String.valueOf(space), date); // 日期
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150",
                    String.valueOf(time1), time); // 时间
        } else {
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "150",
                    String.valueOf(s), content1);
        }
        // TextUtils.isEmpty treats null and "" alike; either skips the second label, its value and
        // the dividers at 290 and 410.
        if (!TextUtils.isEmpty(name2)) {
            HPRTPrinterHelper.SetBold("1");
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300",
                    String.valueOf(s), name2);
            HPRTPrinterHelper.SetBold("0");
            if (expireTime) {
                String date = content2.split(" ")[0];
                String time = content2.split(" ")[1];
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420",
                        String.valueOf(space), date); // 日期
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420",
                        String.valueOf(time1), time); // 时间
            } else {
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "420",
                        String.valueOf(s), content2);
            }
        }
        HPRTPrinterHelper.Line("140", String.valueOf(y), "140",
                String.valueOf(h), "1");
        if (!TextUtils.isEmpty(name2)) {
            HPRTPrinterHelper.Line("290", String.valueOf(y), "290",
                    String.valueOf(h), "1");
            HPRTPrinterHelper.Line("410", String.valueOf(y), "410",
                    String.valueOf(h), "1");
        }
        HPRTPrinterHelper.Line("20", String.valueOf(h), "580",
                String.valueOf(h), "1");
        return h;
    }

    /**
     * Draws an 80-dot row for long text and returns its bottom. For y 247 the label sits at 277,
     * the text starts at 267 and the bottom is 327. Past 34 characters the third and fourth
     * AutLine arguments grow from 420 and 12 to 620 and 20.
     */
    private int drawWideRow(int y, String name1, String content1)
            throws Exception {
        int s = y + 20;
        int h = y + 40 + 40;
        HPRTPrinterHelper.SetBold("1");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "30", String
                .valueOf(s + 10), name1);
        HPRTPrinterHelper.SetBold("0");
        int mlen = 420;
        int mheigth = 12;
        if (content1.length() > 34) {
            mlen = 620;
            mheigth = 20;
        }
        HPRTPrinterHelper.AutLine("150", String.valueOf(s), mlen,
                mheigth, false, false, content1);
        HPRTPrinterHelper.Line("140", String.valueOf(y), "140", String
                .valueOf(h), "1");
        HPRTPrinterHelper.Line("20", String.valueOf(h), "580",
                String.valueOf(h), "1");
        return h;
    }

    /**
     * A null or empty address is ignored, keeping the current one.
     */
    public void setMacAddress(String macAddress) {
        if (!TextUtils.isEmpty(macAddress)) {
            this.macAddress = macAddress;
        }
    }

    // isOld 为 "1" 时打印寄存小票，否则打印回收小票
    public synchronized String printReceipt(PrintInfoBean printInfoBean) {
        // Any isOld value other than "1" prints the recycle receipt. Being synchronized on the
        // shared instance makes a second caller wait until the running print has returned, since
        // both paths use the same port and static helper.
        if (printInfoBean.getIsOld().equals("1")) {
            return printDepositReceipt(printInfoBean);
        } else
            return printRecycleReceipt(printInfoBean);
    }

}
