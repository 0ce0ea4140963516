/*
 * Gives empty bodies for the point, label and nothing-selected callbacks of LineSelectionListener,
 * so a subclass overrides only the ones it handles.
 */
package app.chart.listener;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;

public class LineSelectionAdapter implements LineSelectionListener {

    @Override
    public void onPointSelected(int lineIndex, int pointIndex, SubcolumnValue value) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onLabelSelected(int lineIndex, int pointIndex, PointValue label) {

    }

}
