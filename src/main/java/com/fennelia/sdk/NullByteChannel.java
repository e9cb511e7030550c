/*
 * Writable channel that discards data: write takes no bytes and returns zero, isOpen reports
 * false, and close does nothing.
 */
package com.fennelia.sdk;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public class NullByteChannel implements WritableByteChannel {
    @Override
    public int write(final ByteBuffer byteBuffer) {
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
