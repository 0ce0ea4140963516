/*
 * Writes one six-slot table through a TableBuilder and returns the value endTable gives for it.
 */
package app.location;

public final class RecordBufferWriter extends TableWriter {
    public static int buildRecord(TableBuilder builder, boolean flag, long timeVal, short delay, int futureIndex, short firstShort, short secondShort) {
        // Each helper writes to a fixed slot: 0 flag, 1 timeVal, 2 delay, 3 futureIndex, 4
        // firstShort, 5 secondShort. The calls add them in the order long, int, short, short,
        // short, boolean rather than by slot number.
        builder.startTable(6);
        addTime(builder, timeVal);
        addCount(builder, futureIndex);
        addSecondShort(builder, secondShort);
        addFirstShort(builder, firstShort);
        addDelay(builder, delay);
        addFlag(builder, flag);
        return endTable(builder);
    }

    /**
     * This helper stores the futureIndex argument of buildRecord in slot 3.
     */
    private static void addCount(TableBuilder builder, int value) {
        builder.addIntField(3, value);
    }

    private static void addTime(TableBuilder builder, long value) {
        builder.addLongField(1, value);
    }

    private static int endTable(TableBuilder builder) {
        return builder.endTable();
    }

    private static void addDelay(TableBuilder builder, short value) {
        builder.addShortField(2, value);
    }

    private static void addFlag(TableBuilder builder, boolean value) {
        builder.addBooleanField(0, value);
    }

    private static void addFirstShort(TableBuilder builder, short value) {
        builder.addShortField(4, value);
    }

    private static void addSecondShort(TableBuilder builder, short value) {
        builder.addShortField(5, value);
    }
}
