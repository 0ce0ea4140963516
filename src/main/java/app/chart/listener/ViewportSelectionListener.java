package app.chart.listener;

import q5.m_2;

/**
 * Reports the line and point indexes with the m_2 value selected through the viewport.
 */
public interface ViewportSelectionListener extends SelectionListener {

    public void onViewportSelected(int lineIndex, int pointIndex, m_2 value);
}
