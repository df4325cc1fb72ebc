/*
 * Tests Controller.connect against a scripted TestConnector whose read() blocks on a queue and
 * returns each queued payload with its length byte in front. Log turns every listener callback
 * into a string and opens a latch on disconnect, so a test can wait for the reader to finish and
 * then compare the whole sequence. The tests cover three things: the frames after the
 * configuration becoming events in order, a disconnect asked for by the caller, and first frames
 * or connector failures that connect must refuse.
 */
package com.ixrilia.zc;

import static org.junit.Assert.*;

import com.ixrilia.zc.event.BatteryEvent;
import com.ixrilia.zc.event.ButtonEvent;
import com.ixrilia.zc.event.ControllerEvent;
import com.ixrilia.zc.event.DisconnectEvent;
import com.ixrilia.zc.event.IButtonListener;
import com.ixrilia.zc.event.IJoystickListener;
import com.ixrilia.zc.event.IStatusListener;
import com.ixrilia.zc.event.JoystickEvent;
import com.ixrilia.zc.util.JoystickToButtonAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Controller.connect with ZcpProtocolHandler reading frames from a connector of the test. */
public class ControllerTest {

    /** Config: 2 buttons (game actions 5 and 6), 1 joystick of 8 bits, battery 100/20/0. */
    static final byte[] CONFIG = { 'C', 1, 0, 0, 1, 0, 0, 2, 3, 2, 'Z', 'C',
            2, 5, 1, 'A', 6, 1, 'B', 1, 8, 100, 20, 0 };

    /** Delivers queued payloads as [N, payload...] frames; disconnect ends the stream. */
    static class TestConnector implements IStreamConnector {
        /**
         * take() blocks until something is queued, so a reader waits here rather than seeing the
         * stream end. An empty payload arrives as the frame [0], which ends the stream in these
         * tests.
         */
        final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<byte[]>();
        /**
         * If this is set, connect() throws it. The last test uses it to show that the exception
         * reaches the caller of Controller.connect unchanged.
         */
        RuntimeException onConnect;

        TestConnector(byte[]... payloads) { frames.addAll(Arrays.asList(payloads)); }
        public String getName() { return "Ixrilia(TEST)"; }
        public String getUri() { return "test"; }
        public void connect() { if (onConnect != null) throw onConnect; }
        /**
         * Queuing an empty payload wakes a read blocked in take() and ends the stream.
         */
        public void disconnect() { frames.add(new byte[0]); }
        /**
         * The packet argument is ignored and a new array is returned, so {'B', 50} comes back as
         * {2, 'B', 50}. The length goes into a single byte, so payloads must stay at 127 bytes or
         * fewer.
         */
        public byte[] read(byte[] packet) throws IOException {
            try {
                byte[] p = frames.take();
                byte[] f = new byte[p.length + 1];
                f[0] = (byte) p.length;
                System.arraycopy(p, 0, f, 1, p.length);
                return f;
            } catch (InterruptedException e) {
                // Interruption is reported as IOException, the only checked exception read
                // declares.
                throw new IOException(e);
            }
        }
    }

    /**
     * Synchronized callbacks share one list between the thread delivering events and the test. The
     * latch counts down once, on the first disconnect.
     */
    static class Log implements IButtonListener, IJoystickListener, IStatusListener {
        final List<String> events = new ArrayList<String>();
        final CountDownLatch disconnected = new CountDownLatch(1);
        public synchronized void buttonPressed(ButtonEvent e) { events.add("press " + e.getButtonGameAction()); }
        public synchronized void buttonReleased(ButtonEvent e) { events.add("release " + e.getButtonGameAction()); }
        public synchronized void joystickMoved(JoystickEvent e) { events.add("joy " + e.getScaledX(-16, 16) + "," + e.getScaledY(-16, 16)); }
        public synchronized void batteryUpdate(BatteryEvent e) { events.add("battery " + e.getCurrentLevel() + "/" + e.getMaximumLevel()); }
        public synchronized void connected(ControllerEvent e) { events.add("connected"); }
        public synchronized void disconnected(DisconnectEvent e) { events.add("disconnected " + e.isUnexpected()); disconnected.countDown(); }
    }

    /**
     * The log hears joysticks both directly and through JoystickToButtonAdapter, which reports
     * stick moves as button presses. The log is added before the adapter, and the expected list
     * matches that: "joy 16,0" comes before "press 4".
     */
    static Controller controller(Log log) {
        Controller c = new Controller(Controller.CONTROLLER_1);
        JoystickToButtonAdapter adapter = new JoystickToButtonAdapter();
        adapter.addButtonListener(log);
        c.addStatusListener(log);
        c.addJoystickListener(log);
        c.addJoystickListener(adapter);
        c.addButtonListener(log);
        return c;
    }

    @Test
    public void framesBecomeEventsUntilTheStreamEnds() throws Exception {
        Log log = new Log();
        Controller c = controller(log);
        // The model name is checked right after connect returns, so the configuration frame has
        // already been read by then. The frames after it arrive through the listeners, and the
        // final empty payload ends the stream as an unexpected disconnect.
        c.connect(new TestConnector(CONFIG, new byte[] { 'P', 0 }, new byte[] { 'R', 0 },
                new byte[] { 'J', 0, 127, 0 }, new byte[] { 'B', 50 }, new byte[0]));
        assertEquals("ZC", c.getConfiguration().getModelName());
        assertTrue(log.disconnected.await(5, TimeUnit.SECONDS));
        // the adapter turns the stick pushed right into a press of game action 4 (right)
        assertEquals(Arrays.asList("connected", "press 5", "release 5", "joy 16,0", "press 4",
                "battery 50/100", "disconnected true"), log.events);
        assertFalse(c.isConnected());
    }

    @Test
    public void disconnectEndsTheLinkAsExpected() throws Exception {
        Log log = new Log();
        Controller c = controller(log);
        // After the configuration frame the reader blocks in take(), and the link stays connected
        // until disconnect().
        c.connect(new TestConnector(CONFIG));
        assertTrue(c.isConnected());
        c.disconnect();
        assertFalse(c.isConnected());
        assertTrue(log.disconnected.await(5, TimeUnit.SECONDS));
        // A disconnect the caller asks for is reported with isUnexpected false, while the stream
        // ending in the first test gives true.
        assertEquals("disconnected false", log.events.get(log.events.size() - 1));
    }

    @Test
    public void badFirstFramesAreRefused() throws Exception {
        byte[] noBits = CONFIG.clone();
        noBits[20] = 0; // a joystick without a sample width: Configuration.isValid() is false
        // The refused first frames are an empty one, a configuration cut to 10 bytes, one that
        // fails validation, and a button frame where the configuration belongs. Each must make
        // connect throw IOException and leave the controller disconnected.
        byte[][] bad = { new byte[0], Arrays.copyOf(CONFIG, 10), noBits, new byte[] { 'P', 0 } };
        for (byte[] first : bad) {
            Controller c = new Controller(Controller.CONTROLLER_1);
            try {
                c.connect(new TestConnector(first));
                fail("accepted " + Arrays.toString(first));
            } catch (IOException expected) {
            }
            assertFalse(c.isConnected());
        }
        TestConnector denied = new TestConnector(CONFIG);
        denied.onConnect = new SecurityException();
        try {
            new Controller(Controller.CONTROLLER_1).connect(denied);
            fail();
        } catch (SecurityException expected) {
        }
    }
}
