/*
 * A do-nothing Glide Transformation kept as one stateless instance: it adds no bytes to the disk
 * cache key and returns each resource unchanged, so one instance serves every T through the
 * unchecked cast in obtain.
 */
package resource;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class EmptySignature<T> implements Transformation<T> {
    private static final Transformation<?> INSTANCE = new EmptySignature<>();

    private EmptySignature() {}

    public static <T> EmptySignature<T> obtain() {
        return (EmptySignature)INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {}

    // Returns the resource unchanged
    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
