package app.chart.listener;

import q5.m_2;

/**
 * Empty implementations, so callers override only the viewport callbacks they need.
 */
public class ViewportSelectionAdapter implements ViewportSelectionListener {

    @Override
    public void onViewportSelected(int lineIndex, int pointIndex, m_2 value) {

    }

    @Override
    public void onNothingSelected() {

    }

}
