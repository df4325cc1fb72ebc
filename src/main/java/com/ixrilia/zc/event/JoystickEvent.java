package com.ixrilia.zc.event;

import com.ixrilia.zc.Controller;

/**
 * The joystick event class represents a joystick position, given with the range the
 * controller's samples take.
 */
public final class JoystickEvent extends ControllerEvent {

    /**
     * Raw samples in the sender's range minX..maxX and minY..maxY. Listeners rescale them with
     * getScaledX and getScaledY.
     */
    private final int x;
    private final int y;
    private final int minX;
    private final int maxX;
    private final int minY;
    private final int maxY;

    /**
     * The joystick id is not kept: no listener asks for it.
     */
    public JoystickEvent(Controller source, int id, int x, int y,
            int minX, int maxX, int minY, int maxY) {
        super(source);
        this.x = x;
        this.y = y;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    /**
     * Returns the X position scaled to the range min..max.
     */
    public int getScaledX(int min, int max) {
        return scale(x, minX, maxX, min, max);
    }

    /**
     * Returns the Y position scaled to the range min..max; negative is up.
     */
    public int getScaledY(int min, int max) {
        return scale(y, minY, maxY, min, max);
    }
}
