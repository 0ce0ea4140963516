package app.chart.listener;

import q5.m_2;
import q5.o_2;

/**
 * Line chart: separate callbacks for a selected point and a selected m_2 label.
 */
public interface LineSelectionListener extends SelectionListener {

    public void onPointSelected(int lineIndex, int pointIndex, o_2 value);

    public void onLabelSelected(int lineIndex, int pointIndex, m_2 label);
}
