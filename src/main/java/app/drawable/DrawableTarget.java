package app.drawable;

import android.graphics.drawable.Drawable;

import v.e_2;

/**
 * Fixes the type arguments of e_2 to Object and Drawable; final, so not subclassable.
 */
public final class DrawableTarget extends e_2<Object, Drawable> {

    protected DrawableTarget() {
        super(0);
    }
}
