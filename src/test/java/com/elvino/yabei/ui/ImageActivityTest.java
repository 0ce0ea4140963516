/*
 * Starts ImageActivity with an "image" extra pointing at a PNG on the shared test server. It then
 * checks the Chinese header title and waits until the ImageView holds a bitmap drawable, which
 * shows the image was fetched and decoded.
 */
package com.elvino.yabei.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest extends AppTestCase {

    @Test
    public void showsTheImageItIsGiven() {
        ImageActivity page = Robolectric.buildActivity(ImageActivity.class,
                new Intent().putExtra("image", server.getBaseUrl() + "files/adviser.png")).setup().get();
        assertEquals("图片详情", ((TextView) page.findViewById(R.id.tv_header_title)).getText().toString());
        ImageView image = page.findViewById(R.id.image);
        // The image loads after setup returns, so the check polls with waitFor rather than
        // asserting once.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
    }
}
