/*
 * Static Android helpers with no shared state: an app-exit broadcast, bitmap encoding and saving,
 * string masking, version lookup, keyboard hiding and checks for certain other apps. The
 * image-path helpers feed insertImage, which writes a JPEG into the shared media store, into
 * UriPathHelper.getPath to turn the new content Uri into a path string.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class AppUtils {
    /**
     * 退出app的广播
     */
    public static void sendExitBroadcast(Context context) {
        // Implicit broadcast with a fixed custom action and no extras; receivers registered for
        // that action decide how the app exits.
        Intent localIntent = new Intent();
        localIntent.setAction("com.elvino.yabei.EXIT_APP_ACTION");
        context.sendBroadcast(localIntent);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting, so output is large; a null bitmap skips
                // everything and returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // With Base64.DEFAULT the result contains line breaks, about every 76 characters.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String nullToEmpty(String str) {
        // Both null and "" come back as "", any other string unchanged.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public static String getVersionName(Context context) {
        // Stays "" when the package lookup throws NameNotFoundException.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void hideSoftKeyboard(Activity context) {
        View view = context.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * @param start  保留的开始位数
     * @param end    哪一位之前不保留
     */
    public static String maskString(int start, int end, String target) {
        // Example: start 2, end 5, target "abcdefghij" gives "ab" + "***" + "fghij". Null covers
        // an empty target, a target no longer than start, or end not above start.
        if (TextUtils.isEmpty(target)) {
            return null;
        }

        if (target.length() <= start) {
            return null;
        }

        if (end <= start) {
            return null;
        }

        // Clamping keeps the last character visible: start 1, end 10, "abcdef" gives "a****f". If
        // clamping makes end equal start, no stars are added.
        if (end >= target.length()) {
            end = target.length() - 1;
        }

        String startStr = target.substring(0, start);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < end - start; i++) {
            buffer.append("*");
        }

        return startStr + buffer.toString() + target.substring(end, target.length());
    }

    /**
     * Inserts the bitmap into the media store as a JPEG image and returns its Uri.
     *
     * @see MediaStore.Images.Media#insertImage(ContentResolver, Bitmap, String, String)
     */
    public static final Uri insertImage(ContentResolver cr, Bitmap source, String title, String description) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        Uri url = null;
        OutputStream stream = null;
        // A null bitmap returns before any media store row is created.
        if (source == null) {
            return null;
        }
        try {
            // The row is inserted first to get a Uri, then the JPEG is written through it; an
            // exception in either step deletes a row that was created and makes the method return
            // null.
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            stream = cr.openOutputStream(url);
            //一般来说，Bitmap.CompressFormat枚举值有CompressFormat.JPEG、CompressFormat.PNG、CompressFormat.WEBP三种，
            //其中CompressFormat.JPEG和CompressFormat.WEBP需要传入的quality值为0（质量最差）~100（质量最好），
            //而CompressFormat.PNG会直接忽略传入的quality值。
            source.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (Exception e) {
            if (url != null) {
                cr.delete(url, null, null);
                url = null;
            }
        } finally {
            // The stream is closed whether compression succeeded or not; a close failure is only
            // printed and does not change the returned Uri.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    /**
     * 判断是否安装支付宝
     */
    public static boolean isAlipayInstalled(Context context) {
        // Checks whether any installed activity can handle a VIEW intent for this fixed scheme
        // URI, rather than looking up a package name.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(
                context.getPackageManager());
        return componentName != null;
    }

    /**
     * 检测微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans the installed packages for an exact package-name match; a null list or no match
        // gives false.
        List<PackageInfo> packageInfos = context.getPackageManager()
                .getInstalledPackages(0);
        if (null != packageInfos) {
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo info = packageInfos.get(i);
                if (info.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getImagePathFromBitmap(Context context, Bitmap bitmap) {
        // Returns "" when the media store insert fails, otherwise whatever UriPathHelper.getPath
        // derives from the new Uri; title and description are the same fixed string.
        Uri insertImage = insertImage(context.getContentResolver(), bitmap, "押呗", "押呗");
        if (insertImage == null){
            return "";
        }
        String imArea = UriPathHelper.getPath(context, insertImage);
        return imArea;
    }

    public static String getImagePathFromView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Returns null when there is no drawable or it is not a BitmapDrawable, and "" when the
        // insert fails.
        if (!(drawable instanceof BitmapDrawable)) return null;

        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // Same save-then-resolve path as getImagePathFromBitmap, using the view's own context.
        Uri insertImage = insertImage(imageView.getContext().getContentResolver(), bitmap, "押呗", "押呗");
        if (insertImage == null){
            return "";
        }
        String imArea = UriPathHelper.getPath(imageView.getContext(), insertImage);
        return imArea;
    }
}
