package com.ixrilia.zc.ui;

import android.os.Looper;

import com.ixrilia.util.Strings;
import com.ixrilia.zc.Controller;
import com.ixrilia.zc.IDeviceSearch;
import com.ixrilia.zc.IProgressMonitor;
import com.ixrilia.zc.IStreamConnector;

import java.io.IOException;
import java.util.Vector;

/**
 * The state that indicates that the Ixrilia UI should show a
 * progress dialog.
 */

final class ProcessingDialogStateImpl extends ProcessingDialogState implements IProgressMonitor, Runnable {
    /**
     * Values of stateType; the constructor and start() pick the behaviour from it, and any other
     * value throws.
     */
    protected static final int CANCELING_DEVICE_SEARCH_STATE = 0;
    protected static final int CONNECTING_STATE = 1;
    protected static final int DISCONNECTING_STATE = 2;
    protected static final int SEARCHING_FOR_DEVICES_STATE = 3;

    private int stateType;

    private IStreamConnector connector;

    private State postFailMessageState;

    public ProcessingDialogStateImpl(StateManager stateManager, int stateType) {
        // The superclass constructor runs before stateType is set, so the init methods run only
        // afterwards.
        super(stateManager);

        this.stateType = stateType;
        switch (stateType) {
            case CANCELING_DEVICE_SEARCH_STATE:
                initCancelingDeviceSearchState();
                break;
            case CONNECTING_STATE:
                initConnectingState();
                break;
            case DISCONNECTING_STATE:
                initDisconnectingState();
                break;
            case SEARCHING_FOR_DEVICES_STATE:
                initSearchingForDevicesState();
                break;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Executed when the state is started.  Sets up the state according to
     * its type and starts the background thread that does the processing.
     * <P>
     * This method is not allowed to call the <code>transition</code> function
     * or a dead-lock will occur.
     */
    protected void start() {
        switch (stateType) {
            case CANCELING_DEVICE_SEARCH_STATE:
                startCancelingDeviceSearchState();
                break;
            case CONNECTING_STATE:
                startConnectingState();
                break;
            case DISCONNECTING_STATE:
                startDisconnectingState();
                break;
            case SEARCHING_FOR_DEVICES_STATE:
                startSearchingForDevicesState();
                break;
            default:
                throw new IllegalStateException();
        }
    }


    /**
     * The background thread that does the processing for this state.  It
     * waits until a listener is associated with this state before doing
     * any work, so the listener is notified of the progress.
     */
    public void run() {

        // Wait for one of the listeners to be initialized first
        while (this.getProcessingDialogStateListener() == null) {
            Thread.yield();
        }

        // Gives this worker thread a Looper; Looper.loop() below then services the messages
        // already queued when the work ends and returns, so the thread can finish.
        Looper.prepare();

        switch (stateType) {
            case CANCELING_DEVICE_SEARCH_STATE:
                runCancelingDeviceSearchState();
                break;
            case CONNECTING_STATE:
                runConnectingState();
                break;
            case DISCONNECTING_STATE:
                runDisconnectingState();
                break;
            case SEARCHING_FOR_DEVICES_STATE:
                runSearchingForDevicesState();
                break;
            default:
                throw new IllegalStateException();
        }
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
    
    // 
    // Canceling DeviceSearch State Specifics
    //
    
    /**
     * Nothing to initialize for this state.
     */
    protected void initCancelingDeviceSearchState(){
        // There is no init
    }

    protected void startCancelingDeviceSearchState() {
        
        // Returns to where the user came from: hidden if entered through startConnectionProcess,
        // else the disconnected menu.
        if(getStateManager().getEnteredUiViaStartConnectionProcess()) {
            this.setNextState(getStateManager().getHiddenState());
        } else {
            this.setNextState(getStateManager().getMenuDisconnectedState());
        }

        this.setTitle(Strings.getStrings().get(0));
        this.setMessage(Strings.getStrings().get(8));
        
        // Reset before the thread starts, since this state object is reused for each run.
        this.setDone(false);
        
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * Cancels the device search and waits until it has stopped.
     */
    protected void runCancelingDeviceSearchState() {
        try {
            IDeviceSearch devSearch = getStateManager().getDeviceSearch();
            devSearch.cancel();
            // Polls every 250 ms until the search reports that it has stopped.
            while (devSearch.isSearching()) {
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                }
            }
        } catch (IOException e) {
        } catch (Throwable t) {
        } finally {
            // Always marks done, even on failure, so the dialog can move on.
            setDone(true);
        }
    }
    
    // 
    // Connecting State Specifics
    //

    /**
     * Initalizes the CONNECTING_STATE of this object.  Currently
     * this implementation does nothing.
     */
    void initConnectingState() {
    }

    /**
     * Sets the IStreamConnector that will be connected to.  This value must be
     * valid before the start method is called.
     * @param connector the connector to connect to
     */
    void setStreamConnectorConnectingState(IStreamConnector connector) {
        this.connector = connector;
    }

    /**
     * Sets the State pointer that this object will go to after the
     * connection failed message dialog.
     * @param postFailMessageState the state after the failure message
     */
    void setPostFailMessageStateConnectingState(State postFailMessageState) {
        this.postFailMessageState = postFailMessageState;
    }

    protected void startConnectingState() {

        // Cleared before the thread starts, since this state object is reused for each attempt.
        this.setDone(false);

        // Set the title and message appropriately
        this.setTitle(Strings.getStrings().get(0));
        // connector must be set before start(); its name is used in the message.
        this.setMessage(Strings.getStrings().get(10, 
                new String[] {this.connector.getName()}));
        
        // Assumes failure with no exception; runConnectingState replaces this on success or with
        // the specific error.
        this.setNextState(getStateManager().getConnectionFailedMessageDialogState(null, this.postFailMessageState));
        
        Thread t = new Thread(this);
        t.start();
    }

    protected void runConnectingState() {
        try {

            final Controller c = getStateManager().getController();

            try {
                // Save off the attempted connection
                getStateManager().setLastAttemptedConnection(connector);
                c.connect(connector);
            } catch (SecurityException se) {
                
                // We have to catch the SecurityException separately.  Because
                // it derives from the RuntimeException base class, it cannot be
                // covered by the IOException
                // declaration, but it is thrown by the Controller.connect
                // method to indicate that the application does not have proper
                // permission.  We pass this exception to the connection
                // message dialog so that the exception message is displayed
                // as well.
                setNextState(getStateManager().getConnectionFailedMessageDialogState(
                        se, this.postFailMessageState));
            } catch (IOException ioe) {
                // If an IO Exception occurs, pass the error to be displayed
                setNextState(getStateManager().getConnectionFailedMessageDialogState(
                        ioe, this.postFailMessageState));
            }

            // Confirm that we have a proper connection
            if (c.isConnected()) {
                // Only a connection that succeeded becomes the last stream connector used for
                // reconnecting later.
                getStateManager().setLastStreamConnector(this.connector);
                setNextState(getStateManager().getConnectionWorkedMessageDialogState());
            }
        } catch (Throwable t) {
            // If any other errors occur, just show the connection failed message dialog
            setNextState(getStateManager().getConnectionFailedMessageDialogState(null, this.postFailMessageState));
        } finally {
            setDone(true);
        }
    }
    
    // 
    // Disconnecting State Specifics
    //
    
    void initDisconnectingState() {
    }

    protected void startDisconnectingState() {

        this.setDone(false);

        // Set the title appropriately
        this.setTitle(Strings.getStrings().get(0));

        // Requires that a last connector exists; its name is used in the message.
        IStreamConnector last = getStateManager().getLastStreamConnector();
        // Display the message dialog
        this.setMessage(Strings.getStrings().get(13, 
                new String[]{ last.getName() }));


        // Assume the disconnect fails until it is confirmed
        this.setNextState(getStateManager().getDisconnectFailedMessageDialogState());
        
        Thread t = new Thread(this);
        t.start();
    }

    protected void runDisconnectingState() {
        try {
            final Controller c = getStateManager().getController();

            // Success depends only on the isConnected check below, not on whether disconnect
            // threw.
            try {
                c.disconnect();
            } catch (IOException e) {
                // If an exception occurs, we just ignore it.
            }

            // Confirm that the controller is disconnected
            if (!c.isConnected()) {
                setNextState(getStateManager().getDisconnectWorkedMessageDialogState());
            }
        } catch (Throwable t) {
        } finally {
            // Always marks done so the user is never stuck on the progress dialog.
            setDone(true);
        }
    }
    
    // 
    // Searching for device State Specifics
    //

    void initSearchingForDevicesState() {
        // Set at construction, so this state can always be canceled.
        this.setCancelState(getStateManager().getCancelingDeviceSearchState());
    }

    protected void startSearchingForDevicesState() {

        this.setDone(false);

        // Set the title and message appropriately
        this.setTitle(Strings.getStrings().get(0));
        this.setMessage(Strings.getStrings().get(5));

        // If no devices are discovered, set the next thing to be shown as the
        // found no devices dialog
        this.setNextState(getStateManager().getFoundNoDevicesDialogState());
        
        Thread t = new Thread(this);
        t.start();
    }

    protected void runSearchingForDevicesState() {
        try {

            IDeviceSearch devSearch = getStateManager().getDeviceSearch();

            try {
                // Do the search with this implementation of IProgressMonitor
                devSearch.findDevices(this);

                // If devices exist, then the next state is to show the
                // discovered device list.  If not, the next state was
                // already set to show the found no devices dialog
                Vector devList = devSearch.getStreamConnectorList();
                // A null or empty list leaves the no-devices dialog as the next state.
                if (devList != null && devList.size() > 0) {
                    this.setNextState(getStateManager().getShowingDiscoveredDeviceListState());
                }

            } catch (SecurityException se) {
                // We have to catch the SecurityException separately.  Because
                // it derives from the RuntimeException base class, it cannot be
                // covered by the IOException
                // declaration, but it is thrown by the
                // DeviceSearch.findDevices method to indicate that the
                // application does not have proper permission.  We pass this
                // exception to the connection message dialog so that the
                // exception message is displayed as well.
                setNextState(getStateManager().getDeviceSearchErrorMessageState(
                        se));
            } catch (IOException ioe) {
                // If an IO Excpetion occurs, pass the error to be displayed
                setNextState(getStateManager().getDeviceSearchErrorMessageState(
                        ioe));
            }
        } catch (Throwable t) {
            // If any other errors occur, just pass them up as a message dialog
            setNextState(getStateManager().getDeviceSearchErrorMessageState(t));
        } finally {
            // The processing is now done, so set the processing state as done
            setDone(true);
        }
    }
    
    // 
    // IProgressMonitor implementation
    //

    /**
     * This allows the message to be changed dynamically
     * @param msg the new message
     */
    public void setMessage(final String msg) {
        // Public here to satisfy IProgressMonitor; the base method is package-private and
        // synchronized.
        super.setMessage(msg);
    }
}
