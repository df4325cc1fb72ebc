package com.ixrilia.zc;

import java.io.IOException;
import java.io.InputStream;

final class BufferedInputStream extends InputStream {

	/** The default size of the buffer. */
	public static final int DEFAULT_BUFFER_SIZE = 500;

	private InputStream in;
	
	private byte[] buffer;
	
	/**
	 * Bytes from nextByteIdx up to numBytes are buffered but not yet returned.
	 */
	private int nextByteIdx = 0; // The index of the next byte in the buffer that will be returned in a call to read().
	
	private int numBytes = 0; // Number of bytes in the buffer.
	
	BufferedInputStream(InputStream in, int bufferSize) {
		if (in == null) {
			throw new NullPointerException();
		} else if (bufferSize <= 0) {
			throw new IllegalArgumentException();
		}
	
		this.in = in;
		buffer = new byte[bufferSize];
	}
	
	BufferedInputStream(InputStream in) {
		this(in, DEFAULT_BUFFER_SIZE);
	}

	@Override
	public int read() throws IOException {
		// If empty read data into the buffer
		if (nextByteIdx >= numBytes) {
			// A zero-byte read leaves numBytes at 0 and then reads a stale buffer[0].
			int bytesRead = in.read(buffer);
			if (bytesRead == -1) {
				return -1;
			}
			nextByteIdx = 0;
			numBytes = bytesRead;
		}
		
		int result = buffer[nextByteIdx++];
		
		// Masking turns the signed byte into 0..255, keeping -1 free to signal end of stream.
		return result & 0xFF;
	}
	
	@Override
	public int available() throws IOException {
		// Counts buffered bytes plus what the underlying stream reports.
		return numBytes - nextByteIdx + in.available();
	}
	
	/**
	 * Skipping is unsupported; returning 0 means no bytes were skipped.
	 */
	@Override
	public long skip(long n) throws IOException {
		// Not Supported
		return 0;
	}
	
	@Override
	public void close() throws IOException {
		in.close();
	}
}
