package device.id;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stores the device id and the unique id in private preferences, each encrypted with AES-GCM under
 * a key made from the two key strings. A value stored under other keys, or damaged, reads as null.
 */
public class EncryptedPrefs {
    private static final String PREFS_NAME = "device_id_store";
    private static final String DEVICE_ID = "device_id";
    private static final String UNIQUE_ID = "unique_id";
    private static final int IV_LENGTH = 12;

    private SharedPreferences prefs;

    public EncryptedPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String readDeviceId(String key1, String key2) {
        return read(DEVICE_ID, key1, key2);
    }

    public String readUniqueId(String key1, String key2) {
        return read(UNIQUE_ID, key1, key2);
    }

    /**
     * Writes both ids at once; a null id removes its entry.
     */
    public void save(String key1, String key2, String deviceId, String uniqueId) {
        SharedPreferences.Editor editor = prefs.edit();
        put(editor, DEVICE_ID, deviceId, key1, key2);
        put(editor, UNIQUE_ID, uniqueId, key1, key2);
        editor.commit();
    }

    /**
     * Drops the preferences handle; the instance is not used after this.
     */
    public void close() {
        prefs = null;
    }

    private String read(String name, String key1, String key2) {
        String stored = prefs.getString(name, null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] all = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key1, key2), new GCMParameterSpec(128, all, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private void put(SharedPreferences.Editor editor, String name, String value, String key1, String key2) {
        if (value == null) {
            editor.remove(name);
            return;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key1, key2), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] all = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, all, IV_LENGTH, sealed.length);
            editor.putString(name, Base64.encodeToString(all, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A 128-bit AES key from the first 16 bytes of SHA-256 over "key1:key2".
     */
    private static SecretKeySpec keyOf(String key1, String key2) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((key1 + ":" + key2).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }
}
