package app.chart.listener;

import lecho.lib.hellocharts.model.BubbleValue;

/**
 * Bubble chart: reports the selected bubble index and its BubbleValue value.
 */
public interface BubbleSelectionListener extends SelectionListener {

    public void onValueSelected(int bubbleIndex, BubbleValue value);

}
