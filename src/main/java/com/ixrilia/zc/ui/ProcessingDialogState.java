package com.ixrilia.zc.ui;

import com.ixrilia.util.Strings;

/**
 * The state that indicates that the Ixrilia UI should show a
 * progress dialog.
 */
public abstract class ProcessingDialogState extends State {
    /**
     * Volatile because the background worker thread sets these values while the UI thread reads
     * them.
     */
    private volatile boolean isDone;
    private volatile String message;
    private State nextState;
    private State cancelState;
    private volatile IProcessingDialogStateListener listener;

    /**
     * Creates a new state in the Ixrilia finite state machine
     * 
     * @param stateManager the object that manages the Ixrilia
     * finite state machine
     */
    ProcessingDialogState(StateManager stateManager) {
        super(State.PROCESSING_DIALOG_STATE, stateManager);
    }

    /**
     * Returns a string representing the message that should be displayed
     * to the user along with the progress bar.  This function returns
     * the message that is currently set.
     * 
     * @return A string representing the message that should be displayed
     * to the user along with the progress bar.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the message associated with the state.
     * @param message the new message
     */
    synchronized void setMessage(String message) {
        this.message = message;
        
        // If we already have a listener, notify it that the message changed
        // so that it can update the UI accordingly.
        if (listener != null) {
            // Called while holding this object's lock, so the listener runs on the caller's
            // thread, often the worker thread.
            listener.messageUpdated(this, message);
        }
    }

    /**
     * Returns the value indicating whether the processing has completed.
     * 
     * @return the value indicating whether the processing has completed.
     */
    public boolean isDone() {
        return isDone;
    }

    /**
     * Sets the value indicating whether the processing has completed.  When
     * set to done, the listener, if any, is notified.
     *  
     * @param isDone the new value indicating whether the processing has 
     * completed
     */
    synchronized void setDone(boolean isDone) {
        this.isDone = isDone;
        
        // If our state is done, and there is a listener, call the listener's
        // processingDone method.  This should prompt it to update the UI
        // accordingly
        if (listener != null && isDone) {
            listener.processingDone(this);
        }
    }

    /**
     * Returns a value indicating whether the processing that this state is
     * undertaking can be canceled.
     * 
     * @return <code>true</code> if the processing can be canceled,
     * <code>false</code> otherwise.
     */
    public boolean canCancel() {
        // A state can be canceled only if a cancel state has been set.
        return cancelState != null;
    }
    
    /**
     * Sets the next state that will be redirected too if the user cancels
     * the processing that this state is undertaking.
     * 
     * @param cancelState the state to redirect to if the user cancels
     * the processing state.
     */
    void setCancelState(State cancelState) {
        this.cancelState = cancelState;
    }

    /**
     * Indicates that the user wishes to cancel the current processing action
     * and go to the state set by the <code>setCancelState</code>
     * method.
     * 
     * @return the state set by <code>setCancelState</code>
     */
    public synchronized State cancel() {
        if (!canCancel()) {
            throw new IllegalStateException();
        }

        // Cleared first so the old UI gets no more callbacks from the worker after the transition.
        setProcessingDialogStateListener(null);
        return getStateManager().transition(this, cancelState);
    }

    /**
     * Sets the next state of this processing state.  The next state is a state
     * that the state machine will move into if a next is requested and isDone returns
     * <code>true</code>.
     * 
     * @param nextState the next state of this processing state
     */
    void setNextState(State nextState) {
        this.nextState = nextState;
    }
    
    /**
     * Moves the state machine into the next state of this processing state.
     * This is only allowed once <code>isDone()</code> returns
     * <code>true</code>.
     * 
     * @return the next state of this processing state
     */
    public State next() {
        // Calling next() before processing has finished throws IllegalStateException.
        if (!isDone()) {
            throw new IllegalStateException();
        }
        setProcessingDialogStateListener(null);
        return getStateManager().transition(this, nextState);
    }
    
    /**
     * Sets the listener associated with the processing state
     * 
     * @param listener the new listener associated with the
     * processing state
     */
    public synchronized void setProcessingDialogStateListener(IProcessingDialogStateListener listener) {
        this.listener = listener;
        
        // We've set the listener, so its UI has not been updated.  Call
        // the listener's messageUpdated method to set the UI up.  If the
        // state is done, also call processingDone.
        if (listener != null) {
            listener.messageUpdated(this, message);
            if (isDone) {
                listener.processingDone(this);
            }
        }
    }
    
    
    /**
     * Returns the listener associated with the processing state
     * 
     * @return the listener associated with the processing state, which
     * by default is <code>null</code>
     */
    synchronized IProcessingDialogStateListener getProcessingDialogStateListener() {
        return listener;
    }
    
    /**
     * Returns the message that should be associated with the cancel command.
     * 
     * @return message that should be associated with the cancel command.
     */
    public String getCancelCommandMessage() {
        return Strings.getStrings().get(17);
    }    
}
