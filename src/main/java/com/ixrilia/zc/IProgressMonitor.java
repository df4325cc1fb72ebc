package com.ixrilia.zc;

/**
 * Receives progress text while a device search runs.
 */
public interface IProgressMonitor {

    /**
     * Called with each new text the search wants shown.
     */
    void setMessage(String msg);
}
