package com.elvino.yabei;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.elvino.yabei.ui.MainActivityV2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartSmokeTest {
    @Test
    public void starts() {
        MainActivityV2 a = Robolectric.buildActivity(MainActivityV2.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertNotNull(a);
    }
}
