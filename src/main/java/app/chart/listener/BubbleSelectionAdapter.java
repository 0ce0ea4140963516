package app.chart.listener;

import q5.n_2;

/**
 * Empty implementations, so callers override only the bubble callbacks they need.
 */
public class BubbleSelectionAdapter implements BubbleSelectionListener {

    @Override
    public void onValueSelected(int bubbleIndex, n_2 value) {

    }

    @Override
    public void onNothingSelected() {

    }

}
