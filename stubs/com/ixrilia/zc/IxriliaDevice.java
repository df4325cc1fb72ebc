package com.ixrilia.zc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Ixrilia Bluetooth game controller, the device at the far end of the link,
 * on Robolectric's Bluetooth shadows (reached by reflection: stubs compile without Robolectric).
 * {@link #pair()} is the user pairing it in the phone's settings; the native library stand-in
 * (stubs/native) calls {@link #link} when the phone opens the RFCOMM socket. The device then
 * sends its configuration and whatever the user does with it, as frames in the payload layout of
 * ZcpProtocolHandler, into the socket's input stream, and ends the stream when the phone closes
 * the socket.
 */
public final class IxriliaDevice implements Runnable {

	private static final String ADDRESS = "00:11:22:AA:BB:CC";

	/**
	 * Firmware and protocol 1.0.0, model "ZC"; buttons 0 FIRE (game action 5), 1 A (6), 2 B (7);
	 * one 8-bit stick; battery 100/20/5.
	 */
	static final byte[] CONFIGURATION = { 'C', 1, 0, 0, 1, 0, 0, 1, 1, 2, 'Z', 'C',
			3, 5, 4, 'F', 'I', 'R', 'E', 6, 1, 'A', 7, 1, 'B', 1, 8, 100, 20, 5 };

	private static final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<byte[]>();

	private final BluetoothSocket socket;

	private IxriliaDevice(BluetoothSocket socket) {
		this.socket = socket;
	}

	/** Turns Bluetooth on and pairs the controller, named "Ixrilia", with the phone. */
	public static void pair() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
		shadow(device, "setName", "Ixrilia");
		shadow(adapter, "setBondedDevices", Collections.singleton(device));
		shadow(adapter, "setEnabled", true);
	}

	/** The phone opened the link: the device starts talking on it. */
	public static void link(BluetoothSocket socket) {
		frames.clear();
		Thread t = new Thread(new IxriliaDevice(socket), "IxriliaDevice");
		t.setDaemon(true);
		t.start();
	}

	public static void press(int button) {
		frames.add(new byte[] { 'P', (byte) button });
	}

	public static void release(int button) {
		frames.add(new byte[] { 'R', (byte) button });
	}

	/** Stick position, -128..127 on each axis; negative y is up. */
	public static void move(int x, int y) {
		frames.add(new byte[] { 'J', 0, (byte) x, (byte) y });
	}

	public void run() {
		try {
			OutputStream out = (OutputStream) shadow(socket, "getInputStreamFeeder");
			while (!socket.isConnected()) {
				Thread.sleep(10);
			}
			send(out, CONFIGURATION);
			while (socket.isConnected()) {
				byte[] f = frames.poll(20, TimeUnit.MILLISECONDS);
				if (f != null) {
					send(out, f);
				}
			}
			out.close();
			// The next link gets a new socket, as on a phone (the shadow keeps one until reset).
			Class.forName("org.robolectric.shadows.ShadowBluetoothDevice").getMethod("reset").invoke(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void send(OutputStream out, byte[] payload) throws Exception {
		byte[] frame = new byte[payload.length + 1];
		frame[0] = (byte) payload.length;
		System.arraycopy(payload, 0, frame, 1, payload.length);
		out.write(frame);
		out.flush();
	}

	/** Calls the named method of the Robolectric shadow of o. */
	private static Object shadow(Object o, String method, Object... args) {
		try {
			Object s = Class.forName("org.robolectric.shadow.api.Shadow")
					.getMethod("extract", Object.class).invoke(null, o);
			for (Method m : s.getClass().getMethods()) {
				if (m.getName().equals(method) && m.getParameterCount() == args.length) {
					return m.invoke(s, args);
				}
			}
			throw new NoSuchMethodException(method);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
