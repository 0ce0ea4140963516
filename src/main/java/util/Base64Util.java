package util;

import android.util.Base64;

public final class Base64Util {

    /**
     * 标准Base64编码
     * @param data 待编码数据
     * @return 编码后的字符串
     */
    public static String encodeBase64(byte[] data) {
        // DEFAULT pads with '=' and inserts newlines in long output. Null input gives null instead
        // of throwing.
        return data == null ? null : Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * URL安全的Base64编码（以-_替代+/，不换行）
     * @param data 待编码数据
     * @return 编码后的字符串
     */
    public static String encodeBase64UrlSafe(byte[] data) {
        // Padding '=' is still emitted because NO_PADDING is not set.
        return data == null ? null :
                Base64.encodeToString(data,
                        Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
