package com.ixrilia.zc.event;

/**
 * Receives the joystick positions of a controller.
 */
public interface IJoystickListener {

    /**
     * Positions arrive with their sample range; use the scaled getters for a fixed range.
     */
    void joystickMoved(JoystickEvent e);
}
