package com.ixrilia.zc.event;

import com.ixrilia.zc.Controller;

/**
 * The button event class represents an event that is generated
 * when a button is either pressed or released.
 */
public final class ButtonEvent extends ControllerEvent {
    /**
     * Both fields are fixed at construction, so an event's mapping never changes after it is
     * dispatched.
     */
    private final int buttonID;
    private final int gameAction;
    
    /**
     * Construct a new <code>ButtonEvent</code> from the given source
     * object. The source object <code>source</code> is defined to 
     * be the object on which the event originally occurred. The 
     * button ID refers to the button that the event is related to.
     * This is the constructor to call if the button ID to
     * game action mapping is desired. 
     *
     * @param source the source that produced the event.
     * 
     * @param buttonID the ID of the button that this event is
     * related to.
     */
    public ButtonEvent(Controller source, int buttonID) {
        super(source);
        this.buttonID = buttonID;
        // Looks up the mapping through the controller's configuration at construction time, so
        // source must not be null, and a later configuration change does not alter this event.
        this.gameAction = source.getConfiguration().getButtonGameAction(buttonID);
    }
    
    /**
     * Construct a new <code>ButtonEvent</code> from the given source
     * object. The source object <code>source</code> is defined to 
     * be the object on which the event originally occurred. The
     * buttonID and gameAction values refer to the button that the event is
     * related to. This constructor should be used to override the
     * built-in button ID to game action mapping.
     *
     * @param source the source that produced the event.
     * 
     * @param buttonID the ID of the button that this event is
     * related to.
     *
     * @param gameAction the game action for the button.
     */
    public ButtonEvent(Controller source, int buttonID, int gameAction) {
        super(source);
        this.buttonID = buttonID;
        // The given game action is stored as is, with no check against the controller's
        // configuration.
        this.gameAction = gameAction;
    }
    
    /**
     * Returns the ID code for the button that this event is related to.
     * 
     * @return the ID code for the button that this event is related to.
     */
    public int getButtonID() {
        return this.buttonID;
    }
    
    /**
     * Returns the game action for the button that this event is related to.
     * 
     * @return the game action for the button that this event is related to.
     */
    public int getButtonGameAction() {
        return this.gameAction;
    }
}
