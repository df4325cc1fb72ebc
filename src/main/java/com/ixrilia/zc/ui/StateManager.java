package com.ixrilia.zc.ui;

import com.ixrilia.util.Strings;
import com.ixrilia.zc.Controller;
import com.ixrilia.zc.DeviceFactory;
import com.ixrilia.zc.IDeviceSearch;
import com.ixrilia.zc.IStorage;
import com.ixrilia.zc.IStreamConnector;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Used to transition between the various user interface states.
 * There is one instance per controller.
 *<p>
 * These states may be either screens displayed
 * via a standard screen dialog, or a processing dialog showing a
 * progress indicator like an hour-glass.
 *<p>
 * Concrete classes extending the ({@link State State}) class are responsible for
 * user interface management while the StateManager is responsible for
 * controlling the flow between each of the states.
 *
 */
public final class StateManager {

    /**
     * Controller to StateManager map.
     */
    private static Hashtable controller2manager = new Hashtable(1);

    /**
     * State when currently running in hidden mode.
     */
    private HiddenState hiddenState;

    /**
     * Menu state used when no controller is connected.
     */
    private UserChoiceStateImpl menuDisconnectedState;

    /**
     * Menu state used when a controller is connected.
     */
    private UserChoiceStateImpl menuConnectedState;

    /**
     * State where the user is shown the quick connect device (list) and be given the
     * option to choose the device and connect to it.
     */
    private UserChoiceStateImpl showingQuickConnectDeviceListState;

    /**
     * State which searches for any/all device(s) in the neighborhood.
     */
    private ProcessingDialogStateImpl searchingForDeviceState;

    /**
     * State which cancels any search for devices in the neighborhood.
     */
    private ProcessingDialogStateImpl cancelingDeviceSearchState;

    /**
     * State where the user is shown the devices discovered and allowed
     * to choose the device and attempt connection.
     */
    private UserChoiceStateImpl showingDiscoveredDeviceListState;

    /**
     * The connecting state, when attempting to connect to
     * a device.
     */
    private ProcessingDialogStateImpl connectingState;

    /**
     * The disconnecting state, when attempting to disconnect
     * from device.
     */
    private ProcessingDialogStateImpl disconnectingState;

    /**
     * The current user interface state.
     */
    private State currentState;

    /**
     * The controller this manager serves; also the key it is stored under in the
     * controller-to-manager map.
     */
    private Controller controller;

    private IDeviceSearch deviceSearch;

    /**
     * Starts true, so before any setter runs the back command of the menus reads string 17 instead
     * of 18.
     */
    private boolean enteredUiViaStartConnectionProcess = true;

    /**
     * Non-null only while a failed or pending connect attempt should be offered for retry; its
     * presence alone drives getConnectAttemptMade.
     */
    private IStreamConnector attemptedConnection = null;

    /**
     * Used only when no storage was supplied; with storage the setting is read from and written to
     * storage instead.
     */
    boolean autoConnectEnabled = true;

    /**
     * Fallback holder for the last connector when storage is null; ignored whenever storage is
     * present.
     */
    IStreamConnector lastConnector = null;

    private IStorage storage;

    /**
     * True only when the most recent setLastStreamConnector switched auto-connect on by itself, so
     * the success dialog can chain the notice about it.
     */
    private boolean wasAutoConnectAutoEnabled = false;

    /**
     * Used by the {@link UserChoiceStateImpl UserChoiceStateImpl}.
     *
     * @return the value of the flag.
     */
    boolean getEnteredUiViaStartConnectionProcess() {
        return enteredUiViaStartConnectionProcess;
    }

    /**
     * Sets the flag and clears the last attempted connection.
     *
     * @param value Set the entered via start connection process.
     */
    void setEnteredUiViaStartConnectionProcess(boolean value) {
        enteredUiViaStartConnectionProcess = value;
        // Changing how the UI was entered discards any pending retry, so the disconnected menu
        // drops its retry entry.
        setLastAttemptedConnection(null);
    }

    boolean getConnectAttemptMade() {
        return attemptedConnection != null;
    }

    void setLastAttemptedConnection(IStreamConnector sc) {
        this.attemptedConnection = sc;
    }

    IStreamConnector getLastAttemptedConnection() {
        return attemptedConnection;
    }

    /**
     * Returns the state manager of the given controller, creating one without
     * storage if none exists yet.
     * <p>
     * There is only one instance of the UI state manager per controller.
     *
     * @return Get the UI state manager which handles transitions between the
     * various UI states for the specified controller.
     */
    public static StateManager getStateManager(Controller controller) {
        // The first overload to run for a controller wins: a later call with storage returns the
        // existing manager and the storage is ignored.
        StateManager manager = (StateManager)controller2manager.get(controller);
        if (manager == null) {
            manager = new StateManager(controller);
            controller2manager.put(controller, manager);
        }
        return manager;
    }

    /**
     * Returns the state manager of the given controller, creating one with the
     * given storage if none exists yet.
     * <p>
     * There is only one instance of the UI state manager per controller.
     *
     * @return Get the UI state manager which handles transitions between the
     * various UI states for the specified controller.
     */
    public static StateManager getStateManager(Controller controller, IStorage storage) {
        StateManager manager = (StateManager)controller2manager.get(controller);
        if (manager == null) {
            manager = new StateManager(controller, storage);
            controller2manager.put(controller, manager);
        }
        return manager;
    }

    /**
     * Return the controller menu name.
     *
     * @return the string representing the Controller name.
     */
    public String getControllerMenuName() {
        // Index 0 of the string table doubles as the title of every dialog built here.
        return Strings.getStrings().get(0);
    }

    /**
     * Creates the state manager and transitions to the hidden state.
     *
     * @param controller The controller.
     * @param storage An implementation of IStorage used for storing and retrieving persistent information, or null.
     */
    private StateManager(Controller controller, IStorage storage) {
        this.controller = controller;
        this.storage = storage;
        // The constructor starts the hidden state before any other call, with null as the expected
        // current state since currentState is still unset.
        this.transition(null, getHiddenState());
    }

    /**
     * Creates the state manager without storage.
     *
     * @param controller The controller.
     */
    private StateManager(Controller controller) {
        this(controller, null);
    }

    /**
     * @return Return the controller for the UI state manager.
     */
    Controller getController() {
        return controller;
    }

    /**
     * Lazily obtains the {@link IDeviceSearch IDeviceSearch} from the device factory.
     *
     * @return Get the DeviceSearch.
     */
    IDeviceSearch getDeviceSearch() {
        if (deviceSearch == null) {
            // Fetched once and cached, so the discovered device list keeps reading from the same
            // search object.
            deviceSearch = DeviceFactory.getDeviceSearch();
        }
        return deviceSearch;
    }

    /**
     * @return Get the current user interface state.
     */
    public State getCurrentState() {
        return currentState;
    }
    
    public boolean isAutoConnectEnabled() {
        return storage != null ? storage.isAutoConnectEnabled() : this.autoConnectEnabled;
    }
    
    public void setAutoConnectEnabled(boolean autoConnectEnabled) {
        if (storage != null)
            storage.setAutoConnectEnabled(autoConnectEnabled);
        else
            this.autoConnectEnabled = autoConnectEnabled;
    }

    IStreamConnector getLastStreamConnector() {
        // Storage keys the last connector by controller id, so several controllers can share one
        // storage without mixing entries.
        return storage != null ? storage.getLastStreamConnector(controller.getId()) : lastConnector;
    }

    void setLastStreamConnector(IStreamConnector connector) {
        IStreamConnector oldLastConnector;
        if (storage != null){
            // The old value is read before it is overwritten so the two URIs can be compared
            // below.
            oldLastConnector = storage.getLastStreamConnector(controller.getId());
            storage.setLastStreamConnector(controller.getId(), connector);
        } else {
            oldLastConnector = lastConnector;
            lastConnector = connector;
        }
        // Reset on every call so the flag only describes the latest connection.
        wasAutoConnectAutoEnabled = false;
        // Connecting to a different device turns auto-connect back on.
        if (!isAutoConnectEnabled()){
            try {
            // A null connector throws NullPointerException here when an old connector exists and
            // auto-connect is off. URIs are compared ignoring case, so "ABC" and "abc" count as
            // the same device and leave the setting unchanged.
            if ( ((null == oldLastConnector) || (!oldLastConnector.getUri().equalsIgnoreCase(connector.getUri())))){
                // If the URI lookup throws IOException, auto-connect stays off and the flag stays
                // false.
                setAutoConnectEnabled(true);
                wasAutoConnectAutoEnabled = true;
            }
            } catch (IOException e) {
                
            }
        }
    }

    boolean hasLastStreamConnector() {
        return (getLastStreamConnector() != null) ? true : false;
    }

    Vector getQuickStreamConnectorList() {
        // Without storage there is no quick-connect list, so that menu entry is never offered.
        return storage != null ? storage.getQuickStreamConnectorList() : null;
    }

    boolean hasQuickStreamConnectorList() {
        Vector vec = getQuickStreamConnectorList();
        return ((vec != null) && (vec.size() > 0)) ? true : false;
    }


    State getHiddenState() {
        if (this.hiddenState == null) {
            this.hiddenState = new HiddenState(this);
        }
        return this.hiddenState;
    }

    /**
     * @return return an instance of the "menu zee disconnected state".
     */
    State getMenuDisconnectedState() {
        if (this.menuDisconnectedState == null) {
            this.menuDisconnectedState = new UserChoiceStateImpl(this, UserChoiceStateImpl.MENU_DISCONNECTED_STATE);
        }
        return this.menuDisconnectedState;
    }

    /**
     * @return return an instance of the "menu zee connected state".
     */
    State getMenuConnectedState() {
        if (this.menuConnectedState == null) {
            this.menuConnectedState = new UserChoiceStateImpl(this, UserChoiceStateImpl.MENU_CONNECTED_STATE);
        }
        return this.menuConnectedState;
    }

    /**
     * @return Return the showing quick connect device list state.
     */
    State getShowingQuickConnectDeviceListState() {
        if (this.showingQuickConnectDeviceListState == null) {
            this.showingQuickConnectDeviceListState = new UserChoiceStateImpl(this, UserChoiceStateImpl.SHOWING_QUICK_CONNECT_DEVICE_LIST_STATE);
        }
        return this.showingQuickConnectDeviceListState;
    }

    /**
     * @return Return the searching for devices state.
     */
    State getSearchingForDeviceState() {
        if (this.searchingForDeviceState == null) {
            // The numbers passed here select which processing dialog is built: 3 search, 0 cancel
            // search, 1 connect, 2 disconnect.
            this.searchingForDeviceState = new ProcessingDialogStateImpl(this, 3);
        }
        return this.searchingForDeviceState;
    }

    /**
     * @return Return the cancel searching for devices state.
     */
    State getCancelingDeviceSearchState() {
        if (this.cancelingDeviceSearchState == null) {
            this.cancelingDeviceSearchState = new ProcessingDialogStateImpl(this, 0);
        }
        return this.cancelingDeviceSearchState;
    }

    /**
     * @return Return the showing discovered device list state.
     */
    State getShowingDiscoveredDeviceListState() {
        if (this.showingDiscoveredDeviceListState == null) {
            this.showingDiscoveredDeviceListState = new UserChoiceStateImpl(this, UserChoiceStateImpl.SHOWING_DISCOVERED_DEVICE_LIST_STATE);
        }
        return this.showingDiscoveredDeviceListState;
    }

    /**
     * @return Return the disconnecting state.
     */
    State getDisconnectingState() {
        if (this.disconnectingState == null) {
            this.disconnectingState = new ProcessingDialogStateImpl(this, 2);
        }
        return this.disconnectingState;
    }

    /**
     * Transition between the specified states.
     * Note that <code>oldState</code> is verified to be the current state.
     *
     * @param oldState The expected current state.
     * @param newState The new state to transition to.
     * @return Return the new current state
     * @throws IllegalStateException if <code>oldState</code> is not
     * the current state.
     */
    State transition(State oldState, State newState) {
        // Reference comparison: a stale state object whose step came after another transition is
        // rejected instead of overwriting the current state.
        if (oldState != this.currentState) {
            throw new IllegalStateException();
        }
        // start runs before currentState is set, so a start that throws leaves the previous state
        // current.
        newState.start();
        this.currentState = newState;
        return newState;
    }

    /**
     * @param connector The specific connector to connect to.
     * @param state Follow on state if the connection fails
     *
     * @return Return the connecting state.
     */
    State getConnectingState(IStreamConnector connector, State state) {
        if (this.connectingState == null) {
            this.connectingState = new ProcessingDialogStateImpl(this, 1);
        }
        // The one connecting state is shared, so each call overwrites the connector and the
        // failure follow-up of the previous caller.
        connectingState.setPostFailMessageStateConnectingState(state);
        connectingState.setStreamConnectorConnectingState(connector);
        return connectingState;
    }

    /**
     * @return Return the connecting-to-last device state.
     */
    State getConnectingToLastState() {
        return getConnectingState(
                getLastStreamConnector(),
                getMenuDisconnectedState());
    }

    /**
     * @return Return the connection worked state.
     */
    State getConnectionWorkedMessageDialogState() {
        // Message dialogs are built fresh on every call rather than cached, since their text
        // depends on the current connector.
        MessageDialogState mds = new MessageDialogState(this);
        // 2000 ms auto-dismiss for success notices; the error and notice dialogs use -1 instead.
        mds.setTimeoutMS(2000L);
        mds.setDialogType(0);

        mds.setTitle(Strings.getStrings().get(0));

        // Needs a last connector to be set; a null one throws NullPointerException at getName.
        IStreamConnector conn = getLastStreamConnector();
        mds.setMessage(Strings.getStrings().get(
                11,
                new  String [] {conn.getName()}));

        // Chains a second dialog telling the user auto-connect was switched back on, before
        // returning to hidden.
        if (wasAutoConnectAutoEnabled){
          mds.setNextState(getAutoConnectAutoEnableMessageDialogState());  
        } else {
          mds.setNextState(getHiddenState());
        }
        
        return mds;
    }
    
    private State getAutoConnectAutoEnableMessageDialogState(){
        MessageDialogState mds = new MessageDialogState(this);
        mds.setTimeoutMS(-1L);
        mds.setDialogType(0);

        mds.setTitle(Strings.getStrings().get(0));

        // auto-connect enabled message
        mds.setMessage(Strings.getStrings().get(21));

        mds.setNextState(getHiddenState());        
        
        return mds;
    }

    /**
     * @param ex the exception thrown when the connection did not work.
     * @param afterFatalErrorState the state to transition to after the message.
     * @return Return the connection failed state.
     */
    State getConnectionFailedMessageDialogState(Throwable ex, State afterFatalErrorState) {

        MessageDialogState mds = new MessageDialogState(this);
        mds.setTimeoutMS(-1L);
        mds.setDialogType(1);

        mds.setTitle(Strings.getStrings().get(0));
        String message;
        // Security failures get their own text (27); every other failure, including null, shows
        // the generic text 12.
        if (ex instanceof java.lang.SecurityException) {
            message = Strings.getStrings().get(27);
        } else {
            message = Strings.getStrings().get(12);
        }
        mds.setMessage(message);
        mds.setNextState(afterFatalErrorState);
        return mds;
    }

    /**
     * @return Return the disconnect worked state.
     */
    State getDisconnectWorkedMessageDialogState() {
        MessageDialogState mds = new MessageDialogState(this);
        mds.setTimeoutMS(2000L);
        mds.setDialogType(0);

        mds.setTitle(Strings.getStrings().get(0));

        // Same precondition as the success dialog: a last connector must exist.
        IStreamConnector conn = getLastStreamConnector();
        mds.setMessage(Strings.getStrings().get(
                14,
                new  String [] {conn.getName()}));

        mds.setNextState(getMenuDisconnectedState());
        return mds;
    }

    /**
     * @return Return the disconnect failed state.
     */
    State getDisconnectFailedMessageDialogState() {
        MessageDialogState mds = new MessageDialogState(this);
        mds.setTimeoutMS(-1L);
        mds.setDialogType(1);

        mds.setTitle(Strings.getStrings().get(0));
        mds.setMessage(Strings.getStrings().get(15));
        mds.setNextState(getMenuConnectedState());
        return mds;
    }

    /**
     * @return Return the found no devices state.
     */
    State getFoundNoDevicesDialogState() {
        MessageDialogState mds = new MessageDialogState(this);
        mds.setTimeoutMS(-1L);
        mds.setDialogType(1);

        mds.setTitle(Strings.getStrings().get(0));
        mds.setMessage(Strings.getStrings().get(9));
        mds.setNextState(getMenuDisconnectedState());
        return mds;
    }

    /**
     * @param ex the error
     * @return Get the search for device error (message) state.
     */
    State getDeviceSearchErrorMessageState(Throwable ex) {
        MessageDialogState mds = new MessageDialogState(this);
        mds.setTimeoutMS(-1L);
        mds.setDialogType(1);

        mds.setTitle(Strings.getStrings().get(0));
        mds.setNextState(getMenuDisconnectedState());

        String message;
        // Security errors map to 26 and all others to 25, mirroring the connection-failed dialog.
        if (ex instanceof java.lang.SecurityException) {
            message = Strings.getStrings().get(26);
        } else {
            message = Strings.getStrings().get(25);
        }
        mds.setMessage(message);
        return mds;        
    }

    State getCustomMessageDialogState(String message, State next){
        MessageDialogState mds = new MessageDialogState(this);
        mds.setTimeoutMS(-1L);
        mds.setDialogType(0);
        mds.setTitle(Strings.getStrings().get(0));
        mds.setMessage(message);
        mds.setNextState(next);
        return mds;
    }

    State getAutoConnectSettingChangedMessageState(boolean autoConnectEnabled, State next){
        // auto-connect enabled / disabled messages
        return autoConnectEnabled ? 
            getCustomMessageDialogState(Strings.getStrings().get(21), next) 
            :  getCustomMessageDialogState(Strings.getStrings().get(22), next);
    }

    State getUnexpectedDisconnectMessageDialogState(){
        return getCustomMessageDialogState(
            Strings.getStrings().get(30), 
            getMenuDisconnectedState());
    }
}
