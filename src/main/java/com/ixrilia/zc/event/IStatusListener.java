package com.ixrilia.zc.event;

/**
 * Receives a controller's connection, disconnection and battery events.
 */
public interface IStatusListener {

    /**
     * Levels are in the controller's own unit, together with its maximum, warning and minimum
     * levels.
     */
    void batteryUpdate(BatteryEvent e);

    void connected(ControllerEvent e);

    void disconnected(DisconnectEvent e);
}
