/*
 * Implements Y and ScatteringByteChannel with fixed answers: the getters return null, each read
 * returns 0 without touching the buffers, isOpen is false, and close does nothing.
 */
package com.fennelia.sdk;

import java.nio.ByteBuffer;
import java.nio.channels.ScatteringByteChannel;

public class YH implements Y,ScatteringByteChannel {

	@Override
	public String getMC() {
		return null;
	}

	@Override
	public String getMethod() {
		return null;
	}

	@Override
	public String getLoad() {
		return null;
	}

	@Override
	public long read(ByteBuffer[] bfrs) {
		return 0;
	}

	@Override
	public long read(ByteBuffer[] bfrs, int offset, int length) {
		return 0;
	}

	@Override
	public int read(ByteBuffer buffer) {
		return 0;
	}

	@Override
	public boolean isOpen() {
		return false;
	}

	@Override
	public void close() {
	}

}
