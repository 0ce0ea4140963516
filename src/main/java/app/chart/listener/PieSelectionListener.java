package app.chart.listener;

import q5.e_2;

/**
 * Pie chart: reports the selected arc index together with its e_2 value.
 */
public interface PieSelectionListener extends SelectionListener {

    public void onValueSelected(int arcIndex, e_2 value);
}
