/*
 * Common base of the selection listeners, holding the nothing-selected callback.
 */
package app.chart.listener;

public interface SelectionListener {

    public void onNothingSelected();

}
