package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.collection.SimpleArrayMap;

/**
 * Fixes the type arguments of SimpleArrayMap to Object and Drawable; final, so not subclassable.
 */
public final class DrawableTarget extends SimpleArrayMap<Object, Drawable> {

    protected DrawableTarget() {
        super(0);
    }
}
