package app.chart.listener;

import q5.o_2;

/**
 * Empty implementations, so callers override only the column callbacks they need.
 */
public class ColumnSelectionAdapter implements ColumnSelectionListener {

    @Override
    public void onValueSelected(int columnIndex, int subcolumnIndex, o_2 value) {

    }

    @Override
    public void onNothingSelected() {

    }

}
