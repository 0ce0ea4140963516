/*
 * Tests the place picker behind the form's location field. MapActivity lists places near the
 * current position and re-searches after a map tap. LocationSearchActivity lists input tips for a
 * typed query. A picked place flows back as activity results and fills the form's region and
 * street fields. Navigation and results go through ApplyV2Test's helpers.
 */
package com.elvino.yabei.ui;

import static com.elvino.yabei.ui.ApplyV2Test.click;
import static com.elvino.yabei.ui.ApplyV2Test.next;
import static com.elvino.yabei.ui.ApplyV2Test.open;
import static com.elvino.yabei.ui.ApplyV2Test.returnResult;
import static com.elvino.yabei.ui.ApplyV2Test.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.util.PrefsUtils;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.elvino.yabei.AppTestCase;
import com.elvino.yabei.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking a place for the form: MapActivity (position, map tap) and LocationSearchActivity (input tips). */
@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTestCase {

    /**
     * Reads the tv_name text of the i-th laid-out row; the row must already exist.
     */
    static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Polls until the list has rows and the first row shows the expected name; rows arrive
     * asynchronously after each search.
     */
    static void waitForFirst(RecyclerView list, String name) {
        waitFor(() -> list.getChildCount() > 0 && row(list, 0).equals(name));
    }

    @Test
    public void picksPlaceForForm() {
        loginAs("13800138000", "member123");
        // Grants the permissions the form needs before it opens.
        ApplyV2Test.grantPermissions();
        ApplyV2Activity apply = open(ApplyV2Activity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyV2Activity.class));
        click(apply, R.id.iv_select_location);
        Intent mapRequest = next(apply);
        MapActivity map = open(MapActivity.class, mapRequest);
        RecyclerView places = map.findViewById(R.id.recycler);
        // the location stand-in's position (广园西路) searches nearby
        waitForFirst(places, "广园西路公交站");
        ((MapView) map.findViewById(R.id.mapview)).getMap().performMapClick(new LatLng(23.1325, 113.3227));
        waitForFirst(places, "天河城");

        click(map, R.id.tv_search);
        Intent searchRequest = next(map);
        LocationSearchActivity search = open(LocationSearchActivity.class, searchRequest);
        ((EditText) search.findViewById(R.id.et_search)).setText("火车站");
        RecyclerView tips = search.findViewById(R.id.recycler);
        waitForFirst(tips, "广州火车站");
        tips.getChildAt(0).performClick();
        // Returns the chosen tip to the map screen under the original search request, which makes
        // the map list the tip's place first.
        returnResult(map, searchRequest, search);
        waitForFirst(places, "广州火车站");

        places.getChildAt(0).performClick();
        // Returning the picked place fills the form with province, city and district in one field
        // and the street in another.
        returnResult(apply, mapRequest, map);
        assertEquals("广东省 广州市 越秀区", text(apply, R.id.et_current_location));
        assertEquals("环市西路159号", text(apply, R.id.et_location_street));
    }

    @Test
    public void searchesAroundDefaultWhenLocationWasRefused() {
        pastFirstRun();
        // refused within the last two days: the app does not ask again
        PrefsUtils.putLong(RuntimeEnvironment.getApplication(), "permission103", System.currentTimeMillis());
        // Moves the static location to another district, so a search around it would list
        // different places than the default.
        AMapLocationClient.setLocation(23.1325, 113.3227, "广东省", "广州市", "天河区", "广东省广州市天河区天河路208号");
        try {
            MapActivity map = open(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
            // not the device's position (天河) but the code's default (广园西路) is searched
            waitForFirst((RecyclerView) map.findViewById(R.id.recycler), "广园西路公交站");
        } finally {
            // Puts the static location back in finally, since it is shared by later tests even
            // when this one fails.
            AMapLocationClient.setLocation(23.15792, 113.27324, "广东省", "广州市", "越秀区", "广东省广州市越秀区广园西路121号");
        }
    }
}
