package app.chart.listener;

import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * Column chart: reports column and subcolumn indexes of the selected SubcolumnValue value.
 */
public interface ColumnSelectionListener extends SelectionListener {

    public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value);
}
