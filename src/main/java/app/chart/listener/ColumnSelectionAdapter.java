/*
 * Implements ColumnSelectionListener with empty bodies, so a subclass overrides only the column
 * callbacks it uses.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.SubcolumnValue;

public class ColumnSelectionAdapter implements ColumnSelectionListener {

    @Override
    public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {

    }

    @Override
    public void onNothingSelected() {

    }

}
