/*
 * Tests EntityUtils' buffering and consuming of HTTP entities. The entities are anonymous k
 * instances built from three answers: whether they stream, their content and their length. Content
 * records whether close was called, so each test can check that the stream was released, including
 * when a length check throws.
 */
package http.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import c.a.a.a.k;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

public class EntityUtilsTest {

    /** Content that records whether it was closed. */
    private static class Content extends ByteArrayInputStream {
        /**
         * Set by close alone; close does not call super, and the bytes stay readable.
         */
        boolean closed;

        Content(byte[] bytes) {
            super(bytes);
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    private static k entity(boolean streaming, InputStream content, long length) {
        return new k() {
            public boolean g() {
                return streaming;
            }

            public InputStream H0() {
                return content;
            }

            public long p() {
                return length;
            }
        };
    }

    @Test
    public void toByteArrayReadsAllContentAndClosesIt() throws Exception {
        // The byte at i is (byte) i, so values run 0 to 127 and then -128 to -1, repeating every
        // 256. A reordered or truncated copy therefore fails the array check.
        byte[] bytes = new byte[10000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Content content = new Content(bytes);
        // Length -1 marks the size as unknown, so only the end of the stream tells how many bytes
        // there are.
        assertArrayEquals(bytes, EntityUtils.toByteArray(entity(true, content, -1)));
        assertTrue(content.closed);
    }

    @Test
    public void toByteArrayRejectsNullAndOversizedEntities() throws Exception {
        // A null entity fails the argument check, and the check's message names Entity.
        IllegalArgumentException ex = assertThrows(IllegalArgumentException.class, () -> EntityUtils.toByteArray(null));
        assertTrue(ex.getMessage().contains("Entity"));
        // Null content gives a null array rather than an exception.
        assertNull(EntityUtils.toByteArray(entity(true, null, 0)));
        Content content = new Content(new byte[1]);
        ex = assertThrows(IllegalArgumentException.class,
                () -> EntityUtils.toByteArray(entity(true, content, Integer.MAX_VALUE + 1L)));
        assertEquals("HTTP entity too large to be buffered in memory", ex.getMessage());
        assertTrue(content.closed);
    }

    @Test
    public void consumeClosesOnlyAStreamingEntitysContent() throws Exception {
        // A null entity is ignored without an exception.
        EntityUtils.consume(null);
        Content content = new Content(new byte[1]);
        // A non-streaming entity keeps its content open. The same content is closed once it
        // belongs to a streaming entity.
        EntityUtils.consume(entity(false, content, 1));
        assertFalse(content.closed);
        EntityUtils.consume(entity(true, content, 1));
        assertTrue(content.closed);
    }
}
