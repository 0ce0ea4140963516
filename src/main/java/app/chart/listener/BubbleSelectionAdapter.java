/*
 * Both callbacks are empty, so a subclass overrides only the bubble events it needs.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.BubbleValue;

public class BubbleSelectionAdapter implements BubbleSelectionListener {

    @Override
    public void onValueSelected(int bubbleIndex, BubbleValue value) {

    }

    @Override
    public void onNothingSelected() {

    }

}
