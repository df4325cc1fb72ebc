package com.ixrilia.zc.ui;

import com.ixrilia.util.Strings;

/**
 * The state that indicates that the Ixrilia UI should show a message
 * dialog.
 */
public class MessageDialogState extends State {
    
    /**
     * Only these two types are defined; setDialogType stores any int without checking it.
     */
    public static final int INFO_TYPE = 0;
    public static final int WARNING_TYPE = 1;
    
    /**
     * Value indicating that the Ixrilia UI should not dismiss the dialog
     * based on a timeout.  The UI should only dismiss the dialog when
     * a user action occurs.
     */
    public static final long NO_TIMEOUT = -1;
    
    /**
     * The default miliseconds timeout.  This is the amount of time the
     * Ixrilia UI should leave the dialog up before dismissing it, regardless
     * of how many user input events there are.
     */
    public static final long DEFAULT_TIMEOUT = 2000;

    private int dialogType;
    private String message;
    private State nextState;
    /**
     * Every new dialog starts with the default 2000 ms timeout until setTimeoutMS changes it.
     */
    private long timeoutMS = DEFAULT_TIMEOUT;

    /**
     * Creates a new state in the Ixrilia finite state machine
     * 
     * @param stateManager the object that manages the Ixrilia
     * finite state machine
     */
    MessageDialogState(StateManager stateManager) {
        super(State.MESSAGE_DIALOG_STATE, stateManager);
    }
    
    /**
     * Returns the type of the dialog.  The type values supported
     * by this version are INFO_TYPE and WARNING_TYPE.
     * 
     * @return the type of the dialog
     */
    public int getDialogType() {
        return dialogType;
    }

    /**
     * Sets the type of the dialog.  The type values supported
     * by this version are INFO_TYPE and WARNING_TYPE.
     * 
     * @param type the new type of the dialog
     */
    void setDialogType(int type) {
        this.dialogType = type;
    }

    /**
     * Returns the message this state should show to the end user
     * @return the message to show
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the message that the Ixrilia UI should show to the end user
     * @param message the message to show
     */
    void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the next state the state machine should move into when an
     * event occurs that indicates the user is done with the message.
     * 
     * @param state the next state after the message receives a next
     * event.
     */
    void setNextState(State state) {
        // dismiss() transitions to whatever was set here, so this must be set before the dialog is
        // shown.
        this.nextState = state;
    }

    /**
     * Called by the Ixrilia UI to indicate that the UI should take
     * on the state set by the <code>setNextState</code>
     * method.
     * 
     * @return the next state that Ixrilia control's finite state
     * machine should move into based on a user event that indicates
     * that the user is finished with the message
     */
    public State dismiss() {
        return getStateManager().transition(this, nextState);
    }

    /**
     * Returns the number of miliseconds after the dialog is displayed that 
     * the Ixrilia UI should dismiss the dialog with regards to user events.
     * 
     * @return the number of miliseconds until the Ixrilia UI should 
     * dismiss the dialog with regards to user events.
     * 
     * @see #NO_TIMEOUT
     * @see #DEFAULT_TIMEOUT
     */
    public long getTimeoutMS() {
        return timeoutMS;
    }

    /**
     * Sets the number of miliseconds after the dialog is displayed that 
     * the Ixrilia UI should dismiss the dialog with regards to user events.
     * 
     * @param timeoutMS the number of miliseconds until the Ixrilia
     * UI should dismiss the dialog with regards to user events.
     * 
     * @see #NO_TIMEOUT
     * @see #DEFAULT_TIMEOUT
     */
    void setTimeoutMS(final long timeoutMS) {
        // Stored without validation; NO_TIMEOUT (-1) is the only negative value given a meaning.
        this.timeoutMS = timeoutMS;
    }
    
    /**
     * Returns the message that should be associated with the dismiss command.
     * 
     * @return message that should be associated with the dismiss command.
     */
    public String getDismissCommandMessage() {
        // Looked up on every call, so the current string table decides the text.
        return Strings.getStrings().get(16);
    }
}
