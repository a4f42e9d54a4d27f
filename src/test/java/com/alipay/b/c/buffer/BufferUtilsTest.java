package com.alipay.b.c.buffer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;

/** Copying what fits of a source buffer into a smaller target. */
public class BufferUtilsTest {

    @Test
    public void copiesWhatFitsAndLeavesTheRestReadable() {
        ByteBuffer source = ByteBuffer.wrap(new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
        source.position(3);
        ByteBuffer target = ByteBuffer.allocate(4);
        assertEquals(4, BufferUtils.transfer(source, target));
        assertEquals(3, source.remaining());
        assertEquals(7, source.get());
        assertEquals(6, target.get(3));
    }
}
