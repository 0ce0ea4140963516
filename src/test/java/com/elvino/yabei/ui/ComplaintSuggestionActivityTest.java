/*
 * Tests the complaint and suggestion screen. One test submits a suggestion with a chosen type, a
 * title option, text and one picked image, then checks the record the test server stored. The
 * other test checks that the explanation field stops at 240 characters and that a blank
 * explanation is refused without anything being stored. photo writes a real JPEG into the app's
 * files directory, so the Uri handed back from the picker points to an image that can be decoded.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.TestSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComplaintSuggestionActivityTest extends AppTestCase {

    static File photo() throws Exception {
        // Reuses the fixed name photo.jpg, so each call overwrites the previous file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 400×300 ARGB bitmap is written as JPEG at quality 90; try-with-resources
            // closes the stream before the file is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void suggestionWithTextAndAnImageIsSubmitted() throws Exception {
        // Camera and storage permissions are granted before the screen opens; the image tap below
        // is expected to start a picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs("13800138000", "member123");
        ComplaintSuggestionActivity page = Robolectric.buildActivity(ComplaintSuggestionActivity.class).setup().get();
        click(page.findViewById(R.id.rb_jianyi_type));
        click(page.findViewById(R.id.rb_optimize_features));
        ((EditText) page.findViewById(R.id.et_explain)).setText("希望增加夜间模式");

        LinearLayout images = page.findViewById(R.id.ll_images);
        // The last child of ll_images is the tile that is tapped to add an image.
        click(images.getChildAt(images.getChildCount() - 1));
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        TextView count = page.findViewById(R.id.tv_images_size);
        // The counter reads "1/4" once the picked image has been added.
        waitFor(() -> count.getText().toString().equals("1/4"));

        click(page.findViewById(R.id.btn_submit));
        // Submitting finishes the page; the server is only read after that has happened.
        waitFor(page::isFinishing);
        String saved = server.dump("proposals");
        // The dump is the assertion message, so a failure shows the stored record. type "1" and
        // title 优化功能 come from the two radio buttons, and the images value is one proposal/ path
        // followed by a comma.
        assertTrue(saved, saved.contains("\"type\":\"1\"") && saved.contains("\"title\":\"优化功能\"")
                && saved.contains("\"remark\":\"希望增加夜间模式\"") && saved.matches(".*\"images\":\"proposal/[^,\"]+,\".*"));
    }

    @Test
    public void explanationIsCappedAt240AndAnEmptyOneIsRefused() {
        loginAs("13800138000", "member123");
        ComplaintSuggestionActivity page = Robolectric.buildActivity(ComplaintSuggestionActivity.class).setup().get();
        EditText text = page.findViewById(R.id.et_explain);
        // Builds 300 copies of 字 by replacing the NUL chars of a new char array; the field keeps
        // only 240 of them.
        text.setText(new String(new char[300]).replace('\0', '字'));
        assertEquals(240, text.length());
        assertEquals("240/240", ((TextView) page.findViewById(R.id.tv_word_count)).getText().toString());

        // Two spaces count as empty: a toast, the page stays open and proposals stays "[]".
        text.setText("  ");
        click(page.findViewById(R.id.btn_submit));
        waitFor(() -> "请填写说明".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals("[]", server.dump("proposals"));
    }
}
