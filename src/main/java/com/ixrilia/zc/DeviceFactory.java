/*
 * Chooses a platform-specific device factory by reflection and passes connector and search
 * requests on to it. On the first call, getDeviceFactory tries the Android class, then the
 * BlackBerry class, then the JSR-82 class, and keeps the first one that loads in a static field.
 * Only a failure of the last fallback reaches the caller, wrapped in a RuntimeException.
 */
package com.ixrilia.zc;

import android.util.Log;

public final class DeviceFactory {

    /**
     * Set by getDeviceFactory and reused by every later call.
     */
    private static IDeviceFactory deviceFactory;

    private DeviceFactory() {
    }

    public static IStreamConnector getStreamConnector(String name,
                                                      String uri) {
        return getDeviceFactory().getStreamConnector(name, uri);
    }

    public static IDeviceSearch getDeviceSearch() {
        return getDeviceFactory().getDeviceSearch();
    }

    private static IDeviceFactory getDeviceFactory() {
        // Probing happens only while no factory is cached.
        if (deviceFactory == null) {
            try {
                deviceFactory = loadAndroidDeviceFactory();
                // Returning early skips the remaining fallbacks.
                return deviceFactory;
            } catch (Exception e) {
                Log.i("IDeviceFactory", "not Android");
            }
            try {
                deviceFactory = loadBbDeviceFactory();
                return deviceFactory;
            } catch (Exception e) {
                Log.i("IDeviceFactory", "not BlackBerry");
            }
            try {
                deviceFactory = loadJsr82DeviceFactory();
            } catch (Exception ex) {
                // Only a JSR-82 load failure propagates, as an unchecked exception.
                throw new RuntimeException(ex);
            }
        }
        return deviceFactory;
    }

    static boolean isBlackberry() {
        boolean foundIt = false;
        try {
            // Detects the platform by whether the class can be loaded; nothing is instantiated.
            Class.forName("net.rim.device.api.system.Device");
            foundIt = true;
        } catch (ClassNotFoundException ex) {
        }
        return foundIt;
    }

    private static IDeviceFactory loadAndroidDeviceFactory() throws
            ClassNotFoundException, InstantiationException,
            IllegalAccessException {
        Class<?> clazz = Class.forName("com.ixrilia.zc.AndroidDeviceFactory");
        // Needs an accessible no-argument constructor; a cast failure is also caught by the
        // caller's catch of Exception.
        return (IDeviceFactory) clazz.newInstance();
    }

    private static IDeviceFactory loadBbDeviceFactory() throws
            ClassNotFoundException, InstantiationException,
            IllegalAccessException {
        Class<?> clazz = Class.forName("com.ixrilia.zc.BbDeviceFactory");
        return (IDeviceFactory) clazz.newInstance();
    }

    private static IDeviceFactory loadJsr82DeviceFactory() throws
            ClassNotFoundException, InstantiationException,
            IllegalAccessException {
        Class<?> clazz = Class.forName("com.ixrilia.zc.Jsr82DeviceFactory");
        return (IDeviceFactory) clazz.newInstance();
    }
}
