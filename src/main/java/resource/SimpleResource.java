/*
 * Wraps one non-null object as a Glide Resource with a fixed size of 1 and a no-op recycle;
 * getResourceClass reports the object's runtime class, which may be a subclass of T.
 */
package resource;

import com.bumptech.glide.load.engine.Resource;

import support.NullChecks;

public class SimpleResource<T> implements Resource<T> {
    protected final T data;

    public SimpleResource(T data) {
        this.data = NullChecks.checkNotNull(data);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class<T> getResourceClass() {
        return (Class<T>)this.data.getClass();
    }

    @Override
    public final T get() {
        return this.data;
    }

    @Override
    public void recycle() {}
}
