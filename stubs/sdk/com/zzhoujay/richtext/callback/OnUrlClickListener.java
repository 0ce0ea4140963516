// Stand-in for OnUrlClickListener of RichText 3.0.x (com.zzhoujay.richtext), which no registry serves.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    /**
     * @return true when the tap was handled; false lets the link open as usual
     */
    boolean urlClicked(String url);
}
