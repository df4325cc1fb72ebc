package com.ixrilia.zc;

import java.io.IOException;

/**
 * A link to one controller device. {@link #read(byte[])} returns one frame as
 * <code>[N, payload...]</code>: one unsigned length byte, then N payload bytes; null means the
 * stream ended. The buffer passed in is reused when it is long enough.
 */
public interface IStreamConnector {

    String getName();

    String getUri() throws IOException;

    void connect() throws SecurityException, IOException;

    void disconnect() throws IOException;

    /**
     * Pass the previous frame back in so its buffer can be reused. Null means the stream ended.
     */
    byte[] read(byte[] packet) throws IOException;
}
