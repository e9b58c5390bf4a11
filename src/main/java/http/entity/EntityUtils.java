package http.entity;

import c.a.a.a.k;

import java.io.IOException;
import java.io.InputStream;

public final class EntityUtils {

    /**
     * Closes the content stream of a streaming entity, if the stream exists.
     *
     * @param entity the entity to consume.
     * @throws IOException if an error occurs closing the input stream
     */
    public static void consume(final k entity) throws IOException {
        // A null entity is a no-op, so callers can pass an entity without checking it first.
        if (entity == null) {
            return;
        }
        if (entity.g()) {
            final InputStream instream = entity.H0();
            if (instream != null) {
                instream.close();
            }
        }
    }

    /**
     * Reads the contents of an entity and returns it as a byte array.
     *
     * @param entity the entity to read from
     * @return byte array containing the entity content. May be null if
     * {@link k#H0()} is null.
     * @throws IOException if an error occurs reading the input stream
     */
    public static byte[] toByteArray(final k entity) throws IOException {
        a_2.i(entity, "Entity");
        final InputStream instream = entity.H0();
        // No content stream returns null, not an empty array, so callers must handle null.
        if (instream == null) {
            return null;
        }
        try {
            // The bound is checked before the int cast below, which would otherwise truncate a
            // larger length.
            a_2.a(entity.p() <= Integer.MAX_VALUE,
                    "HTTP entity too large to be buffered in memory");
            int capacity = (int) entity.p();
            // A negative length, e.g. -1, falls back to a 4096-byte starting capacity.
            if (capacity < 0) {
                capacity = 4096;
            }
            final c_2 buffer = new c_2(capacity);
            final byte[] tmp = new byte[4096];
            int count;
            while((count = instream.read(tmp)) != -1) {
                buffer.c(tmp, 0, count);
            }
            return buffer.l();
        } finally {
            // The stream is closed even when the size check or a read throws.
            instream.close();
        }
    }
}
