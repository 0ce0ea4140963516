package app.chart.listener;

import q5.n_2;

/**
 * Bubble chart: reports the selected bubble index and its n_2 value.
 */
public interface BubbleSelectionListener extends SelectionListener {

    public void onValueSelected(int bubbleIndex, n_2 value);

}
