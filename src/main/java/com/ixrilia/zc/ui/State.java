package com.ixrilia.zc.ui;

/**
 * The State class is the base class for all the states in the Ixrilia
 * state machine.  The Ixrilia UI is actually a state machine, so the API
 * was designed that way.  This class represents the abstract base class
 * of the 4 types of states, although only derived types of this class can
 * be instantiated.  The <code>StateManager</code> class actually constructs
 * versions of these objects and passes them out for use.
 * <P>
 * The functionality provided allows application-developers the ability to
 * customize their user interface to their liking.
 * <P>
 * Developer can check to see what type of state is currently active
 * and extract the appropriate properties of that object.
 */
public abstract class State {
    
    /**
     * The state machine is in a hidden state, where no dialogs should be
     * displayed.  This is an indication to the various UIs that their
     * visible state should be hidden and that the Ixrilia control's UI
     * should only be visible in certain limited ways (e.g. no Ixrilia
     * options default menu, no Ixrilia messages, no Ixrilia screens)
     */
    public static final int HIDDEN_STATE = 0;
    
    /**
     * The state machine is presenting the user with a choice.
     */
    public static final int USER_CHOICE_STATE = 1;

    /**
     * The state machine is in a processing state, where a progress 
     * message is being shown to the user.
     */
    public static final int PROCESSING_DIALOG_STATE = 2;

    /**
     * The state machine is in the state of displaying a message
     * dialog to the user.
     */
    public static final int MESSAGE_DIALOG_STATE = 3;

    /**
     * One of the four type constants below, fixed at construction.
     */
    private int stateType;
    /**
     * null until a subclass sets a title.
     */
    private String title = null;
    private StateManager stateManager;
    
    protected State(int stateType, StateManager stateManager) {
        this.stateType = stateType;
        this.stateManager = stateManager;
    }
    
    /**
     * returns the type of the current state.
     * <P>
     * Currently available states are:
     * <UL>
     * <LI>    HIDDEN_STATE 
     * <LI>    USER_CHOICE_STATE 
     * <LI>    PROCESSING_DIALOG_STATE  
     * <LI>    MESSAGE_DIALOG_STATE
     * </UL>
     */
    public int getStateType() {
        return stateType;
    }
    
    /**
     * returns a pointer to the stateManager associated with the current
     * State.
     * @return pointer to the stateManager associated with the current
     * State.
     */
    protected StateManager getStateManager() {
        return this.stateManager;
    }
    
    /**
     * Subclasses should override this function and place code that is to be
     * executed when the state is started.  For example, subclasses can start
     * threads in this method that will take action based on the destionation
     * state.
     * <P>
     * This method is not allowed to call the <code>transition</code> function
     * through the stateManager object or a dead-lock will occur.
     */
    protected void start() {
    }

    /**
     * returns a suggested title associated with the state.
     * @return suggested title associated with the state.
     */
    public final String getTitle() {
        return title;
    }
    
    /**
     * sets the current title to <code>title</code>.
     * @param title the new title
     */
    void setTitle(String title) {
        this.title = title;
    }    
}
