package com.ixrilia.zc;

import java.util.Vector;

/**
 * Keeps the connection settings between runs, per controller id.
 */
public interface IStorage {

    /**
     * controllerIndex picks whose last connector is returned; several controllers keep separate
     * entries.
     */
    IStreamConnector getLastStreamConnector(int controllerIndex);

    void setLastStreamConnector(int controllerIndex, IStreamConnector connector);

    Vector<IStreamConnector> getQuickStreamConnectorList();

    boolean isAutoConnectEnabled();

    void setAutoConnectEnabled(boolean isAutoConnectEnabled);
}
