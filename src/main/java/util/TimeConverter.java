package util;

public final class TimeConverter {

    /**
     * @param endMs 毫秒数
     * @return 秒数（若ms为-1则返回-1）
     */
    public static int millisToSeconds(int endMs) {
        // 特殊值处理
        if (endMs == -1) {
            return -1;
        }

        // Division truncates toward zero: 1999 ms gives 1.
        final long seconds = endMs / 1000;
        return (int)seconds;
    }
}
