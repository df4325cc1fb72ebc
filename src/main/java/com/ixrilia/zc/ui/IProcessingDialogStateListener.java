package com.ixrilia.zc.ui;

/**
 * Told when a processing state's message changes and when its processing is done.
 */
public interface IProcessingDialogStateListener {

    void messageUpdated(ProcessingDialogState source, String newMessage);

    /**
     * source tells which state finished when one listener serves several.
     */
    void processingDone(ProcessingDialogState source);
}
