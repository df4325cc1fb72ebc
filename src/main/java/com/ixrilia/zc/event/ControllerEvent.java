package com.ixrilia.zc.event;

import com.ixrilia.zc.Controller;

/**
 * The controller event class represents an event from a Ixrilia
 * controller.
 */
public class ControllerEvent {
    
    /**
     * The controller that originated this event.
     */
    protected final Controller source;
    
    /**
     * Construct a new <code>ControllerEvent</code> from the given source
     * object. The source object <code>source</code> is defined to 
     * be the object on which the event originally occurred.
     *
     * @param source the source that produced the event.
     */
    public ControllerEvent(Controller source) {
        // Stored without a null check; both getSource and getController return this same
        // reference.
        this.source = source;
    }

    /**
     * Returns the source object on which this <code>ControllerEvent</code> 
     * occurred.
     *
     * @return  the object on which the Event initially occurred.
     */
    public Object getSource() {
        return this.source;
    }
    
    /**
     * Returns the Controller on which this <code>ControllerEvent</code> 
     * occurred.
     * 
     * @return the object on which the Event initially occurred.
     */
    public Controller getController() {
        return this.source;
    }
    
    /**
     * A utility that scales a value ranging between a minimum value and a
     * maximum value to a range of values given by a second pair of
     * minimum value to maximum value values.
     *
     * @param value the value to be scaled
     * @param domainMin the minimum value of the original range
     * @param domainMax the maximum value of the original range
     * @param rangeMin the minimum value of the result range
     * @param rangeMax the maximum value of the result range
     * 
     * @return the value scaled to the result range
     */
    protected static int scale(final int value, final int domainMin, final int domainMax, 
            final int rangeMin, final int rangeMax) {
        
        // Bound the value to the original range
        int inputVal = value;
        if (inputVal < domainMin) {
            inputVal = domainMin;
        }
        else if (inputVal > domainMax) {
            inputVal = domainMax;
        }

        // Worked example: value 50 in 0..100 mapped to 0..255 gives 0.5 * 255 = 127.5, which
        // rounds to 128.
        final float percentage = (float) (inputVal - domainMin) / (domainMax - domainMin); 
        int scaledValue = round(percentage * (rangeMax - rangeMin)) + rangeMin;

        // If there is some step-wise rounding error, just bound it again
        if (scaledValue < rangeMin) {
            scaledValue = rangeMin;
        }
        else if (scaledValue > rangeMax) {
            scaledValue = rangeMax;
        }
        
        return scaledValue;
    }    
    
    /**
     * A utility that rounds to the nearest integer.
     * 
     * @param value number to be rounded.
     * 
     * @return rounded to the nearest integer.
     */
    protected static int round(final float value) {
        // Halves round upward: 2.5 gives 3 and -2.5 gives -2, because floor is taken after adding
        // 0.5.
        return (int) Math.floor(value + 0.5);
    }
}
