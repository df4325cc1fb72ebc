package com.ixrilia.zc;

/**
 * Listener for connectors that read on their own; none does (reading is a blocking loop in
 * {@link ZcpProtocolHandler}), so it declares nothing.
 */
public interface IAsyncReadListener {
}
