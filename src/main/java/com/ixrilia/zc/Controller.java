package com.ixrilia.zc;

import com.ixrilia.zc.event.BatteryEvent;
import com.ixrilia.zc.event.ButtonEvent;
import com.ixrilia.zc.event.ControllerEvent;
import com.ixrilia.zc.event.DisconnectEvent;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import com.ixrilia.zc.event.JoystickEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Represents the Ixrilia controller.
 * This class is the central point of interaction for the Ixrilia controller.
 * In order to detect key pressings and joystick movement, you must create an
 * instance of this class and add a listener for one of the low-level device
 * events (e.g. {@link IButtonListener}).
 * <p>
 * The controller fires two types of events: button events and joystick events.
 * These can be accepted by a registered {@link IButtonListener} or
 * {@link IJoystickListener}, respectively.
 * <p>
 * In addition, a controller can also notify a {@link IStatusListener} of changes
 * to its status such as connections and disconnections.
 * @see Controller#addStatusListener(com.ixrilia.zc.event.IStatusListener)
 * @see Controller#addButtonListener(com.ixrilia.zc.event.IButtonListener)
 * @see Controller#addJoystickListener(com.ixrilia.zc.event.IJoystickListener)
 */
public final class Controller {

    /**
     * Bounds how long disconnect() waits for the reader thread to finish; after this the call
     * returns even if the thread is still running.
     */
    private static final long JOIN_TIMEOUT_MS = 5000;
    
    /** Game A button in Controller-II */
    public static final int GAME_A = 6;
    
    /** Game B button in Controller-II */
    public static final int GAME_B = 7;
    
    /** Game C button in Controller-II */
    public static final int GAME_C = 8;
    
    /** Game D button in Controller-II */
    public static final int GAME_D = 9;
    
    /** Game Up Arrow - This is for games to use */
    public static final int GAME_UP = 1;
    
    /** Game Down Arrow - This is for games to use */
    public static final int GAME_DOWN = 2;
    
    /** Game Left Arrow - This is for games to use */
    public static final int GAME_LEFT = 3;
    
    /** Game Right Arrow - This is for games to use */
    public static final int GAME_RIGHT = 4;
    
    /** Game Fire - This is for games to use */
    public static final int GAME_FIRE = 5;
    
    /** This is the first controller connected - most users are single users */
    public static final int CONTROLLER_1 = 1;
    
    /** This is the second controller connected - used for two players */
    public static final int CONTROLLER_2 = 2;

    
	/**
	 * Compile-time constant, so code guarded by it can be dropped from the build when it is false.
	 */
	public static final boolean DEBUG = false;

    
	/**
	 * Cached on first call to getLibraryVersion(); unsynchronized, so concurrent first calls may
	 * each read the resource, but they store the same value.
	 */
	private static String libraryVersion;

    
    /**
     * This is the controller's configuration
     */
    private Configuration configuration;

    
    /**
     * Object that's used to synchronize access to the listener list
     */
    private final Object eventListenerLock = new Object();
    /**
     * Separate from eventListenerLock so that connecting or disconnecting, which may wait on the
     * reader thread, never blocks listener registration or event delivery.
     */
    private final Object connectionLock = new Object();

    
    /**
     * List of status listeners
     */
    private Vector statusListenerList = null;

    
    /**
     * List of button listeners
     */
    private Vector buttonListenerList = null;

    
    /**
     * List of joystick listeners
     */
    private Vector joystickListenerList = null;

    
    /**
     * Whether or not the device is enabled
     */
    private volatile boolean isEnabled = true;

    
    /**
     * Thread which reads input from Ixrilia device / stream
     */
    private ZcpProtocolHandler reader = null;

    
    /**
     * false if the disconnect was requested through {@link #disconnect()}
     */
    private boolean isUnexpectedDisconnect = true;

    
    /**
     * Always CONTROLLER_1 or CONTROLLER_2; the constructor rejects any other value.
     */
    private int id;

    
    /**
     * Constructor for Controller
     * 
     * @param id
     *            the controller id, CONTROLLER_1 or CONTROLLER_2
     */
    public Controller(int id) {
        // Only the two defined ids are accepted; any other value, including 0, throws
        // IllegalArgumentException.
        if (id != CONTROLLER_1 && id != CONTROLLER_2) {
            throw new IllegalArgumentException();
        } else {
            this.id = id;
        }
    }

    
    /**
     * Returns the controller's configuration
     * 
     * @return the controller's configuration
     */
    public Configuration getConfiguration() {
        return configuration;
    }

    
    /**
     * Sets the controller's configuration
     * 
     * @param configuration
     *            the controller's configuration
     */
    protected void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    
    /**
     * Enables or disables events from the controller. By default, new instances
     * of the Controller class are enabled.
     * 
     * @param isEnabled
     *            true if controller events should occur, false otherwise.
     */
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    
	/**
	 * Read without a lock; the field is volatile, so a change made on another thread is seen at
	 * once.
	 */
	public boolean isEnabled() {
		return isEnabled;
	}

    
    public int getId() {
        return id;
    }
    
    /**
	 * Adds an interface listener to this controller
	 * 
	 * @param l
	 *            the listener to be added
	 * @throws NullPointerException
	 *             if <code>l</code> is null
	 */
    public void addStatusListener(IStatusListener l) {
        if (l == null) {
            throw new NullPointerException();
        }
        // The list is created lazily on first add, so the fire methods must treat a null list as
        // having no listeners.
        synchronized (eventListenerLock) {
            if (statusListenerList == null) {
            	statusListenerList = new Vector(1);
            }
            // Duplicates are not filtered; a listener added twice is notified twice per event.
            statusListenerList.addElement(l);
        }
    }

    
    /**
	 * Removes an interface listener from this controller
	 * 
	 * @param l
	 *            the listener to be removed
	 */
    public void removeStatusListener(IStatusListener l) {
        synchronized (eventListenerLock) {
        	// Throws NullPointerException if no status listener was ever added, because the list
        	// is still null.
        	statusListenerList.removeElement(l);
        }
    }

    
    /**
	 * Adds a button listener to this controller
	 * 
	 * @param l
	 *            the listener to be added
	 * @throws NullPointerException
	 *             if <code>l</code> is null
	 */
    public void addButtonListener(IButtonListener l) {
        if (l == null) {
            throw new NullPointerException();
        }
        synchronized (eventListenerLock) {
            if (buttonListenerList == null) {
            	buttonListenerList = new Vector(1);
            }
            buttonListenerList.addElement(l);
        }
    }

    
    /**
	 * Removes a button listener from this controller
	 * 
	 * @param l
	 *            the listener to be removed
	 */
    public void removeButtonListener(IButtonListener l) {
        synchronized (eventListenerLock) {
            // Throws NullPointerException if no button listener was ever added.
            buttonListenerList.removeElement(l);
        }
    }

    
    /**
	 * Adds a joystick event listener to this controller
	 * 
	 * @param l
	 *            the listener to be added
	 * @throws NullPointerException
	 *             if <code>l</code> is null
	 */
    public void addJoystickListener(IJoystickListener l) {
        if (l == null) {
            throw new NullPointerException();
        }
        synchronized (eventListenerLock) {
            if (joystickListenerList == null) {
                joystickListenerList = new Vector(1);
            }
            joystickListenerList.addElement(l);
        }
    }

    
    /**
	 * Removes a joystick event listener from this controller
	 * 
	 * @param l
	 *            the listener to be removed
	 */
    public void removeJoystickListener(IJoystickListener l) {
        synchronized (eventListenerLock) {
            // Throws NullPointerException if no joystick listener was ever added.
            joystickListenerList.removeElement(l);
        }
    }

    
    /**
     * Fire a button press event
     * 
     * @param id
     *            the id of the button
     */
    protected void fire_buttonPressed(int id) {
        // Listeners are called while eventListenerLock is held, so a listener that adds or removes
        // a listener on the same thread re-enters the lock and changes the list during the loop;
        // one on another thread blocks until delivery ends.
        synchronized (eventListenerLock) {
            // quickly check that there are actually listeners
            if (isEnabled && buttonListenerList != null) {
                // One event object is shared by every listener for this press.
                ButtonEvent buttonEvent = new ButtonEvent(this, id);
                for (int i = 0; i < buttonListenerList.size(); i++) {
                    IButtonListener buttonListener = (IButtonListener) buttonListenerList
                            .elementAt(i);
                    buttonListener.buttonPressed(buttonEvent);
                }
            }
        }
    }

    
    /**
     * Fire a button release event
     * 
     * @param id
     *            the id of the button
     */
    protected void fire_buttonReleased(int id) {
        synchronized (eventListenerLock) {
            // quickly validate that there are actually listeners
            if (isEnabled && buttonListenerList != null) {
                ButtonEvent buttonEvent = new ButtonEvent(this, id);
                for (int i = 0; i < buttonListenerList.size(); i++) {
                    IButtonListener buttonListener = (IButtonListener) buttonListenerList
                            .elementAt(i);
                    buttonListener.buttonReleased(buttonEvent);
                }
            }
        }
    }

    
    /**
     * Fire a joystick moved event
     * 
     * @param id
     *            the id of the joystick
     * @param x
     *            the absolute x position
     * @param y
     *            the absolute y position
     * @param minX
     *            the absolute min x position
     * @param maxX
     *            the absolute max x position
     * @param minY
     *            the absolute min y position
     * @param maxY
     *            the absolute max y position
     */
    protected void fire_joystickMoved(int id, int x, int y, int minX,
            int maxX, int minY, int maxY) {
        // Same locking and disabled-state rules as the button events: when disabled, events are
        // dropped, not queued.
        synchronized (eventListenerLock) {
            // quickly validate that there are actually listeners
            if (isEnabled && joystickListenerList != null) {
                JoystickEvent joystickEvent = new JoystickEvent(this, id, x, y,
                        minX, maxX, minY, maxY);
                for (int i = 0; i < joystickListenerList.size(); i++) {
                    IJoystickListener joystickListener = (IJoystickListener) joystickListenerList
                            .elementAt(i);
                    joystickListener.joystickMoved(joystickEvent);
                }
            }
        }
    }

    
    /**
     * Fires a battery update event
     * 
     * @param currentLevel
     *            the battery level
     * @param maxLevel
     *            the maximum battery level
     * @param warningLevel
     *            the level at which the battery level is considered low
     * @param minimumLevel
     *            the minimum battery level
     */
    protected void fire_batteryUpdate(int currentLevel, int maxLevel,
            int warningLevel, int minimumLevel) {
        synchronized (eventListenerLock) {
            // Battery updates go to the status listeners, not to a separate list.
            if (isEnabled && statusListenerList != null) {
                BatteryEvent batteryEvent = new BatteryEvent(this,
                		currentLevel, maxLevel, warningLevel, minimumLevel);

                for (int i = 0; i < statusListenerList.size(); i++) {
                    IStatusListener statusListener = (IStatusListener) statusListenerList
                            .elementAt(i);
                    statusListener.batteryUpdate(batteryEvent);
                }
            }
        }
    }

    
    /**
     * Fires a connection event
     * 
     * @param configuration
     *            the controller's configuration
     */
    protected void fire_connectionEvent(Configuration configuration) {
        synchronized (eventListenerLock) {
            if (isEnabled && statusListenerList != null) {
                // The configuration argument is not passed to listeners; they receive only the
                // controller as source.
                ControllerEvent event = new ControllerEvent(this);
                for (int i = 0; i < statusListenerList.size(); i++) {
                    IStatusListener statusListener = (IStatusListener) statusListenerList
                            .elementAt(i);
                    statusListener.connected(event);
                }
            }
        }
    }

    
    /**
     * Fires a disconnection event
     */
    protected void fire_disconnectionEvent() {
        synchronized (eventListenerLock) {
            if (isEnabled && statusListenerList != null) {
                // Reports whether the drop was unexpected; disconnect() clears the flag before
                // stopping the reader, so a requested disconnect is reported as expected.
                DisconnectEvent event = new DisconnectEvent(this, isUnexpectedDisconnect);
                for (int i = 0; i < statusListenerList.size(); i++) {
                    IStatusListener statusListener = (IStatusListener) statusListenerList
                            .elementAt(i);
                    statusListener.disconnected(event);
                }
            }
        }
        // Reset after every notification, even when disabled or with no listeners, so the next
        // disconnect counts as unexpected unless disconnect() is called again.
        isUnexpectedDisconnect = true;
    }

    
    /**
     * Determines whether or not the controller is currently connected
     * 
     * @return true if it is currently connected, false otherwise.
     */
    public boolean isConnected() {
        // A null reader means connect() was never called.
        return reader != null && reader.isConnected();
    }

    
    /**
     * Blocks until the reader thread reports whether the link is valid. A second connect while
     * connected throws IllegalStateException; a null connector throws NullPointerException.
     */
    public void connect(IStreamConnector c) throws SecurityException, IOException {
        synchronized (connectionLock) {
            if (isConnected()) {
                throw new IllegalStateException();
            } else if (c == null) {
                throw new NullPointerException();
            } else {
                // start the incoming message reading thread (and hence 
                // connect)
                reader = new ZcpProtocolHandler(this, c);
                // The thread must be started before waiting, since it is the thread that performs
                // the connection and signals validation.
                reader.start();
                try {
                    // wait for the connection message to arrive
                    reader.waitForValidation();
                } catch (InterruptedException ie) {
                    // An interrupt ends the wait early; the state checks below then decide the
                    // outcome.
                    ie.printStackTrace();
                }

                // if there was an exception during connection, throw it
                Throwable t = reader.getConnectionException();
                // Only SecurityException and IOException are rethrown; any other recorded
                // Throwable falls through to the validity check below.
                if (t != null) {
                    if (t instanceof SecurityException) {
                        throw (SecurityException)t;
                    } else if (t instanceof IOException) {
                        throw (IOException)t;
                    }
                }

                // if the connection was invalid, throw an exception
                if (!reader.isValidConnection()) {
                    // Covers a reader that connected but did not validate, and any recorded
                    // exception of another type.
                    throw new IOException();
                }
            }
        }

    }

    
    /**
     * Disconnect from the Ixrilia device. Does nothing if the controller is
     * not connected.
     * 
     * @throws IOException
     *             declared for callers; not thrown here
     */
    public void disconnect() throws IOException {
        synchronized (connectionLock) {
            if (isConnected()) {
                // Must be set before stopping the reader so the disconnection event it fires
                // reports an expected disconnect.
                isUnexpectedDisconnect = false;
                // tell the device reading thread to stop
                reader.stop();
                try {
                    // wait for the device reading thread to stop
                    reader.join(JOIN_TIMEOUT_MS);
                } catch (InterruptedException e) { } // ignore
            }
        }
    }

    
    /**
     * Determines if the Controller device supports the
     * setDeviceLocalNameRequest.
     * 
     * @return true if device supports set local name, false otherwise
     */
    boolean supportsSetDeviceLocalNameRequest() {
        synchronized (connectionLock) {
            // Returns false rather than throwing when there is no connection.
            return isConnected()
                    ? reader.supportsSetDeviceLocalNameMessageRequest()
                    : false;
        }
    }

    
    /**
     * Sets the device name of the Ixrilia controller. This method will return
     * false if the device is not connected or the request could not be made.
     * 
     * @param name
     *            the new name to set the device to
     * @return true if the set name request is sent, false if it is not or the
     *         device is not connected.
     */
    boolean setDeviceName(String name) {
        synchronized (connectionLock) {
            return isConnected() ? reader.setDeviceLocalName(name) : false;
        }
    }

    
    /**
     * Reads the library version from the first line of the /zcv resource,
     * falling back to "0.0.0".
     */
    public static String getLibraryVersion() {
        // A missing resource or an I/O error yields "0.0.0"; the result is cached in both cases.
        if (libraryVersion == null) {
            String v = "0.0.0";
            try {
                InputStream in = Controller.class.getResourceAsStream("/zcv");
                if (in != null) {
                    // At most 16 bytes are read, so a longer version line is cut to 16 characters.
                    final byte[] buffer = new byte[16];
                    // read may return fewer bytes than asked, so the loop keeps reading until the
                    // buffer is full or the stream ends.
                    for (int index = 0; index < buffer.length;) {
                        final int read = in.read(buffer, index,
                                buffer.length - index);
                        if (read < 0) {
                            break;
                        }
                        index += read;
                    }
                    // Decoded with the platform default charset; unread bytes stay zero and become
                    // characters that trim() then removes.
                    v = new String(buffer);
                    final int newLineIdx = v.indexOf('\n');
                    if (newLineIdx >= 0) {
                        v = v.substring(0, newLineIdx);
                    }
                    // Also removes a trailing carriage return left when the line ends with a CR LF
                    // pair.
                    v = v.trim();
                }
            } catch (IOException e) {
            }

            libraryVersion = v;
        }
        return libraryVersion;
    }
}
