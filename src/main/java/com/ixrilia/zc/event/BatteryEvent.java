package com.ixrilia.zc.event;

import com.ixrilia.zc.Controller;

/**
 * The battery event class represents an event from the controller's battery.
 */
public final class BatteryEvent extends ControllerEvent {
    /**
     * Level fields are stored exactly as given; the constructor does no range checks and does not
     * require minLevel <= warningLevel <= maxLevel.
     */
    private final int curLevel;

    private final int maxLevel;

    private final int warningLevel;
    
    private final int minLevel;

    /**
     * Constructs a new <code>BatteryEvent</code> from the given source
     * object.
     *
     * @param source the source that produced the event.
     * 
     * @param curLevel the current battery level.
     *
     * @param maxLevel the maximum battery level.
     *
     * @param warningLevel the warning level of the battery, below
     * which the battery is considered low.
     * 
     * @param minLevel the minimum battery level.
     */
    public BatteryEvent(Controller source, int curLevel, int maxLevel, int warningLevel, int minLevel) {
        super(source);
        // A value of 0 here is a legal level, not "unknown"; callers compare it against the min
        // and max levels carried alongside it.
        this.curLevel = curLevel;
        this.maxLevel = maxLevel;
        this.warningLevel = warningLevel;
        this.minLevel = minLevel;
    }

    /**
     * Returns the current level of the battery.
     * 
     * @return the current level of the battery.
     */
    public int getCurrentLevel() {
        return this.curLevel;
    }

    /**
     * Returns the maximum level of the battery.
     * 
     * @return the maximum level of the battery.
     */
    public int getMaximumLevel() {
        return this.maxLevel;
    }

    /**
     * Returns the warning level of the battery.  When the battery
     * is at or below the warning level, the battery is considered
     * low.
     * 
     * @return the warning level of the battery.
     */
    public int getWarningLevel() {
        return this.warningLevel;
    }
    
    /**
     * Returns the minimum level of the battery.
     * 
     * @return the minimum level of the battery.
     */
    public int getMinimumLevel() {
        return this.minLevel;
    }    
}
