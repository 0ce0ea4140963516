/*
 * Picks a camera preview size by sorting on width and taking the first portrait size at least as
 * wide as requested; a lazily created singleton holds the comparator.
 */
package app.util;

import android.hardware.Camera;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraSizePicker {

    private static CameraSizePicker instance;

    public static CameraSizePicker getInstance() {
        if (instance == null) {
            instance = new CameraSizePicker();
        }
        return instance;
    }

    private CameraSizePicker.SizeComparator sizeComparator;

    private CameraSizePicker() {
        sizeComparator = new CameraSizePicker.SizeComparator();
    }

    public boolean isPortrait(Camera.Size size) {
        // Portrait means width below height; a square size, ratio exactly 1, does not count.
        return (float) size.width / size.height < 1.0f;
    }

    public Camera.Size chooseSize(List<Camera.Size> sizes, int width) {
        // 按宽度升序排列，取第一个宽度不小于 width 的竖向尺寸
        Collections.sort(sizes, sizeComparator);
        int index = 0;
        // The caller's list is reordered in place. Example, width 600: 480x640, 640x480, 720x1280
        // are checked in order; 640x480 is wide enough but landscape, so 720x1280 is returned.
        for (Camera.Size size : sizes) {
            if (size.width >= width && isPortrait(size)) {
                Log.i("dev", "最终设置预览尺寸:w = " + size.width + "h = " + size.height);
                break;
            }
            index++;
        }

        // If no size qualifies, fall back to the widest size, or null when the list is empty.
        if (index == sizes.size()) {
            return sizes.isEmpty() ? null : sizes.get(sizes.size() - 1);
        }
        return sizes.get(index);
    }

    public class SizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size o1, Camera.Size o2) {
            // Only width is compared, so sizes of equal width keep their input order, as
            // Collections.sort is stable.
            if (o1.width == o2.width) {
                return 0;
            }
            return o1.width > o2.width ? 1 : -1;
        }
    }
}
