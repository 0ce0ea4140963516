/*
 * Supplies the CellInfoCache base class with per-item accessors for com.loc.t0_2 objects. The id
 * comes from b(), the signal from field c and the time from field f, while the time window comes
 * from the static TimeBounds.minTime and maxTime values. Every override casts its Object argument
 * to com.loc.t0_2, so an item of another type throws ClassCastException.
 */
package app.location;

import android.content.Context;
import android.os.Handler;

public final class CellInfoAccessor extends CellInfoCache {

    public CellInfoAccessor(Context context, String name, Handler handler) {
        super(context, name, handler);
    }

    /**
     * A null cell maps to the empty string, so all null items share one id.
     */
    private static String cellKeyOf(com.loc.t0_2 cell) {
        return cell == null ? "" : cell.b();
    }

    private static void setCellTime(com.loc.t0_2 cell, long time) {
        if (cell != null) {
            cell.f = time;
        }
    }

    /**
     * A null cell yields -113 instead of throwing, and timeOf likewise yields 0 for null.
     */
    private static int signalOf(com.loc.t0_2 cell) {
        return cell == null ? -113 : cell.c;
    }

    private static long timeOf(com.loc.t0_2 cell) {
        return cell == null ? 0L : cell.f;
    }

    @Override
    final long getMinTime() {
        return TimeBounds.minTime;
    }

    @Override
    public final String getId(Object item) {
        return cellKeyOf((com.loc.t0_2) item);
    }

    @Override
    final int getSignal(Object item) {
        return signalOf((com.loc.t0_2) item);
    }

    @Override
    final long getMaxTime() {
        return TimeBounds.maxTime;
    }

    @Override
    final long getTime(Object item) {
        return timeOf((com.loc.t0_2) item);
    }

    @Override
    final void setTime(Object item, long time) {
        setCellTime((com.loc.t0_2) item, time);
    }
}
