/*
 * Supplies the Android implementations of device search and stream connectors; each factory
 * creates one device search object on first request and reuses it afterwards.
 */
package com.ixrilia.zc;

import android.util.Log;

class AndroidDeviceFactory implements IDeviceFactory {

	private IDeviceSearch deviceSearch;
    
    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IDeviceFactory#getDeviceSearch()
     */
    public IDeviceSearch getDeviceSearch() {
    	if (deviceSearch == null) {
    		deviceSearch = new AndroidDeviceSearch();
    	}
    	return deviceSearch;
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IDeviceFactory#getStreamConnector(java.lang.String, java.lang.String)
     */
    public IStreamConnector getStreamConnector(String name, String url) {
    	
        IStreamConnector result = null;

        try {
            // If construction throws any exception, the stack trace is printed and the method
            // returns null instead of a connector.
            result = new AndroidStreamConnector(name, url);
            Log.d("AndroidDeviceFactory", "name="+name+"uri="+url);
        } catch (Exception e) {
        	e.printStackTrace();
        }

        return result;
    }
    
}
