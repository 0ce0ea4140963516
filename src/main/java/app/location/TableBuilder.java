package app.location;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds tables and vectors in the FlatBuffers binary layout, back to front in a little-endian
 * buffer that doubles when full. Offsets count from the end of the buffer. addXxxField(slot,
 * value) writes the value and records it in the open table's slot; every value is written, also
 * a zero.
 */
public class TableBuilder {
    private ByteBuffer bb;
    private int space;
    private int minAlign = 1;
    private int[] vtable;
    private int objectStart;
    private int vectorNumElems;

    public TableBuilder(int initialSize) {
        if (initialSize <= 0) {
            initialSize = 1;
        }
        bb = ByteBuffer.allocate(initialSize).order(ByteOrder.LITTLE_ENDIAN);
        space = initialSize;
    }

    private int offset() {
        return bb.capacity() - space;
    }

    /**
     * Makes room for `size` bytes after `additional` bytes, aligned to `size`, padding with zeros.
     */
    private void prep(int size, int additional) {
        if (size > minAlign) {
            minAlign = size;
        }
        int alignSize = (~(bb.capacity() - space + additional) + 1) & (size - 1);
        while (space < alignSize + size + additional) {
            int oldCapacity = bb.capacity();
            ByteBuffer grown = ByteBuffer.allocate(oldCapacity * 2).order(ByteOrder.LITTLE_ENDIAN);
            bb.position(0);
            grown.position(oldCapacity);
            grown.put(bb);
            bb = grown;
            space += oldCapacity;
        }
        for (int i = 0; i < alignSize; i++) {
            bb.put(--space, (byte) 0);
        }
    }

    public void addInt(int x) {
        prep(4, 0);
        bb.putInt(space -= 4, x);
    }

    private void addLong(long x) {
        prep(8, 0);
        bb.putLong(space -= 8, x);
    }

    private void addShort(short x) {
        prep(2, 0);
        bb.putShort(space -= 2, x);
    }

    private void addBoolean(boolean x) {
        prep(1, 0);
        bb.put(space -= 1, (byte) (x ? 1 : 0));
    }

    public void addIntField(int slot, int x) {
        addInt(x);
        vtable[slot] = offset();
    }

    public void addLongField(int slot, long x) {
        addLong(x);
        vtable[slot] = offset();
    }

    public void addShortField(int slot, short x) {
        addShort(x);
        vtable[slot] = offset();
    }

    public void addBooleanField(int slot, boolean x) {
        addBoolean(x);
        vtable[slot] = offset();
    }

    public void startTable(int numFields) {
        vtable = new int[numFields];
        objectStart = offset();
    }

    /**
     * Writes the table's vtable (field offsets, table size, vtable size) and returns the table's
     * offset.
     */
    public int endTable() {
        addInt(0);
        int tableOffset = offset();
        int last = vtable.length - 1;
        while (last >= 0 && vtable[last] == 0) {
            last--;
        }
        for (int i = last; i >= 0; i--) {
            addShort((short) (vtable[i] != 0 ? tableOffset - vtable[i] : 0));
        }
        addShort((short) (tableOffset - objectStart));
        addShort((short) ((last + 1 + 2) * 2));
        bb.putInt(bb.capacity() - tableOffset, offset() - tableOffset);
        vtable = null;
        return tableOffset;
    }

    /**
     * Elements are then added last to first; endVector writes the length in front of them.
     */
    public void startVector(int elemSize, int numElems, int alignment) {
        vectorNumElems = numElems;
        prep(4, elemSize * numElems);
        prep(alignment, elemSize * numElems);
    }

    public int endVector() {
        prep(4, 0);
        bb.putInt(space -= 4, vectorNumElems);
        return offset();
    }
}
