package app.chart.listener;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * Combined line/column chart: separate callbacks for a selected SubcolumnValue and a selected PointValue.
 */
public interface LineSelectionListener extends SelectionListener {

    public void onPointSelected(int lineIndex, int pointIndex, SubcolumnValue value);

    public void onLabelSelected(int lineIndex, int pointIndex, PointValue label);
}
