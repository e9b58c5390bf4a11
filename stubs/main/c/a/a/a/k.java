// Stand-in for the outside HTTP entity type (outside code, shortened name kept as written).
package c.a.a.a;

import java.io.IOException;
import java.io.InputStream;

public interface k {

    /** Whether the entity streams its content. */
    boolean g();

    /** The content, or null. */
    InputStream H0() throws IOException;

    /** The content length, or a negative number when it is unknown. */
    long p();
}
