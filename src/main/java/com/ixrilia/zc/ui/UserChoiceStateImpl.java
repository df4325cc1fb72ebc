/*
 * Serves four menu and device-list states from one class, choosing the behavior by the state type
 * fixed at construction. The constructor, start and select each switch on that type: construction
 * only sets the back state, start sets the title and rebuilds the choice list, and select maps the
 * chosen entry to a follow-on state and hands it to the StateManager's transition. The menus match
 * choices by their displayed strings, because the number and order of entries depend on
 * StateManager values such as whether a connect attempt was made, the last connector, the
 * quick-connect list and the auto-connect flag. The two device-list states share code that shows
 * connector names and connects to the connector at the chosen index.
 */
package com.ixrilia.zc.ui;

import com.ixrilia.util.Strings;
import com.ixrilia.zc.IDeviceSearch;
import com.ixrilia.zc.IStreamConnector;

import java.util.Vector;

/**
 * General purpose concrete implementation of the {@link UserChoiceState UserChoiceState}.
 *<p>
 * By breaking out the concrete implementation of the {@link UserChoiceState UserChoiceState},
 * code can be shared between the states: {@link StateManager#getMenuDisconnectedState <em>MenuDisconnected</em>},
 * {@link StateManager#getMenuConnectedState <em>MenuConnected</em>},
 * {@link StateManager#getShowingDiscoveredDeviceListState <em>ShowingDiscoveredDeviceList</em>},
 * {@link StateManager#getShowingQuickConnectDeviceListState <em>ShowingQuickConnectDeviceList</em>}.
 *
 */
final class UserChoiceStateImpl extends UserChoiceState {

    /**
     * The handle to the root menu, when <strong>connected</strong> to a device.
     */
    protected static final int MENU_CONNECTED_STATE = 0;

    /**
     * The handle to the root menu, when <strong>not</strong> connected to a device.
     */
    protected static final int MENU_DISCONNECTED_STATE = 1;

    /**
     * Show the devices found by the device search.
     */
    protected static final int SHOWING_DISCOVERED_DEVICE_LIST_STATE = 2;

    /**
     * Show the quick connect device list.
     */
    protected static final int SHOWING_QUICK_CONNECT_DEVICE_LIST_STATE = 3;

    /**
     * The state - see the {@link UserChoiceStateImpl class definition}
     */
    private int stateType;

    /**
     * Indicates that the choice list offers connecting to the last
     * connected device.
     */
    private boolean supportLastConnectedOption = false;

    /**
     * Indicates that the choice list offers the quick-connect device list.
     */
    private boolean supportQuickConnectOption = false;

    /**
     * Creates the state of the given type.
     *
     * @param stateMgr the state manager.
     * @param state the type of state (i.e.: <em>MENU_DISCONNECTED_STATE, MENU_CONNECTED_STATE</em>).
     */
    protected UserChoiceStateImpl(StateManager stateMgr, int state) {
        // Any type other than the four constants makes the constructor throw
        // IllegalStateException, so the switches in start and select only ever see known values.
        super(stateMgr);
        this.stateType = state;
        // Initialization only sets the back state; the choice lists are built in start, because
        // the StateManager instance keeps this object and reuses it on each entry.
        switch(state) {
            case MENU_CONNECTED_STATE: {
                initMenuConnectedState();
                break;
            }
            case MENU_DISCONNECTED_STATE: {
                initMenuDisconnectedState();
                break;
            }
            case SHOWING_DISCOVERED_DEVICE_LIST_STATE: {
                initShowingDeviceListStates();
                break;
            }
            case SHOWING_QUICK_CONNECT_DEVICE_LIST_STATE: {
                initShowingDeviceListStates();
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Called by StateManager.transition before it records this as the current state, so the choice
     * list is rebuilt on every entry and reflects the auto-connect setting and stored connectors
     * at that moment.
     */
    protected void start() {
        switch(this.stateType) {
            case MENU_CONNECTED_STATE: {
                startMenuConnectedState();
                break;
            }
            case MENU_DISCONNECTED_STATE: {
                startMenuDisconnectedState();
                break;
            }
            case SHOWING_DISCOVERED_DEVICE_LIST_STATE: {
                startShowingDeviceListStates();
                break;
            }
            case SHOWING_QUICK_CONNECT_DEVICE_LIST_STATE: {
                startShowingDeviceListStates();
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * The discovered-device list always gets string 18. The other states get string 17 while the
     * StateManager flag for entering through the start connection process is set.
     */
    public String getBackCommandMessage() {
        if ( (this.stateType != SHOWING_DISCOVERED_DEVICE_LIST_STATE) &&
             (getStateManager().getEnteredUiViaStartConnectionProcess()) ) {
            return Strings.getStrings().get(17);
        }
        return Strings.getStrings().get(18);
    }

    /**
     * Each select path ends in a transition from this state, so calling it when this is not the
     * current state throws IllegalStateException.
     */
    public State select(int selectedChoiceIndex) {
        State state;
        switch(this.stateType) {
            case MENU_CONNECTED_STATE: {
                state = selectMenuConnectedState(selectedChoiceIndex);
                break;
            }
            case MENU_DISCONNECTED_STATE: {
                state = selectMenuDisconnectedState(selectedChoiceIndex);
                break;
            }
            case SHOWING_DISCOVERED_DEVICE_LIST_STATE: {
                state = selectShowingDeviceListStates(selectedChoiceIndex);
                break;
            }
            case SHOWING_QUICK_CONNECT_DEVICE_LIST_STATE: {
                state = selectShowingDeviceListStates(selectedChoiceIndex);
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
        return state;
    }

    protected void initMenuConnectedState() {
        setBackState(getStateManager().getHiddenState());
    }

    protected void startMenuConnectedState() {
        setTitle(Strings.getStrings().get(0));
        updateChoiceListMenuConnectedState();
    }

    protected void updateChoiceListMenuConnectedState() {
        // The connected menu always has two entries: disconnect (string 4), then the auto-connect
        // toggle, whose label is string 20 while enabled and string 19 while disabled.
        int numItems = 2;
        String [] oldChoiceList = this.getChoiceList();
        String [] newChoiceList;
        // The existing array is reused when its length matches, and its entries are overwritten in
        // place.
        if ( (oldChoiceList == null) || (oldChoiceList.length != numItems) ) {
            newChoiceList = new String[numItems];
        } else {
            newChoiceList = oldChoiceList;
        }
        int i = 0;
        newChoiceList[i++] = Strings.getStrings().get(4);
        if (getStateManager().isAutoConnectEnabled()){
            newChoiceList[i++] = Strings.getStrings().get(20);
        } else {
            newChoiceList[i++] = Strings.getStrings().get(19);
        }
        this.setChoiceList(newChoiceList);
    }

    protected State selectMenuConnectedState(int selectedChoiceIndex) {
        State state = null;
        String [] choiceList = this.getChoiceList();
        // The index must lie in 0 to length-1 of the current list; anything else throws
        // IllegalArgumentException before any state change.
        if ( (selectedChoiceIndex < 0) || (selectedChoiceIndex > choiceList.length-1) ) {
            throw new IllegalArgumentException();
        }
        String selectedChoice = this.getChoiceList()[selectedChoiceIndex];
        // Matching is done on text rather than position, because the toggle entry's label changes
        // with the setting.
        if (selectedChoice.equals(Strings.getStrings().get(4))) {
            state = getStateManager().getDisconnectingState();
        } else if (selectedChoice.equals(Strings.getStrings().get(20))){
            // Choosing the 'enabled' label turns auto-connect off; the result is a message dialog
            // that then returns to this connected menu, which rebuilds its list with the other
            // label.
            state = setAutoConnectEnabled(false, getStateManager().getMenuConnectedState());
        } else if (selectedChoice.equals(Strings.getStrings().get(19))){
            state = setAutoConnectEnabled(true, getStateManager().getMenuConnectedState());
        } else {    // unknown
            throw new IllegalArgumentException();
        }
        // The transition starts the chosen state before making it current.
        return getStateManager().transition(this, state);
    }

    protected void initMenuDisconnectedState() {
        setBackState(getStateManager().getHiddenState());
    }

    protected void startMenuDisconnectedState() {
        setTitle(Strings.getStrings().get(0));
        updateChoiceListMenuDisconnectedState();
    }

    /**
     * The size is counted before filling. For example, a made connect attempt plus a non-empty
     * quick list gives 4 entries: retry (24), quick connect (2), search (3), toggle; with neither,
     * no last connector and no quick list, only search and toggle remain.
     */
    protected void updateChoiceListMenuDisconnectedState() {
        int numItems = 1;   // search
        numItems++;         // auto-connect toggle
        this.supportLastConnectedOption = false;
        // A pending connect attempt takes priority over the last successful connector, and in that
        // case supportLastConnectedOption stays false, so only one of the two reconnect entries
        // ever appears.
        if (getStateManager().getConnectAttemptMade()) {
            numItems++;
        } else if (getStateManager().hasLastStreamConnector()) {
            // These flags are recomputed on each rebuild, so an entry is offered only while its
            // condition holds; they also guard selection below.
            this.supportLastConnectedOption = true;
            numItems++;
        }
        this.supportQuickConnectOption = getStateManager().hasQuickStreamConnectorList();
        if (this.supportQuickConnectOption) {
            numItems++;
        }
        String [] oldChoiceList = this.getChoiceList();
        String [] newChoiceList;
        if ( (oldChoiceList == null) || (oldChoiceList.length != numItems) ) {
            newChoiceList = new String[numItems];
        } else {
            newChoiceList = oldChoiceList;
        }
        int i = 0;

        // The fill order must follow the same conditions as the counting above, or the array would
        // be left with a null entry or overrun.
        if (getStateManager().getConnectAttemptMade()){ // first priority is re-connect attempt from prior menu, if it exists
            newChoiceList[i++] = Strings.getStrings().get(24);            
        } else if (this.supportLastConnectedOption){ // but if user didn't make previous connection, last successful connection may exist
            newChoiceList[i++] = Strings.getStrings().get(1);
        }
        if (this.supportQuickConnectOption) {  // the quick connect list, if any
            newChoiceList[i++] = Strings.getStrings().get(2);
        }
        newChoiceList[i++] = Strings.getStrings().get(3);
        if (getStateManager().isAutoConnectEnabled())
            newChoiceList[i++] = Strings.getStrings().get(20);
         else 
            newChoiceList[i++] = Strings.getStrings().get(19);
        
        this.setChoiceList(newChoiceList);
    }
    public State selectMenuDisconnectedState(int selectedChoiceIndex) {
        State state = null;
        String [] choiceList = this.getChoiceList();
        if ( (selectedChoiceIndex < 0) || (selectedChoiceIndex > choiceList.length-1) ) {
            throw new IllegalArgumentException();
        }
        String selectedChoice = this.getChoiceList()[selectedChoiceIndex];
        // Each reconnect or quick-connect string is honored only while its flag or condition still
        // holds; otherwise matching falls through to the later branches and ends in
        // IllegalArgumentException if nothing matches.
        if ( (selectedChoice.equals(Strings.getStrings().get(1))) && (this.supportLastConnectedOption) ) {
            // connected successfully last time, thus attempt to connect last successful connection
            state = getStateManager().getConnectingToLastState();
        } else
        if ( (selectedChoice.equals(Strings.getStrings().get(24))) && getStateManager().getConnectAttemptMade()) {
            // retry the last attempt
            state = getStateManager().getConnectingState(
                    getStateManager().getLastAttemptedConnection(),
                    getStateManager().getMenuDisconnectedState());
        } else
        if ( (selectedChoice.equals(Strings.getStrings().get(2))) && (this.supportQuickConnectOption) ) {
            // Opens the device list built from the storage's quick-connect connectors.
            state = getStateManager().getShowingQuickConnectDeviceListState();
        }
        else if (selectedChoice.equals(Strings.getStrings().get(3))) {
            // Starts a neighborhood device search through the searching processing dialog.
            state = getStateManager().getSearchingForDeviceState();
        }
        else if (selectedChoice.equals(Strings.getStrings().get(20))){
            state = setAutoConnectEnabled(false, getStateManager().getMenuDisconnectedState());
        }
        else if (selectedChoice.equals(Strings.getStrings().get(19))){
            state = setAutoConnectEnabled(true, getStateManager().getMenuDisconnectedState());            
        }
        else {  // unknown
            throw new IllegalArgumentException();
        }
        return getStateManager().transition(this, state);
    }

    /**
     * Use as centralized logic to handle processing of autoconnect
     * 
     * @param autoConnectEnabled to set as enabled.
     * @param next state after setting message.
     * 
     * @return returns autoconnect setting message as state.
     */
    protected State setAutoConnectEnabled(boolean autoConnectEnabled, State next){
        // The setting is stored, in storage when present or else in the manager's field, before
        // the message state is built, so the menu rebuilt on return shows the new toggle label.
        getStateManager().setAutoConnectEnabled(autoConnectEnabled);
        return getStateManager().getAutoConnectSettingChangedMessageState(autoConnectEnabled, next);
    }
    
    protected void initShowingDeviceListStates() {
        // Both device lists use the disconnected menu as their back state.
        setBackState(getStateManager().getMenuDisconnectedState());
    }

    protected void startShowingDeviceListStates() {
        setTitle(Strings.getStrings().get(0));
        updateChoiceListShowingDeviceListStates();
    }

    /**
     * The connecting state receives this list as its follow-on for a failed connection, so a
     * failure returns the user to the same list.
     */
    public State selectShowingDeviceListStates(int selectedChoiceIndex) {
        IStreamConnector conn = getStreamConnectorShowingDeviceListStates(selectedChoiceIndex);
        if (conn == null) {
            throw new IllegalArgumentException();
        }
        State state = getStateManager().getConnectingState(conn, this);
        return getStateManager().transition(this, state);
    }

    protected void updateChoiceListShowingDeviceListStates() {
        // Entry i of the displayed names is the name of connector i in the Vector, and selection
        // relies on that same index.
        Vector connVec = getStreamConnectorListShowingDeviceListStates();
        String [] choiceList = new String[connVec.size()];
        for (int i=0; i <choiceList.length; i++) {
            IStreamConnector conn = (IStreamConnector) connVec.elementAt(i);
            choiceList[i] = conn.getName();
        }
        this.setChoiceList(choiceList);
    }

    protected IStreamConnector getStreamConnectorShowingDeviceListStates(int choice) {
        // The list is fetched again at selection time, and the index is checked and resolved
        // against this fresh list.
        Vector streamConnectorList = getStreamConnectorListShowingDeviceListStates();
        if ( (choice < 0) || (choice > streamConnectorList.size()-1) ) {
            throw new IllegalArgumentException();
        }
        return (IStreamConnector) streamConnectorList.elementAt(choice);
    }

    protected Vector getStreamConnectorListShowingDeviceListStates() {
        Vector streamConnectorList;
        // Discovered devices come from the lazily created device search; the quick-connect list
        // comes from storage through the StateManager.
        switch(stateType) {
            case SHOWING_DISCOVERED_DEVICE_LIST_STATE: {
                IDeviceSearch devSearch = getStateManager().getDeviceSearch();
                streamConnectorList = devSearch.getStreamConnectorList();
                break;
            }
            case SHOWING_QUICK_CONNECT_DEVICE_LIST_STATE: {
                streamConnectorList = getStateManager().getQuickStreamConnectorList();
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
        return streamConnectorList;
    }
}
