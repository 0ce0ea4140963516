/*
 * Keeps a process-wide device id and unique id. Both are loaded once from encrypted preferences on
 * the first getInstance call, using two keys taken from AppInfoProvider. If no unique id is
 * stored, one is made from the current time, and both values are written back at once. The setters
 * change only the in-memory values, and saveToStorage persists whatever is held.
 */
package device.id;

import android.content.Context;
import android.text.TextUtils;

import appcontext.AppContextHolder;
import appinfo.AppInfoProvider;

public class DeviceIdStore {

   private static DeviceIdStore instance;           // 单例实例

   private String deviceId;            // 存储的设备id
   private String uniqueId;              // 存储的唯一id

   private DeviceIdStore() {

    }

    /**
     * The method is synchronized, so threads that race on the first call share one instance and
     * one load.
     */
    public static synchronized DeviceIdStore getInstance() {
        if (instance == null) {
            instance = new DeviceIdStore();
            //从存储中读取deviceId
            Context context = AppContextHolder.getInstance().getContext();
            EncryptedPrefs encryptedPrefs = new EncryptedPrefs(context);
            String key1 = AppInfoProvider.from(context).getFirstKey();
            String key2 = AppInfoProvider.from(context).getSecondKey();

            // The device id is kept exactly as read, even if empty; only the unique id gets a
            // generated value.
            instance.deviceId = encryptedPrefs.readDeviceId(key1, key2);
            instance.uniqueId = encryptedPrefs.readUniqueId(key1, key2);

            if (TextUtils.isEmpty(instance.uniqueId)) {
                instance.uniqueId = generateTimeId();
            }

            // Saving right after generation keeps the time-based id the same across later
            // launches.
            encryptedPrefs.save(key1, key2, instance.deviceId, instance.uniqueId);
            encryptedPrefs.close();

        }
        return instance;
    }

    /**
     * The id is the hex form of the current epoch millis, keeping only the last 10 digits. For
     * example, 1700000000000 ms gives "18bcfe56800", which is 11 digits and is cut to
     * "8bcfe56800".
     */
    private static String generateTimeId() {  // 基于当前时间生成最长10位的十六进制字符串
        String hex = Long.toHexString(System.currentTimeMillis());
        //若字符串长度超过10，则只取后十位
        if (hex.length() > 10) {
            hex = hex.substring(hex.length() - 10);
        }
        return hex;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }



    /**
     * Any save failure is swallowed, and the prefs are closed in the finally block whether or not
     * the save succeeded.
     */
    public void saveToStorage(Context context) {
        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(context);
        try {
            encryptedPrefs.save(
                    AppInfoProvider.from(context).getFirstKey(),
                    AppInfoProvider.from(context).getSecondKey(),
                    deviceId,
                    uniqueId
            );
        } catch (Exception e) {
            // 保存失败时忽略
        } finally {
            encryptedPrefs.close();
        }
    }
}
