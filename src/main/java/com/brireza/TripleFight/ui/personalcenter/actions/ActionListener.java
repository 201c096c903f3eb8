/*
 * Receives the ActionType whose button was tapped in ActionAdapter.
 */
package com.brireza.TripleFight.ui.personalcenter.actions;

public interface ActionListener {

    void onActionSelected(ActionType item);

}
