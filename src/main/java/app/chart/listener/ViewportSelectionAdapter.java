/*
 * Empty ViewportSelectionListener implementation; both callbacks do nothing until a subclass
 * overrides them.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.PointValue;

public class ViewportSelectionAdapter implements ViewportSelectionListener {

    @Override
    public void onViewportSelected(int lineIndex, int pointIndex, PointValue value) {

    }

    @Override
    public void onNothingSelected() {

    }

}
