package app.chart.listener;

import lecho.lib.hellocharts.model.SliceValue;

/**
 * Pie chart: reports the selected arc index together with its SliceValue value.
 */
public interface PieSelectionListener extends SelectionListener {

    public void onValueSelected(int arcIndex, SliceValue value);
}
