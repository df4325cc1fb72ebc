package com.ixrilia.zc.util;

import com.ixrilia.zc.event.ButtonEvent;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.JoystickEvent;

import java.util.Vector;

/**
 * The <code>JoystickToButtonAdapter</code> class implements the
 * <code>IJoystickListener</code> interface and converts the joystick
 * events to button press and release events for the <code>LEFT</code>,
 * <code>RIGHT</code>, <code>UP</code> and <code>DOWN</code> keys.
 * </P><P>
 * This is intended to be used in applications only interested in button
 * type input.
 */
public final class JoystickToButtonAdapter implements IJoystickListener {
	
	/**
	 * The dead zone used by the default constructor.
	 */
	public static final int DEFAULT_DEAD_ZONE = 60;
	
	/** Range of the returned joystick values is in the range -100 to 100. */
	private static final int SCALE = 100;
	
	/** Center joystick position equals this value. */
	private static final int CENTER = 0;

	private final int deadZone;
    /**
     * Created lazily on the first added listener; stays null until then, and the fire methods skip
     * it while null.
     */
    private Vector buttonListenerList = null;
	/**
	 * Key currently held on each axis, 0 when centred; X and Y are tracked separately so a
	 * diagonal holds two keys at once.
	 */
	private int lastXKey = 0;
	private int lastYKey = 0;
	
	/**
	 * Construct a <code>JoystickToButtonAdapter</code> object with
	 * a specific dead zone.
	 * 
	 * @param deadZone the percentage of the joystick range that
	 * is considered the neutral position. The range must be in the
	 * interval 1 to 99 inclusive.
	 * @throws IllegalArgumentException if the constraint above is not met
	 * @see #DEFAULT_DEAD_ZONE 
	 */
	public JoystickToButtonAdapter(int deadZone) {
		
		// The bound keeps the neutral zone strictly inside the -100 to 100 scaled range, so both
		// directions can still be reached.
		if (deadZone < 1 || deadZone > 99) {
			throw new IllegalArgumentException();
		}
		this.deadZone = deadZone;
	}
	
	/**
	 * Construct a <code>JoystickToButtonAdapter</code> with the
	 * default dead zone.
	 * 
	 * @see #JoystickToButtonAdapter(int)
	 */
	public JoystickToButtonAdapter() {
		this(DEFAULT_DEAD_ZONE);
	}
	
	/**
     * Adds a button listener to receive button related events from this
     * <code>JoystickToButtonAdapter</code>.
     *
     * @param l the button listener to start receiving button events.
     * @throws NullPointerException if the listener is <code>null</code>
     */
    public void addButtonListener(IButtonListener l) {
    	
    	if (l == null) {
    		throw new NullPointerException();
    	}
    	synchronized (this) {
	        if (buttonListenerList == null) {
	            buttonListenerList = new Vector(1);
	        }
	        buttonListenerList.addElement(l);
    	}
    }

    /**
     * Removes a button listener from this
     * <code>JoystickToButtonAdapter</code>.
     *
     * @param l the button listener to stop receive button events.
     */
    public void removeButtonListener(IButtonListener l) {
    	synchronized (this) {
    		if (buttonListenerList != null) {
    			buttonListenerList.removeElement(l);
    		}
    	}
    }

    /**
     * Reports a button press event to all button listeners.
     *
     * @param e the button press event to report.
     */
    private void fireButtonPressed(ButtonEvent e) {
    	
    	IButtonListener l;
    	// Listeners are called while holding this lock, so a listener that adds or removes
    	// listeners from another thread waits until dispatch ends.
    	synchronized (this) {
	        if (buttonListenerList != null) {
	        	for (int i = 0; i < buttonListenerList.size(); i++) {
		        	
		        	l = (IButtonListener)buttonListenerList.elementAt(i);
		        	l.buttonPressed(e);
	        	}
	        }
    	}
    }

    /**
     * Reports a button release event to all button listeners.
     *
     * @param e the button release event to report.
     */
    private void fireButtonReleased(ButtonEvent e) {
    	
    	IButtonListener l;
    	synchronized (this) {
	        if (buttonListenerList != null) {
	        	for (int i = 0; i < buttonListenerList.size(); i++) {
		        	
		        	l = (IButtonListener)buttonListenerList.elementAt(i);
		        	l.buttonReleased(e);
	        	}
	        }
    	}
    }

    // Key codes: 1 = up, 2 = down, 3 = left, 4 = right; button id -1 means no button.
    public void joystickMoved(JoystickEvent e) {
    	int x, y;
    	
    	// X position.
    	x = e.getScaledX(-SCALE, SCALE);
    	
		int xKey = 0;
		// Worked example with the default dead zone of 60: x = -75 gives key 3, x = 75 gives key
		// 4, and anything from -60 to 60 inclusive gives no key.
		if (x < CENTER - deadZone) {
			xKey = 3;
		} else if (x > CENTER + deadZone) {
			xKey = 4;
		}
			
		// Events fire only on a change, so holding the stick in one direction produces a single
		// press; moving straight from left to right releases the old key before pressing the new
		// one.
		if (xKey != lastXKey) {
			
			if (lastXKey != 0) {
				fireButtonReleased(new ButtonEvent(e.getController(), 
						-1, lastXKey));
			}
			lastXKey = xKey;
			if (lastXKey != 0) {
				fireButtonPressed(new ButtonEvent(e.getController(), 
						-1, lastXKey));
			}
		}
		
		// Y position.
		y = e.getScaledY(-SCALE, SCALE);
		
		int yKey = 0;
		// Negative y maps to key 1 (up) and positive y to key 2 (down), using the same dead zone
		// as the X axis.
		if (y < CENTER - deadZone) {
			yKey = 1;
		} else if (y > CENTER + deadZone) {
			yKey = 2;
		}
		if (yKey != lastYKey) {
			
			if (lastYKey != 0) {
				fireButtonReleased(new ButtonEvent(e.getController(), 
						-1, lastYKey));
			}
			lastYKey = yKey;
			if (lastYKey != 0) {
				fireButtonPressed(new ButtonEvent(e.getController(), 
						-1, lastYKey));
			}
		}
    }
}
