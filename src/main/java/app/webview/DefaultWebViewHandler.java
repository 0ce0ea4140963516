/*
 * Serves file-chooser, dial and close requests for one Activity, which is held weakly; when the
 * Activity is gone, most actions return without doing anything. A chooser request stores the
 * page's ValueCallback and then does one of three things: it shows a photo/gallery/cancel popup,
 * opens a system content chooser (request code 1), or launches the camera for a photo (3) or a
 * video (4). On Android M and later, the chooser and camera wait for a permission grant first. The
 * host must forward its onActivityResult here, which turns the outcome into a Uri, compressing
 * photos first. deliverResult then answers the callback once and clears it.
 */
package app.webview;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;

import java.io.File;
import java.lang.ref.WeakReference;

import app.util.PermissionRequester;
import app.util.ToastUtil;
import app.util.UriPathHelper;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * {@link WebViewHandler} 的默认实现：文件选择、拍照录像、拨号与关闭页面
 */
public class DefaultWebViewHandler implements WebViewHandler {


    /**
     * Kept so that a new showPickDialog call, or any of its buttons, can dismiss the current
     * popup.
     */
    private PopupWindow popupWindow;
    /**
     * Pending page callback, set by each chooser entry point and cleared by deliverResult after
     * one answer; protected so DirectWebViewHandler can set it.
     */
    protected ValueCallback filePathCallback;
    private WeakReference<Activity> activityRef;
    /**
     * Set by captureImage or captureVideo just before launching the camera; a later capture
     * overwrites it.
     */
    private Uri cameraUri = null;

    public DefaultWebViewHandler(Activity context) {
        activityRef = new WeakReference<Activity>(context);
    }

    /**
     * Wraps a GET_CONTENT intent for openable items of the given MIME type in a system chooser and
     * starts it with request code 1, which onActivityResult answers with the returned data Uri.
     */
    private void startChooser(String type) {

        Activity ctx = activityRef != null ? activityRef.get() : null;
        if (ctx == null) {
            return;
        }

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(type);
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        ctx.startActivityForResult(chooserIntent, 1);
    }

    /**
     * 图片压缩，之后回掉结果,适用于上传图片
     */
    private void compressAndReturn(final Uri pCameraUri) {
        // No Uri means nothing to compress, so the callback gets an empty array.
        if (pCameraUri == null) {
            deliverResult(null);
            return;
        }
        Activity ctx = activityRef != null ? activityRef.get() : null;
        // Without the Activity, this returns without answering, and the callback stays stored.
        if (ctx == null) {
            return;
        }
        // Resolves the content Uri to a file path for Luban; an unresolved path is answered with
        // an empty array.
        final String imgFile = UriPathHelper.getPath(ctx.getApplicationContext(), pCameraUri);
        if (TextUtils.isEmpty(imgFile)) {
            deliverResult(null);
            return;
        }
        // Luban writes into the app cache directory with 100 as its ignoreBy threshold, and the
        // filter keeps GIFs and empty paths out of compression; the result arrives on the listener
        // below.
        Luban.with(ctx.getApplicationContext())
                .load(imgFile)
                .ignoreBy(100)
                .setTargetDir(ctx.getApplicationContext().getCacheDir()
                        .getAbsolutePath()).filter(path -> {
            // gif的处理,直接不压缩返回
            if (DefaultWebViewHandler.shouldCompress(path)) {
                return true;
            } else {
                return false;
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Success answers with a file Uri of Luban's output, not the original content Uri.
                Uri uri = Uri.fromFile(file);
                deliverResult(uri);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the uncompressed camera Uri is sent instead, so the page still
                // receives the photo.
                deliverResult(pCameraUri);
            }
        }).launch();
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    /**
     * True for any non-empty path not ending in .gif, ignoring case: "a.GIF" → false, "a.jpg" →
     * true, "" → false.
     */
    private static boolean shouldCompress(String imgFile) {
        if (!(TextUtils.isEmpty(imgFile) || imgFile.toLowerCase().endsWith(".gif"))) {
            return true;
        }
        return false;
    }


    @Override
    public void closeActivity() {

        Activity ctx = activityRef != null ? activityRef.get() : null;
        if (ctx != null) {
            ctx.finish();
        }
    }

    @Override
    public void openImageChooser(ValueCallback<?> filePathCallback) {
        // Replaces any earlier pending callback without answering it, then goes straight to the
        // camera with no popup.
        this.filePathCallback = filePathCallback;
        checkPermissionAndCapture("image/*");
    }

    @Override
    public void openVideoChooser(ValueCallback<?> filePathCallback) {
        this.filePathCallback = filePathCallback;
        checkPermissionAndCapture("video/*");
    }

    @Override
    public void callPhone(String phoneNo) {
        Activity ctx = activityRef != null ? activityRef.get() : null;
        if (ctx != null) {
            // Dialing is delegated to the app class, which receives the string unchanged.
            YabeiApp.requestCallPhone(ctx, phoneNo);
        }
    }

    @Override
    public void openFileChooserWithType(ValueCallback<?> filePathCallback, String accept) {
        this.filePathCallback = filePathCallback;

        // An accept value containing "image", such as "image/png", shows the popup; anything else,
        // such as "application/pdf", opens the content chooser with accept as its MIME type.
        if (accept.contains("image")) {
            showPickDialog();
        } else {
            pickFile(accept);
        }
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        // For 3 and 4 the file is read from cameraUri, set before the camera was launched, not
        // from data. A result other than RESULT_OK answers with an empty array. Unknown request
        // codes answer with an empty array.
        boolean success = request == 1 || request == 3 || request == 4;
        if (success) {
            Uri capture = null;
            // data is read only for a successful result; for request 1, it carries the picked Uri.
            if (data != null && result == Activity.RESULT_OK) {
                capture = data.getData();
            }
            if (result != Activity.RESULT_OK) {
                deliverResult(null);
            } else if (request == 3) {
                // Photos are compressed before answering, while videos (4) and picked files (1)
                // are answered as they are.
                compressAndReturn(cameraUri);
            } else {
                deliverResult(request == 4 ? cameraUri : capture);
            }
        } else {
            deliverResult(null);
        }
    }

    /**
     * On Android M and later, the chooser opens only after PermissionRequester reports a grant for
     * request code 110; below M, it opens at once.
     */
    protected void pickFile(final String pType) {
        Activity ctx = activityRef != null ? activityRef.get() : null;
        if (ctx == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequester c = new PermissionRequester(ctx) {
                @Override
                public void onGranted() {
                    startChooser(pType);
                }
            };
            c.requestWithRationale(110);
        } else {
            startChooser(pType);
        }
    }

    /**
     * Shows a full-screen popup at the bottom of the decor view; each of its three buttons
     * dismisses it first, then takes a photo, opens the image chooser or answers with an empty
     * array.
     */
    protected synchronized void showPickDialog() {
        Activity ctx = activityRef != null ? activityRef.get() : null;
        if (ctx == null) {
            return;
        }
        Log.d("DefaultWebViewHandler", "showPopupWindow----------------");
        // Closes a popup left from an earlier call before building the new one.
        dismissPopup();
        View popView = LayoutInflater.from(ctx).inflate(R.layout.dialog_pickfile_layout, null);
        popView.findViewById(R.id.iv_take_photo).setOnClickListener(it -> {
            onTakePhotoClick(it);
        });
        popView.findViewById(R.id.iv_gralley).setOnClickListener(it -> {
            onGalleryClick(it);
        });
        popView.findViewById(R.id.iv_cancel2).setOnClickListener(it -> {
            onCancelClick(it);
        });
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        // Touches outside do not dismiss it, so it is closed through its buttons.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setAnimationStyle(R.style.Animation_Bottom_Rising);
        popupWindow.showAtLocation(ctx.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void onTakePhotoClick(View view) {
        dismissPopup();
        checkPermissionAndCapture("image/*");
    }

    private void onGalleryClick(View view) {
        dismissPopup();
        pickFile("image/*");
    }

    private void onCancelClick(View view) {
        dismissPopup();
        // Cancel still answers the callback, with an empty array, so the stored callback is not
        // left pending.
        deliverResult(null);
    }

    private void checkPermissionAndCapture(final String pType) {
        Activity ctx = activityRef != null ? activityRef.get() : null;
        if (ctx == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequester c = new PermissionRequester(ctx) {
                @Override
                public void onGranted() {
                    captureMedia(pType);
                }
            };
            c.requestWithRationale(110);
        } else {
            captureMedia(pType);
        }
    }

    private void captureMedia(String pType) {
        if (pType.contains("video")) {
            captureVideo();
        } else {
            captureImage();
        }
    }

    private void captureVideo() {
        Activity ctx = activityRef != null ? activityRef.get() : null;
        if (ctx == null) {
            return;
        }
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // 到了7.0之后要换做FileProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String name = "temp.mp4";
                File tempF = new File(ctx.getApplicationContext().getCacheDir(), name);
                cameraUri = FileProvider.getUriForFile(ctx.getApplicationContext(), "com.elvino.yabei.fileProvider", tempF);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
                // Limits recording to 3 seconds.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 3);
            } else {
                // Below N, a MediaStore video row is inserted, and its content Uri becomes the
                // output.
                ContentValues values = new ContentValues();
                values.put("title", "temp");
                values.put("_display_name", "temp.mp4");
                values.put("mime_type", "video/mp4");
                cameraUri = ctx.getApplicationContext().getContentResolver().insert(MediaStore.Video.Media
                        .EXTERNAL_CONTENT_URI, values);
            }
            // The camera writes to cameraUri, which onActivityResult reads back for request 4.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            ctx.startActivityForResult(intent, 4);
        } catch (Exception e) {
            // A missing camera app or failed Uri setup is answered with an empty array rather than
            // leaving the callback pending.
            e.printStackTrace();
            deliverResult(null);
        }
    }

    /**
     * Answers the pending callback at most once, with a one-element or empty Uri array, then
     * clears it so later calls without a new chooser request do nothing.
     */
    private void deliverResult(Uri capture) {
        if (filePathCallback == null) {
            return;
        }
        if (capture != null) {
            filePathCallback.onReceiveValue(new Uri[]{capture});
        } else {
            filePathCallback.onReceiveValue(new Uri[]{});
        }
        filePathCallback = null;
    }

    private void captureImage() {
        Activity ctx = activityRef != null ? activityRef.get() : null;
        if (ctx == null) {
            return;
        }
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 到了7.0之后要换做FileProvider,同上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The same temp file name is reused, so a new photo overwrites the previous one in
                // the cache.
                String name = "temp.jpeg";
                File tempF = new File(ctx.getApplicationContext().getCacheDir(), name);
                cameraUri = FileProvider.getUriForFile(ctx.getApplicationContext(), "com.elvino.yabei.fileProvider", tempF);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                ContentValues values = new ContentValues();
                values.put("title", "temp");
                values.put("_display_name", "temp.jpeg");
                values.put("mime_type", "image/jpeg");
                cameraUri = ctx.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI, values);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // Request code 3 routes the result through compressAndReturn.
            ctx.startActivityForResult(intent, 3);
        } catch (Exception e) {
            // 没有相机activity可以使用
            e.printStackTrace();
            deliverResult(null);
            // Shown after answering with an empty array, pointing the user to the gallery instead.
            ToastUtil.show(ctx, "不支持打开摄像头，请从图库中选择图片", Toast.LENGTH_SHORT);
        }
    }
}
