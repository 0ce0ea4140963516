package app.chart.listener;

import lecho.lib.hellocharts.model.PointValue;

/**
 * Reports the line and point indexes with the PointValue value selected through the viewport.
 */
public interface ViewportSelectionListener extends SelectionListener {

    public void onViewportSelected(int lineIndex, int pointIndex, PointValue value);
}
