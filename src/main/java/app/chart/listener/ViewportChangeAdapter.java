/*
 * Empty ViewportChangeListener; a subclass overrides onViewportChanged only when needed.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.Viewport;

public class ViewportChangeAdapter implements ViewportChangeListener {

    @Override
    public void onViewportChanged(Viewport newViewport) {

    }

}
