package com.elvino.yabei.camera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.elvino.yabei.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.ToastUtil;

/**
 * 扫描机身号: takes a photo of the serial-number label with the system camera and returns its
 * middle strip, five times as wide as high like the crop step, as a JPEG in the cache dir. The
 * result is RESULT_OK with extra "data", the Uri of that JPEG; no photo gives RESULT_CANCELED.
 */
public class ScanSerialNumberActivity extends BaseActivity {
    private static final int TAKE_PHOTO = 1;

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoFile = new File(getCacheDir(), "serial_number.jpeg");
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    private void takePhoto() {
        Uri photoUri = FileProvider.getUriForFile(this, "com.elvino.yabei.fileProvider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this, "不支持打开摄像头", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Uri strip = cropStrip();
            if (strip != null) {
                Intent result = new Intent();
                result.putExtra("data", strip);
                setResult(RESULT_OK, result);
            }
        }
        finish();
    }

    /**
     * Example: a 1000x800 photo gives the 1000x200 band from y 300 to 500. Null when the photo
     * cannot be read or written.
     */
    private Uri cropStrip() {
        Bitmap photo = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
        if (photo == null) {
            return null;
        }
        int width = photo.getWidth();
        int height = Math.max(1, Math.min(photo.getHeight(), width / 5));
        int top = (photo.getHeight() - height) / 2;
        Bitmap strip = Bitmap.createBitmap(photo, 0, top, width, height);
        File stripFile = new File(getCacheDir(), "serial_number_strip.jpeg");
        try (FileOutputStream out = new FileOutputStream(stripFile)) {
            strip.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(stripFile);
    }
}
