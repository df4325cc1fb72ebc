/*
 * Persists three kinds of controller-connection state in one private shared-preferences file: the
 * last stream connector used for each controller index, a numbered list of quick-connect entries,
 * and an auto-connect flag. getStorage caches instances per Context, so repeated calls with the
 * same Context share one object, and every instance reads and writes the same file. The
 * last-connector record is one string made of the escaped name, a separator and the escaped URI.
 * setLastStreamConnector builds it through encode, and getLastStreamConnector splits it back
 * through decode. Each stored value is turned back into a connector through DeviceFactory.
 */
package com.ixrilia.zc;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An <code>IStorage</code> implementation that keeps the limited state the library needs in the
 * application's shared preferences.
 */
public final class AndroidApplicationStorage implements IStorage {

    private static final String TAG = "AndroidApplicationStorage";
    /**
     * The controller index is appended to this prefix to form one key per controller, e.g. index 2
     * gives this prefix followed by "2".
     */
    private static final String LAST_IXRILIA_PREFIX = "zp.lc.";
    private static final String AUTO_CONNECT_ENABLED_PROPERTY = "zc-ac-enabled";
    /**
     * Quick-connect keys are this basename followed by 1, 2, 3 and so on.
     */
    private static final String QUICK_CONNECT_PROPERTY_BASENAME = "controller-quickconnect-";
    private static final char ESCAPE_CHAR = '\\';
    private static final char SEPARATOR_CHAR = '|';
	private final SharedPreferences preferences;
    private static final String IXRILIA_PREFERENCE_FILE = "com.ixrilia.zc.lzp";
    /**
     * Holds one storage object per Context key; nothing in this class removes entries.
     */
    private static final Hashtable<Context, AndroidApplicationStorage> storages = new Hashtable<Context, AndroidApplicationStorage>();
    
    public static IStorage getStorage(Context context) {
    	Log.i(TAG, "getStorage(" + context + ")");
    	// The first request for a Context creates and caches the instance; later calls return the
    	// cached one.
    	if (! storages.containsKey(context)) {
    		AndroidApplicationStorage storage = new AndroidApplicationStorage(context);
    		storages.put(context, storage);
    	}
    	return (IStorage) storages.get(context);
    }

    private AndroidApplicationStorage(Context context) {
    	Log.i(TAG, "AndroidApplicationStorage(" + context + ")");
		// MODE_PRIVATE limits the file to this application; every instance opens the same file
		// name, so all of them see the same values.
		preferences = context.getSharedPreferences(IXRILIA_PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStorage#getLastStreamConnector(int)
     */
    public IStreamConnector getLastStreamConnector(int controllerIndex) {
    	Log.i(TAG, "getLastStreamConnector(" + controllerIndex + ")");
        IStreamConnector streamConnector = null;
        // With no record stored for this index, the method returns null.
        String prefString = preferences.getString(LAST_IXRILIA_PREFIX + controllerIndex, null);

        if(prefString != null) {
            // Finds the first separator not preceded by the escape char, e.g. stored "a\|b|url"
            // has an escaped '|' at index 2 and an unescaped one at 4, so the name decodes to
            // "a|b" and the URL to "url".
            for(int i = prefString.indexOf(SEPARATOR_CHAR);
                i != -1; i = prefString.indexOf(SEPARATOR_CHAR, i + 1)) {
                if(i == 0 || prefString.charAt(i - 1) != ESCAPE_CHAR) {
                    if (i < prefString.length()) {
                    	final String name = decode(prefString.substring(0, i));
                    	final String url = decode(prefString.substring(i + 1));
                        streamConnector = DeviceFactory.getStreamConnector(name, url);
                    }
                    // The scan stops at the first unescaped separator; if there is none, the
                    // result stays null.
                    break;
                }
            }
        }

        return streamConnector;
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStorage#getQuickStreamConnectorList()
     */
    public Vector<IStreamConnector> getQuickStreamConnectorList() {
    	Log.i(TAG, "getQuickStreamConnectorList()");
        Vector<IStreamConnector> result = new Vector<IStreamConnector>();

        // Reads keys 1, 2, 3 and so on until one is missing, so a gap ends the list even if higher
        // numbers are stored.
        for(int i = 1; true; i++) {
            final String prefString = preferences.getString(QUICK_CONNECT_PROPERTY_BASENAME + i, null);

            if(prefString == null) {
                // No more properties.
                break;
            }

            // Splits at the first colon, so the name cannot contain one while the URL may; an
            // entry without a colon is skipped, but the scan goes on.
            final int colon = prefString.indexOf(':');

            if (colon >= 0 && colon < prefString.length()) {
                String name = prefString.substring(0, colon);
                String url = prefString.substring(colon + 1);
                IStreamConnector streamConnector = DeviceFactory.getStreamConnector(name, url);
                result.addElement(streamConnector);
            }
        }

        return result;
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStorage#isAutoConnectEnabled()
     */
    public boolean isAutoConnectEnabled() {
    	Log.i(TAG, "isAutoConnectEnabled()");
        // Defaults to true when the flag has never been written.
        return preferences.getBoolean(AUTO_CONNECT_ENABLED_PROPERTY, true);
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStorage#setAutoConnectEnabled(boolean)
     */
    public void setAutoConnectEnabled(boolean isAutoConnectEnabled) {
    	Log.i(TAG, "setAutoConnectEnabled(" + isAutoConnectEnabled + ")");
    	// commit() writes the change to storage before returning.
    	preferences.edit().putBoolean(AUTO_CONNECT_ENABLED_PROPERTY, isAutoConnectEnabled).commit();
    }

    /* (non-JavaDoc)
     * @see com.ixrilia.zc.IStorage#setLastStreamConnector(int,
     *      com.ixrilia.zc.IStreamConnector)
     */
    public void setLastStreamConnector(int controllerIndex, IStreamConnector connector) {
    	Log.i(TAG, "setLastStreamConnector(" + controllerIndex + ", " + connector + ")");
        final String key = LAST_IXRILIA_PREFIX + controllerIndex;

        if (connector == null) {
        	// A null connector clears the record, so a later getLastStreamConnector for this index
        	// returns null.
        	preferences.edit().remove(key).commit();
        } else {
            try {
                StringBuffer buf = new StringBuffer();
                buf.append(encode(connector.getName()));
                buf.append(SEPARATOR_CHAR);
                buf.append(encode(connector.getUri()));
                // E.g. name "a|b" and URI "url" are stored as "a\|b|url".
                preferences.edit().putString(key, buf.toString()).commit();
            } catch (IOException ioe) {
            	// When the URI cannot be read, nothing is written and any earlier record for this
            	// index stays in place.
            	Log.e(TAG, "Error occurred while retrieving URI from connector", ioe);
            }
        }
    }

    /**
     * Decode the persistent repesentation of a Stream Connector's name or URI, i.e. decode escaped
     * characters.
     *
     * @param  encoded    the name or URI of a Stream Connector.
     *
     * @return  the literal value.
     */
    private static String decode(String encoded) {
    	Log.i(TAG, "decode(" + encoded + ")");
        StringBuffer result = new StringBuffer();

        for(int i = 0; i < encoded.length(); i++) {
            char c = encoded.charAt(i);

            // An escape char makes the next char literal, so "\\" yields one backslash and "\|"
            // yields '|'.
            if(c == ESCAPE_CHAR) {
                i++;
                c = encoded.charAt(i);
            }

            result.append(c);
        }

        return result.toString();
    }

    /**
     * Create the persistent repesentation of a Stream Connector's name or URI, i.e. encode special
     * characters.
     *
     * @param  string    the name or URI of a Stream Connector.
     *
     * @return  the encoded value.
     */
    private static String encode(String string) {
    	Log.i(TAG, "encode(" + string + ")");
        StringBuffer result = new StringBuffer();

        for(int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);

            // Backslash and separator each get a backslash in front, so the reader can tell a
            // literal '|' from the field separator; e.g. "a|b\c" becomes "a\|b\\c".
            switch(c) {
                case ESCAPE_CHAR:
                case SEPARATOR_CHAR:
                    result.append(ESCAPE_CHAR);

                // Fall through.
                default:
                    result.append(c);
            }
        }

        return result.toString();
    }

}
