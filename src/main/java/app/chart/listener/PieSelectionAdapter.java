/*
 * Empty PieSelectionListener implementation; a subclass overrides only the pie callbacks it
 * handles.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.SliceValue;

public class PieSelectionAdapter implements PieSelectionListener {

    @Override
    public void onValueSelected(int arcIndex, SliceValue value) {

    }

    @Override
    public void onNothingSelected() {

    }

}
