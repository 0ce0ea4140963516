package app.util;

import android.app.Activity;

import com.elvino.yabei.view.CodeAuthDialog;
import com.elvino.yabei.view.CommonDialog;
import com.elvino.yabei.view.CommonDialog2;
import com.elvino.yabei.view.ConfirmDialog;
import com.elvino.yabei.view.DoubtDialog;
import com.elvino.yabei.view.ImageDialog;
import com.elvino.yabei.view.PayDialog;
import com.elvino.yabei.view.PhoneCallDialog;
import com.elvino.yabei.view.TipsDialog;
import com.example.liangmutian.mypicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialog.LoadingDialogHolder;

/**
 * The app's dialogs: the loading dialog (one at a time), pickers and the message, confirm, code,
 * phone, pay and image dialogs.
 */
public class DialogUtils {
    /**
     * Day counts offered by showDayPicker.
     */
    private static final int MIN_DAYS = 1;
    private static final int MAX_DAYS = 90;

    private static LoadingDialogHolder loading;

    /**
     * Shows the loading dialog with msg, closing any loading dialog already up.
     */
    public static synchronized void showLoading(Activity activity, String msg) {
        if (loading != null) {
            loading.dismiss();
        }
        loading = new LoadingDialogHolder(activity, msg, false);
        loading.show();
    }

    public static synchronized void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * A list of strings; the chosen one and its index go to listener.
     */
    public static void showListPicker(Activity activity, String title, List<String> items, DataPickerDialog.OnDataSelectedListener listener) {
        new DataPickerDialog.Builder(activity)
                .setData(items)
                .setTitle(title)
                .setOnDataSelectedListener(listener)
                .create()
                .show();
    }

    /**
     * Day counts from min to max, shown as "N天".
     */
    public static void showRangePicker(Activity activity, String title, int min, int max, DataPickerDialog.OnDataSelectedListener listener) {
        List<String> days = new ArrayList<>();
        for (int day = min; day <= max; day++) {
            days.add(day + "天");
        }
        showListPicker(activity, title, days, listener);
    }

    /**
     * Deposit day counts, 1天 to 90天.
     */
    public static void showDayPicker(Activity activity, String title, DataPickerDialog.OnDataSelectedListener listener) {
        showRangePicker(activity, title, MIN_DAYS, MAX_DAYS, listener);
    }

    /**
     * Message with a single button; onConfirm may be null.
     */
    public static void showTips(Activity activity, String tips, TipsDialog.OnConfirm onConfirm) {
        new TipsDialog.Builder(activity).setTips(tips).setOnConfirm(onConfirm).create().show();
    }

    public static void showConfirmDialog(Activity activity, String tips, ConfirmDialog.OnConfirm onConfirm) {
        new ConfirmDialog.Builder(activity).setTips(tips).setOnConfirm(onConfirm).create().show();
    }

    /**
     * Title, message in tipsSize sp, 取消 and a confirm button.
     */
    public static void showConfirmDialog(Activity activity, String title, String tips, float tipsSize, String confirmText, CommonDialog.OnConfirm onConfirm) {
        new CommonDialog.Builder(activity)
                .setTitle(title)
                .setTips(tips)
                .setTipsSizeType(tipsSize)
                .setConfirmText(confirmText)
                .setOnConfirm(onConfirm)
                .create()
                .show();
    }

    /**
     * Title, message in tipsSize sp and two named buttons, in the wider dialog.
     */
    public static void showConfirmDialog(Activity activity, String title, String tips, float tipsSize, String cancelText, CommonDialog2.OnCancel onCancel, String confirmText, CommonDialog2.OnConfirm onConfirm) {
        new CommonDialog2.Builder(activity)
                .setTitle(title)
                .setTips(tips)
                .setTipsSizeType(tipsSize)
                .setCancelText(cancelText)
                .setOnCancel(onCancel)
                .setConfirmText(confirmText)
                .setOnConfirm(onConfirm)
                .create()
                .show();
    }

    /**
     * Title, content and a tip under it, with one acknowledge button.
     */
    public static void showInfoDialog(Activity activity, String title, String content, String tips) {
        new DoubtDialog.Builder(activity).setTitle(title).setContent(content).setTips(tips).create().show();
    }

    /**
     * Sends an SMS code to phone and hands the code the user types to onFinished.
     */
    public static void showPhoneVerifyDialog(Activity activity, String title, String phone, CodeAuthDialog.OnFinished onFinished) {
        new CodeAuthDialog.Builder(activity).setTitle(title).setTel(phone).setOnFinished(onFinished).create().show();
    }

    public static void showPhoneCallDialog(Activity activity, String phone, PhoneCallDialog.OnCallBack onCallBack) {
        new PhoneCallDialog.Builder(activity).setPhone(phone).setOnCallBack(onCallBack).create().show();
    }

    /**
     * Shows the fee and lets the user choose Alipay or WeChat.
     */
    public static void showPayTypeDialog(Activity activity, String fee, PayDialog.OnPayClickListener listener) {
        new PayDialog.Builder(activity).setFee(fee).setOnPayClickListener(listener).create().show();
    }

    public static void showImageDialog(Activity activity, String url) {
        new ImageDialog.Builder(activity).setContentUrl(url).create().show();
    }
}
