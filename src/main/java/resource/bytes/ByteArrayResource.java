/*
 * Wraps a byte array as a Glide resource. The array is stored through ArrayUtils.copyOf, get
 * returns the stored array, the size is its length in bytes, and recycle releases nothing.
 */
package resource.bytes;

import com.bumptech.glide.load.engine.Resource;

import arrays.ArrayUtils;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = ArrayUtils.copyOf(bytes);
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        // The size Glide is given is the byte count of the stored array.
        return bytes.length;
    }

    @Override
    public void recycle() {
        // 字节数组无需回收
    }

}
