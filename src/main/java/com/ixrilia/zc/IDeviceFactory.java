package com.ixrilia.zc;

/**
 * One platform's device search and connectors; {@link DeviceFactory} loads it by class name.
 */
interface IDeviceFactory {

    /**
     * The search whose connectors this factory's platform can open.
     */
    IDeviceSearch getDeviceSearch();

    /**
     * Builds a connector for one device from its name and URL.
     */
    IStreamConnector getStreamConnector(String name, String url);
}
