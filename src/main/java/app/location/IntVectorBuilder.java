/*
 * Static helpers that write through a TableBuilder: a one-slot table holding an int in slot 0, and
 * an int vector.
 */
package app.location;

public final class IntVectorBuilder extends TableWriter {
    public static int buildIntTable(TableBuilder builder, int intVal) {
        builder.startTable(1);
        addIntField(builder, intVal);
        return endTable(builder);
    }

    public static int createIntArray(TableBuilder builder, int[] values) {
        builder.startVector(4, values.length, 4);
        // Elements are added from the last index down to 0; an empty array starts and ends a
        // vector with no elements.
        for (int i = values.length - 1; i >= 0; --i) {
            builder.addInt(values[i]);
        }
        int vector = builder.endVector();
        return vector;
    }

    private static int endTable(TableBuilder builder) {
        return builder.endTable();
    }

    private static void addIntField(TableBuilder builder, int value) {
        builder.addIntField(0, value);
    }
}
