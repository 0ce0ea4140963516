/*
 * Requests runtime permission groups chosen by a fixed request code through the AndPermission
 * library and routes the outcome to the subclass hooks. requestIfNeeded throttles repeats:
 * permissionCallback stores the time of a denial in preferences under "permission" plus the code
 * and resets it to -1 on success, and requestIfNeeded reads it before asking. requestWithRationale
 * skips that throttle, lets the library show a rationale dialog, and on denial deniedCallback may
 * offer a dialog leading to settings.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import com.elvino.yabei.R;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

/**
 * Subclasses must implement onGranted. onDenied and onSettingsCancelled are no-ops unless
 * overridden. Below API 23 both request methods call onGranted at once.
 */
public abstract class PermissionRequester {
    /**
     * Used as the context for preferences, every library request and every dialog, for this
     * object's whole lifetime.
     */
    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public abstract void onGranted();

    public void onDenied() {}

    public void onSettingsCancelled() {}

    public void requestIfNeeded(int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            // -1 means no recent denial, both as the default for a missing key and as the value
            // written after a grant.
            long millis = PrefsUtils.getLong(activity,
                    "permission" + requestCode, -1);
            //间隔大于两天再次申请一次
            if (millis != -1
                    && System.currentTimeMillis() - millis < 1000 * 60 * 60 * 24 * 2L/*两天*/) {
                // Two days is 1000*60*60*24 = 86,400,000 ms, which fits an int, times 2L =
                // 172,800,000 ms; a denial stored at time T makes calls before T + 172,800,000
                // report onDenied without prompting.
                onDenied();
                return;
            }

            Request request = null;
            // Codes map to sets: 100 storage read and write, 101 camera, 103 fine location plus
            // Wi-Fi state change, 106 phone calls, 109 fine and coarse location plus phone state,
            // 110 storage plus camera, 1091 phone state alone.
            switch (requestCode) {
                case 100:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                case 101:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.CAMERA);
                    break;
                case 103:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.CHANGE_WIFI_STATE);
                    break;
                case 106:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.CALL_PHONE);
                    break;
                case 109:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.READ_PHONE_STATE);
                    break;
                case 110:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA);
                    break;

                case 1091:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.READ_PHONE_STATE);
                    break;
            }
            // Any other code leaves request null and returns without calling onGranted, onDenied
            // or any other hook.
            if (request == null) {
                return;
            }
            // The outcome goes to permissionCallback, which updates the stored timestamp before
            // calling a hook.
            request.callback(permissionCallback)
                    .start();
        } else {
            // Permissions are granted at install time before API 23, so there is nothing to
            // request.
            onGranted();
        }
    }

    /**
     * Used only by requestIfNeeded; its preference writes are what drive the two-day throttle.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Resetting to -1 lets the next requestIfNeeded for this code prompt at once.
            PrefsUtils.putLong(activity, "permission" + requestCode, -1);
            onGranted();
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Stamping the current time opens the two-day window in which requestIfNeeded reports
            // onDenied without prompting.
            PrefsUtils.putLong(activity, "permission" + requestCode,
                    System.currentTimeMillis());
            onDenied();
        }
    };

    /**
     * Same code-to-permission table as requestIfNeeded but with no throttle and no preference
     * writes; results go to deniedCallback and a rationale listener is attached.
     */
    public void requestWithRationale(int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            Request request = null;
            RationaleListener rationaleListener = null;
            switch (requestCode) {
                case 100:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(deniedCallback);
                    // Shows the library's stock rationale dialog, built from the Rationale the
                    // library hands in, whenever the library asks for an explanation.
                    rationaleListener = new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(activity, rationale).show();
                        }
                    };
                    break;
                case 101:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.CAMERA)
                            .callback(deniedCallback);
                    rationaleListener = new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(activity, rationale).show();
                        }
                    };
                    break;
                case 103:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.CHANGE_WIFI_STATE)
                            .callback(deniedCallback);
                    rationaleListener = new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(activity, rationale).show();
                        }
                    };
                    break;
                case 106:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.CALL_PHONE)
                            .callback(deniedCallback);
                    // These method references fit RationaleListener because they take (int, Rationale). They show the
                    // same rationale dialog as the inline listeners in the cases above.
                    rationaleListener = this::requestCallPhone;
                    break;
                case 109:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.READ_PHONE_STATE)
                            .callback(deniedCallback);
                    rationaleListener = this::requestLocationPhoneState;
                    break;
                case 110:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .callback(deniedCallback);
                    rationaleListener = this::requestCameraStorage;
                    break;

                case 1091:
                    request = AndPermission.with(activity)
                            .requestCode(requestCode)
                            .permission(Manifest.permission.READ_PHONE_STATE)
                            .callback(deniedCallback);
                    rationaleListener = this::requestPhoneState;
                    break;
            }
            // An unknown code returns silently here too, with no hook called.
            if (request == null) {
                return;
            }
            // callback was already set inside each case; rationale is added last and start
            // launches the request.
            request.rationale(rationaleListener)
                    .start();

        } else {
            onGranted();
        }
    }

    /**
     * This and the three methods below have identical bodies and differ only in name; each is
     * passed as a method reference above.
     */
    private void requestCallPhone(int code, Rationale request) {
        AndPermission.rationaleDialog(activity, request)
                .show();
    }

    private void requestCameraStorage(int code, Rationale request) {
        AndPermission.rationaleDialog(activity, request)
                .show();
    }

    private void requestPhoneState(int code, Rationale request) {
        AndPermission.rationaleDialog(activity, request)
                .show();
    }

    private void requestLocationPhoneState(int code, Rationale request) {
        AndPermission.rationaleDialog(activity, request)
                .show();
    }

    /**
     * Used by requestWithRationale: a grant goes straight to onGranted, a denial calls onDenied
     * first and may then show a settings dialog.
     */
    private PermissionListener deniedCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            //有权限就去做其他事情
            onGranted();
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            onDenied();
            String message = "";
            String error = activity.getString(R.string.permission_request_error);
            // Picks the explanation string resource matching the code's permission set; the
            // default text is a generic fallback for any other code.
            switch (requestCode) {
                case 100:
                    message = activity.getString(R.string.permission_storage);
                    break;
                case 101:
                    message = activity.getString(R.string.permission_camera);
                    break;
                case 103:
                    message = activity.getString(R.string.permission_location);
                    break;
                case 106:
                    message = activity.getString(R.string.permission_phone_call);
                    break;
                case 109:
                    message = activity.getString(R.string.permission_location_phonestate);
                    break;
                case 110:
                    message = activity.getString(R.string.permission_camera_storage);
                    break;
                case 1091:
                    message = activity.getString(R.string.permission_phonestate);
                    break;
                default:
                    message = "我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！";
                    break;
            }

            // The settings dialog appears only when at least one denied permission is permanently
            // denied, so the system will not prompt again; otherwise onDenied is the only effect.
            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                // The positive button keeps the library's default action; only cancel is wired to
                // a hook, calling onSettingsCancelled after onDenied has already run.
                AndPermission
                        .defaultSettingDialog(activity, requestCode)
                        .setTitle(error)
                        .setMessage(message)
                        .setPositiveButton(activity.getString(R.string.setting))
                        .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onSettingsCancelled();
                            }
                        })
                        .show();

            }
        }
    };
}
