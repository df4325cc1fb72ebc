package com.ixrilia.zc.ui;

import com.ixrilia.zc.Controller;

/**
 * The state that indicates that the Ixrilia control menus are currently
 * hidden.
 */
public final class HiddenState extends State {

    /**
     * Creates a new state in the Ixrilia finite state machine
     * 
     * @param stateManager the object that manages the Ixrilia
     * finite state machine
     */
    HiddenState(StateManager stateManager) {
        super(State.HIDDEN_STATE, stateManager);
    }

    /**
     * Indicates that the hi-level UI should show the default Ixrilia
     * options menu.
     * 
     * @return the next State the Ixrilia finite state machine goes into
     */
    public State showMenu() {
        
        // Store the fact that we are entering the UI normally - not through
        // startConnectionProcess
        getStateManager().setEnteredUiViaStartConnectionProcess(false);
        
        State nextState;

        // Get the current state
        final Controller c = getStateManager().getController();
        
        // If we are connected, go to the Connected menu.  Otherwise
        // go to the Disconnected menu
        if (c.isConnected()) {
            nextState = getStateManager().getMenuConnectedState();
        }
        else {
            nextState = getStateManager().getMenuDisconnectedState();
        }

        // Execute the state change
        return getStateManager().transition(this, nextState);
    }
    
    /**
     * Displays the Unexpected Disconnect message, shown when a disconnect for
     * some reason that was not initiated by the user or the application.
     * 
     * @return the next State the Ixrilia finite state machine goes into
     */
    public State showMenuForUnexpectedDisconnect() {
      
        // Store the fact that we are entering the UI normally      
        getStateManager().setEnteredUiViaStartConnectionProcess(false);
        
        // Always the unexpected disconnect dialog, whatever the controller's current connection
        // state.
        final State nextState = getStateManager().getUnexpectedDisconnectMessageDialogState();

        // Execute the state change
        return getStateManager().transition(this, nextState);
    }    
    
    /**
     * Starts the connection process.  If already connected, the connected
     * menu is shown.  If auto-connect is disabled, the menus stay hidden.
     * Otherwise the quick-connect device list is shown if there is one,
     * else the previously connected device is connected to, else a device
     * search is started.
     * 
     * @return the next State the Ixrilia finite state machine goes into
     */
    public State startConnectionProcess() {

        final State nextState;
        
        // Store the fact that we are entering the UI through the StartConnectionProcess()
        // method
        getStateManager().setEnteredUiViaStartConnectionProcess(true);

        final StateManager manager = getStateManager();
        final Controller c = manager.getController();
        if (c.isConnected()) {
            nextState = manager.getMenuConnectedState();
        }
        else if (!getStateManager().isAutoConnectEnabled()) {
            nextState = manager.getHiddenState();
        }
        else if (manager.hasQuickStreamConnectorList()) {
            nextState = manager.getShowingQuickConnectDeviceListState();
        }
        else if (manager.hasLastStreamConnector()) {
            nextState = manager.getConnectingToLastState();
        }
        else {
            nextState = manager.getSearchingForDeviceState();
        }

        // Execute the state change
        return getStateManager().transition(this, nextState);
    }
}
