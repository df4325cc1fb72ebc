package com.ixrilia.zc.event;

/**
 * Receives the button presses and releases of a controller.
 */
public interface IButtonListener {

    /**
     * The event's game action comes from the controller's configuration.
     */
    void buttonPressed(ButtonEvent e);

    void buttonReleased(ButtonEvent e);
}
