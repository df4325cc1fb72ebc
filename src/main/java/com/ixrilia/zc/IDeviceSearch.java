package com.ixrilia.zc;

import java.io.IOException;
import java.util.Vector;

/**
 * Finds the controller devices that can be connected to.
 */
public interface IDeviceSearch {

    /**
     * Progress text goes to progMonitor; found connectors are then read from
     * getStreamConnectorList.
     */
    void findDevices(IProgressMonitor progMonitor) throws IOException;

    Vector<IStreamConnector> getStreamConnectorList();

    void cancel() throws IOException;

    boolean isSearching();
}
