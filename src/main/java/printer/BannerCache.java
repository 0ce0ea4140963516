package printer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.BannerBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.UUID;

/**
 * The app's own cache in SharedPreferences ("yabei_cache"): privacy consent, the login agreement
 * box, the version that saw the guide, the logged-in user, banners, the device id and the search
 * history. Beans are stored as JSON.
 */
public class BannerCache {
    private static final String PREFS_NAME = "yabei_cache";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final String KEY_PRIVACY_CHECKED = "privacy_checked";
    private static final String KEY_VERSION = "version";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_BANNER = "banner";
    private static final String KEY_TOP_BANNER = "top_banner";
    private static final String KEY_BOTTOM_BANNER = "bottom_banner";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_SEARCH_HISTORY = "search_history";

    private static final BannerCache INSTANCE = new BannerCache();

    private final Gson gson = new Gson();

    private BannerCache() {
    }

    public static BannerCache getInstance() {
        return INSTANCE;
    }

    /**
     * Read on every call, so the cache always follows the current application.
     */
    private SharedPreferences prefs() {
        return YabeiApp.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Consent given on the privacy page. Until then no SDK starts and no permission is asked.
     */
    public boolean isPrivacyAgreed() {
        return prefs().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        prefs().edit().putBoolean(KEY_PRIVACY_AGREED, agreed).apply();
    }

    /**
     * State of the agreement box on the login pages; a successful login sets it.
     */
    public boolean isPrivacyChecked() {
        return prefs().getBoolean(KEY_PRIVACY_CHECKED, false);
    }

    public void setPrivacyChecked(boolean checked) {
        prefs().edit().putBoolean(KEY_PRIVACY_CHECKED, checked).apply();
    }

    /**
     * The app version whose guide was completed; "" before the first guide.
     */
    public String getSavedVersion() {
        return prefs().getString(KEY_VERSION, "");
    }

    public void saveVersion(String version) {
        prefs().edit().putString(KEY_VERSION, version).apply();
    }

    public UserInfoBean getUserInfo() {
        return read(KEY_USER_INFO, UserInfoBean.class);
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        write(KEY_USER_INFO, userInfo);
    }

    public BannerBean getBanner() {
        return read(KEY_BANNER, BannerBean.class);
    }

    public void saveBanner(BannerBean banner) {
        write(KEY_BANNER, banner);
    }

    public BannerBean getTopBanner() {
        return read(KEY_TOP_BANNER, BannerBean.class);
    }

    public void saveTopBanner(BannerBean banner) {
        write(KEY_TOP_BANNER, banner);
    }

    public BannerBean getBottomBanner() {
        return read(KEY_BOTTOM_BANNER, BannerBean.class);
    }

    public void saveBottomBanner(BannerBean banner) {
        write(KEY_BOTTOM_BANNER, banner);
    }

    /**
     * A random id made on first use and kept for this install.
     */
    public String getDeviceId() {
        String deviceId = prefs().getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public List<String> getSearchHistory() {
        String json = prefs().getString(KEY_SEARCH_HISTORY, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public void saveSearchHistory(List<String> history) {
        write(KEY_SEARCH_HISTORY, history);
    }

    private <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        prefs().edit().putString(key, gson.toJson(value)).apply();
    }
}
