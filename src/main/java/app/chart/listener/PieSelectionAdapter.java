package app.chart.listener;

import q5.e_2;

/**
 * Empty implementations, so callers override only the pie callbacks they need.
 */
public class PieSelectionAdapter implements PieSelectionListener {

    @Override
    public void onValueSelected(int arcIndex, e_2 value) {

    }

    @Override
    public void onNothingSelected() {

    }

}
