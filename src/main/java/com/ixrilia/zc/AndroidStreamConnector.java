/*
 * Opens a Bluetooth socket to a device named by a btspp URL and exchanges length-prefixed packets
 * over it. The constructor only stores the name and URL. On first use, connect resolves the device
 * address from the URL, gets the socket from the native GetSocketObject and connects it. From then
 * on the socket field serves as the connected state for isConnected, read, write and disconnect.
 * read takes one length byte followed by that many payload bytes, while write sends the given
 * bytes unchanged, so the caller supplies any framing on output.
 */
package com.ixrilia.zc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

class AndroidStreamConnector implements IStreamConnector {

	private static final String TAG = "AndroidStreamConnector";
	public static final String DEVICE_PREFIX = "Ixrilia";
	static final String LINKMATIK_NAMEPREFIX = "IxriliaLink";
    private static final String BTSPP_PREFIX = "btspp:";
    private String name = null;
    private BluetoothDevice mDevice = null;
    private BluetoothSocket socket = null;
    private ParcelUuid mParcelUuid = null;
    private String uri = null;
    
	static {
		// Loaded once at class initialisation, before any instance exists; it must provide the
		// native GetSocketObject.
		System.loadLibrary("ZControllerLib_Android");
	}

    /**
     * Creates a new instance of StreamConnector
     */
    public AndroidStreamConnector(String name, String uri) throws java.io.IOException {
    	this.name = name;
    	this.uri = uri;
        mDevice = null;
    }
    
	private BluetoothDevice initBluetoothDevice() throws IOException {

		BluetoothDevice device = null;
		String btAddr = null;
		if (uri != null) {
			if (isBtSppUrl(uri)) {
				btAddr = uri.substring(
						(BTSPP_PREFIX.length() + 2),
						(BTSPP_PREFIX.length() + 2 + 12));
			}

			// Rebuild the "XX:XX:XX:XX:XX:XX" address form
			StringBuffer sb = new StringBuffer();
			for (int k = 0; k < 6; k++) {
				sb.append(btAddr.substring(0 + k * 2, 2 + k * 2));
				if (k < 5)
					sb.append(":");
			}
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

			// A disabled adapter is reported as an IOException before any device lookup.
			if (!adapter.isEnabled()) {
				throw new IOException();
			}
			device = adapter.getRemoteDevice(sb.toString().toUpperCase());
		}
		if (device == null) {
			throw new IOException();
		}
		return device;
	}
	
    public String getUri() {
        return uri;
    }

    /**
     * Case-insensitive prefix test; null, or a string shorter than "btspp:", gives false.
     */
    static boolean isBtSppUrl(String url) {
        boolean result = (url != null);

        if (result) {
            result = (url.length() >= BTSPP_PREFIX.length());

            if (result) {
                final String prefix = url.substring(0, BTSPP_PREFIX.length());
                result = prefix.equalsIgnoreCase(BTSPP_PREFIX);
            }
        }

        return result;
    }

    private static final boolean CHECK_FOR_AVAILABLE_DATA = false;

    /**
     * With one attempt the loop body runs once, so the pause before a retry is never reached.
     */
    private static final int MAX_CONNECTION_ATTEMPTS = 1;

    /**
     * The pause before attempt n is n times this value, so a second attempt would wait 1000 ms and
     * a third 2000 ms.
     */
    private static final int RETRY_CONNECTION_LOOP_SLEEP_MULTIPLE_MS = 1000;

    private static final int CHECK_FOR_AVAILABLE_DATA_SLEEP_TIME_MS = 10;

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStreamConnector#connect()
     */
    public void connect() throws SecurityException, java.io.IOException {
        String uri = getUri();

        if (uri == null)
            throw new IOException();

        // The device is resolved once and kept for later reconnects.
        if (mDevice == null)
        {
        	mDevice = initBluetoothDevice();
            
        	if (mDevice == null)
            	throw new IOException();
        
        }
        
        try {
            /*
             * Retry loop with a growing pause between attempts, bounded by
             * MAX_CONNECTION_ATTEMPTS; a failed connect aborts right away.
             */

            int connectionAttempts = 0;
            // An already open socket skips the loop, so calling connect while connected returns
            // without reconnecting.
            while (socket == null && connectionAttempts < MAX_CONNECTION_ATTEMPTS) {
                if (connectionAttempts > 0) {
                    try {
                        Thread.sleep(connectionAttempts * RETRY_CONNECTION_LOOP_SLEEP_MULTIPLE_MS);
                    } catch (InterruptedException ignored) {
                    }
                }
            	try {  
            		mParcelUuid = new ParcelUuid(java.util.UUID.fromString("8E1F0CF7-508F-4875-B62C-FBB67FD34812"));
        			// The socket is assigned before connect(); if connect throws, it is closed
        			// and the field is cleared.
        			socket = (BluetoothSocket) GetSocketObject();
        			
        			socket.connect();
                    connectionAttempts++;
               } catch (IOException ioe) {
            	   if (socket != null) {
            	       try {
            	           socket.close();
            	       } catch (IOException ignored) {
            	       }
            	       socket = null;
            	   }
            	   throw new IOException();
               }
            }


            if (socket == null) {
                throw new IOException();
            }
        } catch (IllegalArgumentException iae) {
            throw new IOException();
        } catch (SecurityException se) {
        	throw se;  // Propagate SecurityException as is
        } catch (RuntimeException e) {
        	throw new IOException();
        } 
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStreamConnector#disconnect()
     */
    public void disconnect() throws java.io.IOException {
        // Clearing the field makes isConnected false and lets a later connect open a new socket.
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStreamConnector#isConnected()
     */
    public boolean isConnected() {
        return socket != null;
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStreamConnector#getName()
     */
    public String getName() {
        return name;
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStreamConnector#supportsAsyncReading()
     */
    public boolean supportsAsyncReading() {
        return false;
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStreamConnector#setAsyncReadListener(com.ixrilia.zc.IAsyncReadListener)
     */
    public void setAsyncReadListener(IAsyncReadListener listener) {
        // Always throws, in line with supportsAsyncReading returning false, so callers must use
        // read instead.
        throw new RuntimeException();
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStreamConnector#read(byte[])
     */
    public byte[] read(byte[] packet) throws java.io.IOException {
        return streamRead(packet);
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStreamConnector#write(byte[])
     */
    public void write(byte[] packet) throws java.io.IOException {
        streamWrite(packet);
    }
    
    public byte[] streamRead(byte[] packet)
    	throws IOException {
    	BluetoothSocket mSocket = socket;
    	InputStream tmpIn = mSocket.getInputStream();
        byte[] buf = new byte[1];
        // End of stream gives a negative size and a null result.
        int packetSize = (tmpIn.read(buf) < 0) ? -1 : buf[0] & 255;
        if (packetSize < 0) {
            packet = null;
        } else {
            // The caller's array is reused when it has room for the length byte plus the payload;
            // otherwise a new one of exactly packetSize + 1 bytes is made, so callers must use the
            // returned array.
            if (packet == null || packet.length < packetSize + 1) {
                packet = new byte[packetSize + 1];
            }

            if (isConnected()) {
                // A single read may return fewer bytes than packetSize, so keep reading.
                int off = 0;
                while (off < packetSize) {
                    int n = tmpIn.read(packet, 1 + off, packetSize - off);
                    if (n < 0) {
                        throw new IOException();
                    }
                    off += n;
                }
            }

            // Byte 0 holds the length, e.g. input 03 61 62 63 gives {3, 'a', 'b', 'c'}; lengths
            // above 127 are stored as negative bytes, so readers must mask with 0xFF.
            packet[0] = (byte) packetSize;
        }
        return packet;
    }    
    
    private void streamWrite(byte[] packet) throws IOException {

        BluetoothSocket mSocket = socket;
        OutputStream tmpOut = mSocket.getOutputStream();
        // Writes the array as given; no length byte is added.
        tmpOut.write(packet);
    }
    
    /**
     * Returns the socket as a plain Object, which connect casts to BluetoothSocket.
     */
    private native Object GetSocketObject();
    
}
