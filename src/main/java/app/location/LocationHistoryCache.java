/*
 * Keeps at most ten LocationRecord entries in memory, loaded from the file hisloc under the app
 * files directory and written back to it. Each file line holds one record's JSON, passed with a
 * key from com.loc.h1_2.e0 through com.loc.z0_2 and com.loc.m1_2. addRecord and addRecordDeduped
 * change only the list and set dirty. The handler runs saveTask every 60000 ms, writing the file
 * when dirty, until stop sets stopped.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 10条历史定位记录的缓存类，去重，存取文件（已加密）
public final class LocationHistoryCache {
    private LinkedList<LocationRecord> records = new LinkedList();
    private boolean stopped = false;
    /**
     * Set by every list change and cleared after saveTask writes the file; nothing is written
     * while it is false.
     */
    private boolean dirty;
    private Handler handler;
    private File file;
    private String key = null;

    public LocationHistoryCache(Context context, Handler handler) {
        this.handler = handler;
        String parPanth = context.getFilesDir().getPath();
        if (this.key == null) {
            this.key = com.loc.h1_2.e0(context);
        }

        try {
            this.file = new File(parPanth, "hisloc");
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

        // saveTask is already assigned here although it is declared further down, because field
        // initializers run before the constructor body.
        this.loadFromFile();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.saveTask);
            this.handler.postDelayed(this.saveTask, 60000L);
        }

    }

    private void loadFromFile() {
        // Loads only into an empty list, so records already held are never duplicated from the
        // file.
        if (this.records == null || this.records.size() <= 0) {
            List<String> list = com.loc.h1_2.l(this.file);
            Iterator<String> iterator = list.iterator();

            while (iterator.hasNext()) {
                String s = iterator.next();

                try {
                    byte[] bytesDec = com.loc.z0_2.h(com.loc.m1_2.g(s), this.key);
                    String json = new String(bytesDec, "UTF-8");
                    LocationRecord record = new LocationRecord();
                    JSONObject jsonObject = new JSONObject(json);
                    record.fromJson(jsonObject);
                    this.records.add(record);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void saveToFile() {
        StringBuilder builder = new StringBuilder();
        Iterator<LocationRecord> iterator = this.records.iterator();

        while (iterator.hasNext()) {
            LocationRecord record = iterator.next();

            try {
                byte[] bytes = record.toJson().getBytes("UTF-8");
                byte[] bytesEnc = com.loc.z0_2.e(bytes, this.key);
                builder.append(com.loc.m1_2.f(bytesEnc) + "\n");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        String content = builder.toString();
        // An empty list yields empty content, and then the file is left as it was rather than
        // cleared.
        if (!TextUtils.isEmpty(content)) {
            com.loc.h1_2.m(this.file, content);
        }

    }

    private static boolean hasCapacity(ArrayList<com.loc.x0_2> wifiList, ArrayList<com.loc.t0_2> cellList) {
        // True when either list is null or empty, or when there are fewer than 4 wifi entries and
        // fewer than 20 cell entries; for example 3 wifi and 25 cells gives false.
        return wifiList == null || wifiList.size() <= 0 || cellList == null || cellList.size() <= 0 || wifiList.size() < 4L && cellList.size() < 20L;
    }

    public final List<LocationRecord> getRecentRecords(ArrayList<com.loc.x0_2> wifiList, ArrayList<com.loc.t0_2> cellList) {
        if (!hasCapacity(wifiList, cellList)) {
            return null;
        } else {
            int count = 0;
            long now = System.currentTimeMillis();
            List<LocationRecord> result = new ArrayList<>();
            Iterator<LocationRecord> iterator = this.records.iterator();

            while (iterator.hasNext()) {
                LocationRecord record = iterator.next();
                // Records are scanned oldest first, so the result holds up to 10 of the oldest
                // records younger than 21600000000 ms.
                if (now - record.time < 21600000000L) {
                    result.add(record);
                    ++count;
                }

                if (count == 10) {
                    break;
                }
            }

            return result;
        }
    }

    public final void addRecord(LocationRecord newRecord) {
        LocationRecord firstGpsRecord = null;
        LocationRecord lastGpsRecord = null;
        int gpsCount = 0;

        for (Iterator<LocationRecord> iterator = records.iterator(); iterator.hasNext(); ) {
            LocationRecord record = iterator.next();
            if (record.locationType == 1) {
                if (firstGpsRecord == null) {
                    firstGpsRecord = record;
                }

                ++gpsCount;
                // 最后一条GPS记录
                lastGpsRecord = record;
            }
        }
        // 与最后一条GPS记录间隔不足20秒时，再比较距离
        if (lastGpsRecord != null) {
            new Location("gps");
            // Example: a record 15000 ms after the last type-1 record, with an h1_2.e value of 12,
            // is dropped without being stored.
            if (newRecord.time - lastGpsRecord.time < 20000L) {
                // 距离相差不小于20米，也算是找到了位置变化，才不忽略这条新定位
                if (com.loc.h1_2.e(new double[]{newRecord.latitude, newRecord.longitude, lastGpsRecord.latitude, lastGpsRecord.longitude}) < 20.0F) {
                    return;
                }
            }
        }

        // With five type-1 records held, the oldest of them is removed, and the size cap then
        // drops the oldest record overall, so each add leaves at most 10 entries when at most 10
        // were held before.
        if (gpsCount >= 5L) {
            this.records.remove(firstGpsRecord);
        }

        if (this.records.size() >= 10L) {
            this.records.removeFirst();
        }

        this.records.add(newRecord);
        this.dirty = true;
    }

    public final void stop(boolean skipSave) {
        if (!skipSave) {
            // The save runs before stopped is set, because saveTask does nothing once stopped is
            // true; passing true discards unsaved changes.
            this.saveTask.run();
        }

        if (this.handler != null) {
            this.handler.removeCallbacks(this.saveTask);
        }

        this.stopped = true;
    }

    private Runnable saveTask = new Runnable() {
        @Override
        public final void run() {
            // While not stopped, the task reposts itself every 60000 ms and saves only when dirty.
            if (!LocationHistoryCache.this.stopped) {
                if (LocationHistoryCache.this.dirty) {
                    LocationHistoryCache.this.saveToFile();
                    LocationHistoryCache.this.dirty = false;
                }

                if (LocationHistoryCache.this.handler != null) {
                    LocationHistoryCache.this.handler.postDelayed(LocationHistoryCache.this.saveTask, 60000L);
                }
            }

        }
    };


    public final void addRecordDeduped(LocationRecord newRecord) {
        // An empty list is left unchanged, so this method never adds the first record.
        if (this.records.size() > 0) {
            int locType = newRecord.locationType;
            // Types 5 and 6 are compared only with the newest record on longitude, latitude and
            // accuracy; other types are skipped if an equal record, by LocationRecord.equals, is
            // already held.
            if (locType == 6 || locType == 5) {
                LocationRecord last = this.records.getLast();
                if (last.longitude == newRecord.longitude) {
                    if (last.latitude == newRecord.latitude) {
                        if (last.accuracy == newRecord.accuracy) {
                            return;
                        }
                    }
                }

                if (this.records.size() >= 10L) {
                    this.records.removeFirst();
                }
                this.records.add(newRecord);
                this.dirty = true;
            } else if (!this.records.contains(newRecord)) {
                if (this.records.size() >= 10L) {
                    this.records.removeFirst();
                }

                this.records.add(newRecord);
                this.dirty = true;
            }
        }
    }
}
