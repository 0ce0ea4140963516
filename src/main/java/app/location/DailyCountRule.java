/*
 * Limit rule that keeps a per-day usage count in preferences under prefKey, stored as the
 * formatted day string, a '|' and the running total. recordUsage adds to today's total or restarts
 * it on a new day, isConditionMet compares today's total with threshold, and getLimit picks a
 * limit and merges it with the next rule's. Whenever com.loc.l1_2.a0(context) returns 1, recording
 * is skipped and the condition counts as met.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;

// 按天累计使用次数的限制规则
public final class DailyCountRule extends LimitRule {
    private Context context;
    private int limit;
    private int threshold;
    private String prefKey;
    private int defaultLimit;
    private boolean limitEnabled;

    public DailyCountRule(Context context, boolean limitEnabled, int limit, int threshold, String prefKey, int defaultLimit) {
        this.prefKey = "iKey";
        this.defaultLimit = 0;
        this.init(context, limitEnabled, limit, threshold, prefKey, defaultLimit);
    }

    public DailyCountRule(Context context, boolean limitEnabled, int limit, int threshold, String prefKey) {
        this.prefKey = "iKey";
        this.defaultLimit = 0;
        this.init(context, limitEnabled, limit, threshold, prefKey, 0);
    }

    /**
     * Assigns every field, replacing the prefKey and defaultLimit values the constructors set just
     * before the call.
     */
    private void init(Context context, boolean limitEnabled, int limit, int threshold, String prefKey, int defaultLimit) {
        this.context = context;
        this.limitEnabled = limitEnabled;
        this.limit = limit;
        this.threshold = threshold;
        this.prefKey = prefKey;
        this.defaultLimit = defaultLimit;
    }

    @Override
    public final void recordUsage(int count) {
        if (com.loc.l1_2.a0(this.context) == 1) {
            return;
        }

        long now = System.currentTimeMillis();
        String nowStr = com.loc.s1_2.c(now, "yyyyMMdd");
        String storedStr = com.loc.e_2.a(this.context, this.prefKey);
        if (!TextUtils.isEmpty(storedStr)) {
            // Example: a stored D|3, where D equals today's string, plus a count of 2 writes D|5;
            // a different D writes today|2 and drops the old total. A non-numeric total makes
            // parseInt throw.
            String[] parts = storedStr.split("\\|");
            if (parts != null && parts.length >= 2) {
                String storedDate = parts[0];
                if (nowStr.equals(storedDate)) {
                    count += Integer.parseInt(parts[1]);
                }
            } else {
                // A value without a '|' is removed, and the current count is then written as a
                // fresh entry.
                com.loc.e_2.g(this.context, this.prefKey);
            }
        }

        storedStr = nowStr + "|" + count;
        com.loc.e_2.d(this.context, this.prefKey, storedStr);
    }

    /**
     * 检查当天累计次数是否仍低于阈值
     */
    @Override
    protected final boolean isConditionMet() {
        if (com.loc.l1_2.a0(this.context) == 1) {
            return true;
        } else if (!this.limitEnabled) {
            return false;
        } else {
            String storedStr = com.loc.e_2.a(this.context, this.prefKey);
            if (TextUtils.isEmpty(storedStr)) {
                return true;
            } else {
                String[] parts = storedStr.split("\\|");
                if (parts != null && parts.length >= 2) {
                    String storedDate = parts[0];
                    String nowDateStr = com.loc.s1_2.c(System.currentTimeMillis(), "yyyyMMdd");
                    // Example with threshold 5: today|4 gives true, today|5 gives false, and any
                    // other day gives true because the count restarts.
                    return !nowDateStr.equals(storedDate) || Integer.parseInt(parts[1]) < this.threshold;
                } else {
                    com.loc.e_2.g(this.context, this.prefKey);
                    return true;
                }
            }
        }
    }

    @Override
    public final int getLimit() {
        int result;
        // Example: limit 0 and defaultLimit 0 give Integer.MAX_VALUE; the result is then raised to
        // the next rule's limit if that is larger.
        if (com.loc.l1_2.a0(this.context) != 1 && this.limit > 0) {
            result = this.limit;
        } else if (this.defaultLimit > 0 && this.defaultLimit < Integer.MAX_VALUE) {
            result = this.defaultLimit;
        } else {
            result = Integer.MAX_VALUE;
        }

        return this.next == null ? result : Math.max(result, this.next.getLimit());
    }
}
