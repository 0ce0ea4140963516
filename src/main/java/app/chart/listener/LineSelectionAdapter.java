package app.chart.listener;

import q5.m_2;
import q5.o_2;

/**
 * Empty implementations of every line callback, so callers override only what they use.
 */
public class LineSelectionAdapter implements LineSelectionListener {

    @Override
    public void onPointSelected(int lineIndex, int pointIndex, o_2 value) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onLabelSelected(int lineIndex, int pointIndex, m_2 label) {

    }

}
