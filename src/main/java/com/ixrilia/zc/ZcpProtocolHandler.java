package com.ixrilia.zc;

import java.io.IOException;

/**
 * Reads a controller's frames on its own thread and turns them into the controller's events.
 * <p>
 * A frame is one unsigned length byte N, then N payload bytes (N=0: the stream ended). Payload
 * byte 0 is the message type; every field is one unsigned byte unless said otherwise:
 * <pre>
 * 'C' configuration, always the first frame:
 *     fwMajor fwMinor fwRevision protoMajor protoMinor protoRevision platformId modelId
 *     nameLength name            (model name, UTF-8)
 *     buttonCount, per button: gameAction labelLength label
 *     joystickCount bitsPerSample    (1..8)
 *     batteryMax batteryWarning batteryMin
 * 'P' id          button pressed
 * 'R' id          button released
 * 'J' id x y      joystick position; x, y signed bytes in the configuration's sample range
 * 'B' level       battery level, in the configuration's battery unit
 * </pre>
 * Other types are skipped. A frame too short for its message is a link error.
 */
final class ZcpProtocolHandler implements Runnable {

    private final Controller controller;
    private final IStreamConnector connector;
    private final Thread thread;

    /** Guards validationDone; connect() waits on it until the configuration is read or failed. */
    private final Object validationLock = new Object();
    /**
     * Set once, only while holding validationLock; it never goes back to false.
     */
    private boolean validationDone = false;

    private volatile boolean isValid = false;
    private volatile boolean isConnected = false;
    private volatile boolean isStopping = false;
    /**
     * Set only when connecting or reading the configuration fails; it stays null when the
     * configuration merely fails isValid().
     */
    private volatile Throwable connectionException = null;

    /** The frame being parsed (reader thread only): next byte to read and the frame's end. */
    private byte[] frame = null;
    /**
     * Starts at 1 to skip the length byte. end, not frame.length, bounds the payload, because a
     * reused buffer can be longer than this frame.
     */
    private int pos;
    private int end;

    ZcpProtocolHandler(Controller controller, IStreamConnector connector) {
        this.controller = controller;
        this.connector = connector;
        thread = new Thread(this, "ZcpProtocolHandler");
    }

    void start() {
        thread.start();
    }

    /**
     * The loop guards against spurious wakeups. There is no timeout: this returns only once run()
     * has passed its finally block.
     */
    void waitForValidation() throws InterruptedException {
        synchronized (validationLock) {
            while (!validationDone) {
                validationLock.wait();
            }
        }
    }

    Throwable getConnectionException() {
        return connectionException;
    }

    boolean isValidConnection() {
        return isValid;
    }

    boolean isConnected() {
        return isConnected;
    }

    /**
     * Closing the connector ends the blocking read; the reader thread then fires the
     * disconnection event.
     */
    void stop() {
        // Set before closing, so the loop stops even if the closed read still returns a frame.
        isStopping = true;
        closeConnector();
    }

    void join(long millis) throws InterruptedException {
        thread.join(millis);
    }

    /** This protocol has no message to rename the device. */
    boolean supportsSetDeviceLocalNameMessageRequest() {
        return false;
    }

    boolean setDeviceLocalName(String name) {
        return false;
    }

    public void run() {
        Configuration cfg = null;
        // Even a configuration that fails isValid() is handed to the controller before the check.
        try {
            connector.connect();
            readFrame();
            cfg = readConfiguration();
            // Set before any event: a ButtonEvent looks its game action up in it.
            controller.setConfiguration(cfg);
            isValid = cfg.isValid();
        } catch (IOException e) {
            connectionException = e;
        } catch (SecurityException e) {
            connectionException = e;
        } finally {
            // Written before waiters wake, so connect() sees the final state. It is true only for
            // a valid configuration.
            isConnected = isValid;
            // Runs in finally, so waiters are released even when connecting throws.
            synchronized (validationLock) {
                validationDone = true;
                validationLock.notifyAll();
            }
        }
        // A failed or invalid link is closed without any connection or disconnection event.
        if (!isValid) {
            closeConnector();
            return;
        }

        controller.fire_connectionEvent(cfg);
        try {
            // readFrame() returns 0 at end of stream. isStopping is checked before each blocking
            // read.
            while (!isStopping && readFrame() > 0) {
                dispatch(cfg);
            }
        } catch (IOException e) {
            // The link is lost; Controller reports the disconnection as unexpected.
        } finally {
            // The disconnection event fires exactly once, and only after a connection event.
            isConnected = false;
            closeConnector();
            controller.fire_disconnectionEvent();
        }
    }

    private void dispatch(Configuration cfg) throws IOException {
        // Unknown types fall through and are skipped. Extra payload bytes are ignored because the
        // next readFrame() resets pos.
        switch (next()) {
            case 'P':
                controller.fire_buttonPressed(next());
                break;
            case 'R':
                controller.fire_buttonReleased(next());
                break;
            case 'J': {
                int id = next();
                // The cast makes the byte signed: 0xF6 becomes -10, giving a range of -128..127.
                int x = (byte) next();
                int y = (byte) next();
                // Both axes share the one range from the configuration.
                int min = cfg.getMinJoystickValue();
                int max = cfg.getMaxJoystickValue();
                controller.fire_joystickMoved(id, x, y, min, max, min, max);
                break;
            }
            case 'B':
                controller.fire_batteryUpdate(next(), cfg.getMaximumBatteryLevel(),
                        cfg.getWarningBatteryLevel(), cfg.getMinimumBatteryLevel());
                break;
        }
    }

    private Configuration readConfiguration() throws IOException {
        // An empty frame (pos == end == 1) throws "frame too short" here instead.
        if (next() != 'C') {
            throw new IOException("first frame is not a configuration");
        }
        Configuration cfg = new Configuration();
        cfg.setFirmwareVersionMajor(next());
        cfg.setFirmwareVersionMinor(next());
        cfg.setFirmwareVersionRevision(next());
        cfg.setProtocolVersionMajor(next());
        cfg.setProtocolVersionMinor(next());
        cfg.setProtocolVersionRevision(next());
        cfg.setPlatformId(next());
        cfg.setModelId(next());
        cfg.setModelName(nextText());
        cfg.setButtonCount(next());
        // The count is one unsigned byte, so 0..255 buttons. Each button needs at least 2 bytes.
        for (int i = 0; i < cfg.getButtonCount(); i++) {
            cfg.setButtonGameAction(i, next());
            cfg.setButtonLabel(i, nextText());
        }
        cfg.setJoystickCount(next());
        cfg.setJoystickBitsPerSample(next());
        cfg.setMaximumBatteryLevel(next());
        cfg.setWarningBatteryLevel(next());
        cfg.setMinimumBatteryLevel(next());
        return cfg;
    }

    /** Reads the next frame and returns its payload length N (0 at the end of the stream). */
    private int readFrame() throws IOException {
        frame = connector.read(frame);
        pos = 1;
        // The length is unsigned, 0..255. Example: {3,'P',5,x} gives end 4 and payload 3. A null
        // frame gives end 1 and payload 0.
        end = (frame == null) ? 1 : 1 + (frame[0] & 0xFF);
        return end - 1;
    }

    private int next() throws IOException {
        if (pos >= end) {
            throw new IOException("frame too short");
        }
        // Masked to 0..255. Callers that need a signed value cast it back.
        return frame[pos++] & 0xFF;
    }

    private String nextText() throws IOException {
        int length = next();
        // Checked before decoding, so a bad length cannot read stale bytes of a reused buffer or
        // past the frame end.
        if (pos + length > end) {
            throw new IOException("frame too short");
        }
        // An unknown charset name would throw UnsupportedEncodingException, which is an
        // IOException.
        String text = new String(frame, pos, length, "UTF-8");
        pos += length;
        return text;
    }

    private void closeConnector() {
        try {
            // Both stop() and the reader thread call this, so disconnect() can run twice. Its
            // errors are ignored.
            connector.disconnect();
        } catch (IOException e) {
        }
    }
}
