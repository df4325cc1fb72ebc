package com.ixrilia.zc.event;

import com.ixrilia.zc.Controller;

/**
 * An event related to Controller disconnects. An event of this type is
 * generated whenever a controller disconnects. This allows an app to respond
 * to disconnect events for housekeeping purposes and quickly respond to
 * disconnects.
 */
public class DisconnectEvent extends ControllerEvent {
    
    /**
     * Fixed at construction; a single event never changes between expected and unexpected.
     */
    private final boolean isUnexpected;

    /**
     * Constructs a new <code>DisconnectEvent</code> from the given Controller
     * <code>source</code> object. The source object <code>source</code> is defined to 
     * be the object on which the event originally occurred.
     * 
     * @param source The source that originated this event.
     * 
     * @param isUnexpected A value indicating whether or not this was an
     * unexpected disconnect that occurred for some reason not initiated by the
     * user or the application.
     */
    public DisconnectEvent(Controller source, boolean isUnexpected) {
        super(source);
        this.isUnexpected = isUnexpected;
    }
    
    /**
     * Returns a value indicating whether this was an unexpected disconnect
     * that occurred for some reason not initiated by the user or the
     * application.
     * 
     * @return <code>true</code> if this was an unexpected disconnect. 
     * <code>false</code> otherwise.
     */
    public boolean isUnexpected() {
        return this.isUnexpected;
    }

}
