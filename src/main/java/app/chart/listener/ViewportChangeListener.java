/*
 * Single callback that receives the new Viewport; it does not extend SelectionListener.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.Viewport;

public interface ViewportChangeListener {

    public void onViewportChanged(Viewport newViewport);

}
