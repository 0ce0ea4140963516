package app.chart.listener;

import q5.o_2;

/**
 * Column chart: reports column and subcolumn indexes of the selected o_2 value.
 */
public interface ColumnSelectionListener extends SelectionListener {

    public void onValueSelected(int columnIndex, int subcolumnIndex, o_2 value);
}
