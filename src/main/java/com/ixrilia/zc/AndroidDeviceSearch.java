/*
 * Builds a list of stream connectors from the Bluetooth devices already bonded with the default
 * adapter, without running an inquiry. Each call to findDevices replaces the list. It keeps only
 * devices whose name, or address when the name is null or blank, starts with DEVICE_PREFIX. Each
 * kept device gets a label with the tail of its address and a btspp URL built by TransferUri.
 * getStreamConnectorList returns the list from the latest call, or null before the first call.
 */
package com.ixrilia.zc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

class AndroidDeviceSearch implements IDeviceSearch {

	private static final String TAG = "AndroidDeviceSearch";
	private Set<BluetoothDevice> deviceList=null;
	private Vector<IStreamConnector> streamConnectorList=null;
	
    /** Creates a new instance of DeviceSearch */
    public AndroidDeviceSearch() {
    	adapter = BluetoothAdapter.getDefaultAdapter();
    }
    
    private BluetoothAdapter adapter = null;
    
   
    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IDeviceSearch#findDevices(com.ixrilia.zc.IProgressMonitor)
     */
    public void findDevices(IProgressMonitor progMonitor) throws java.io.IOException {

        Log.d(TAG, "Attempting to discover devices");
    	
        streamConnectorList=new Vector<IStreamConnector>();
        deviceList =adapter.getBondedDevices();
        String friendlyName = null;
		String btAddress=null;
		
	      Iterator i = deviceList.iterator();
	      while (i.hasNext()) {
			// The flag is raised only inside the loop, so with no bonded devices it stays false
			// throughout; it is cleared after the loop.
			isSearching=true;
			 BluetoothDevice dev =(BluetoothDevice) i.next();
			 btAddress=dev.getAddress();
			 friendlyName = dev.getName();
			 Log.d(TAG, "friendlyName="+friendlyName);
				if (friendlyName != null) {
					friendlyName = friendlyName.trim();
			        if (friendlyName.length() <= 0) {
			            friendlyName = null;
				    }
				}
				
				// A missing or all-whitespace name falls back to the address, so the prefix test
				// below always has a string to check.
				if ( friendlyName == null )
				{
					friendlyName = btAddress;
				}
	
			if (friendlyName.startsWith(DEVICE_PREFIX))
			{
				IStreamConnector sc = null;
				String NameSN=null;
				String address=dev.getAddress();
				String s= address.toLowerCase();
				// The label appends the last six hex digits of the address, e.g.
				// "00:11:22:aa:bb:cc" gives "Ixrilia(AABBCC)".
				NameSN = friendlyName+"("+(TransferUri(s).substring("btspp://".length()+6,"btspp://".length()+12)).toUpperCase()+")";
				// The connector is named with the label and given the same btspp URL used for the
				// label.
				sc = new AndroidStreamConnector(NameSN, TransferUri(s));
	            streamConnectorList.addElement(sc);
			}	
			
	      }  
	      
	      isSearching=false;

       
    }
    
    public static final String DEVICE_PREFIX = "Ixrilia";
    
    public static final String URI_PREFIX = "btspp://";
    
    public static final String URI_SUFFIX = ":1;authenticate=false;encrypt=false;master=false";
    
    
    private String TransferUri(String s)
    {
    	StringBuffer sb = new StringBuffer();
    	
    	// Drop the colons of the "xx:xx:xx:xx:xx:xx" address
    	for (int k=0; k< 6; k++)
    	{	
    		sb.append(s.subSequence(0+k*3, 2+k*3));
    	}
    	
    	return URI_PREFIX+sb.toString()+URI_SUFFIX; 
    }
    
    
    
    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IDeviceSearch#getStreamConnectorList()
     */
    public Vector<IStreamConnector> getStreamConnectorList() {
        return streamConnectorList;
    }
    
    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IDeviceSearch#cancel()
     */
    public void cancel() throws IOException {
        Log.d(TAG, "cancel()");
        
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IDeviceSearch#isSearching()
     */
    public boolean isSearching() {
        Log.d(TAG, "isSearching()");
    	return isSearching;
    }

    private boolean isSearching=false;
}
