package com.elvino.yabei;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.ui.KeFuWebActivity;

import app.util.AppUtils;
import app.util.PermissionRequester;
import app.util.ToastUtil;

import cn.jpush.android.api.JPushInterface;

import printer.BannerCache;
import printer.ReceiptPrinter;

/**
 * The application: holds the logged-in user and the push registration id for the whole process,
 * starts the third-party SDKs once privacy consent is given, and offers the phone, customer
 * service and save-image actions the screens share.
 */
public class YabeiApp extends Application {

    public static YabeiApp application;

    /**
     * Push registration id, sent along with every login.
     */
    public static String registrationId;

    private static UserInfoBean userInfo;

    private static boolean sdksStarted;

    /**
     * Page opened by openCustomerService.
     */
    private static final String KEFU_URL = "https://www.vendor.example/kefu";

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The last login survives restarts through the cache.
        userInfo = BannerCache.getInstance().getUserInfo();
        // The clerks' receipt printer helper binds to the A300 model once per process.
        ReceiptPrinter.getInstance().init(this);
        if (BannerCache.getInstance().isPrivacyAgreed()) {
            initThirdPartySdks();
        }
    }

    public static UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfoBean bean) {
        userInfo = bean;
    }

    /**
     * Logged in means a stored user with a token; logout stores an empty user.
     */
    public static boolean isLoggedIn() {
        return userInfo != null && userInfo.getData() != null && userInfo.getData().getUser() != null
                && !TextUtils.isEmpty(userInfo.getData().getUser().getToken());
    }

    /**
     * Starts push once per process. Call only after privacy consent.
     */
    public static synchronized void initThirdPartySdks() {
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        JPushInterface.setDebugMode(false);
        JPushInterface.init(application);
        registrationId = JPushInterface.getRegistrationID(application);
    }

    /**
     * Starts the SDKs off the main thread if consent was given and they are not running yet.
     */
    public static void initSdkInBackground(Context context) {
        if (!sdksStarted && BannerCache.getInstance().isPrivacyAgreed()) {
            new Thread(YabeiApp::initThirdPartySdks).start();
        }
    }

    /**
     * Calls the number after the CALL_PHONE permission (code 106) is granted. A "tel:" prefix
     * already on the number is kept as it is.
     */
    public static void requestCallPhone(final Activity activity, String phone) {
        final Uri uri = Uri.parse(phone.startsWith("tel:") ? phone : "tel:" + phone);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            activity.startActivity(new Intent(Intent.ACTION_CALL, uri));
            return;
        }
        new PermissionRequester(activity) {
            @Override
            public void onGranted() {
                activity.startActivity(new Intent(Intent.ACTION_CALL, uri));
            }

            @Override
            public void onDenied() {
                ToastUtil.show(activity, "未获得拨打电话权限", Toast.LENGTH_SHORT);
            }
        }.requestIfNeeded(106);
    }

    /**
     * Opens the online customer service page.
     */
    public static void openCustomerService(Context context) {
        Intent intent = new Intent(context, KeFuWebActivity.class);
        intent.putExtra("url", KEFU_URL);
        intent.putExtra("title", "在线客服");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Saves the image shown in imageView to the gallery. Before Android 10 this needs the storage
     * permission (code 100); from Android 10 the media store takes it without one.
     */
    public static void saveImage(final Activity activity, final ImageView imageView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToGallery(activity, imageView);
            return;
        }
        new PermissionRequester(activity) {
            @Override
            public void onGranted() {
                saveToGallery(activity, imageView);
            }

            @Override
            public void onDenied() {
                ToastUtil.show(activity, "未获得存储权限，无法保存图片", Toast.LENGTH_SHORT);
            }
        }.requestIfNeeded(100);
    }

    private static void saveToGallery(Activity activity, ImageView imageView) {
        String path = AppUtils.getImagePathFromView(imageView);
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show(activity, "保存失败", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(activity, "图片已保存到相册", Toast.LENGTH_SHORT);
        }
    }
}
