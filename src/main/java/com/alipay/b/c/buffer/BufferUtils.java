/*
 * Static ByteBuffer helpers; the class cannot be instantiated.
 */
package com.alipay.b.c.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 缓冲区，ByteBuffer支持类。
 */
public class BufferUtils {
    private BufferUtils() {}

    /**
     * 将source中的数据写入target，最多写满target，返回写入的字节数。
     */
    public static int transfer(ByteBuffer source, ByteBuffer target) {
        if (source == null || target == null) {
            throw new IllegalArgumentException();
        }

        final int remianSourceBytes = source.remaining();
        final int remianTargetBytes = target.remaining();

        // put(ByteBuffer) throws BufferOverflowException when the source holds more than the
        // target can take, so the source limit is lowered to what fits for the copy and then put
        // back; with 10 bytes remaining and 4 free in the target, 4 are copied, 6 stay readable
        // and 4 is returned.
        if (remianSourceBytes > remianTargetBytes) {
            final int min = Math.min(remianSourceBytes, remianTargetBytes);
            final int limit = source.limit();
            ((Buffer) source).limit(source.position() + min);

            target.put(source);
            ((Buffer) source).limit(limit);
            return min;
        } else {
            target.put(source);
            return remianSourceBytes;
        }
    }

    public static ByteBuffer emptyBuffer() {
        return ByteBuffer.allocate(0);
    }

}
