/*
 * Tab fragments implement this so MainFragment's floating button can ask the current tab to
 * refresh.
 */
package main;

public interface Refreshable {

    void refresh();

}
