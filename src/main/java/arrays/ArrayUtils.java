package arrays;

import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * A new array with the same bytes, so later changes to the argument do not reach the copy.
     */
    public static byte[] copyOf(byte[] bytes) {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
