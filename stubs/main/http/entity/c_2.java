// Stand-in for the outside growing byte buffer that EntityUtils uses (shortened name kept as
// written), handing on to ByteArrayOutputStream.
package http.entity;

import java.io.ByteArrayOutputStream;

class c_2 extends ByteArrayOutputStream {

    c_2(int capacity) {
        super(capacity);
    }

    void c(byte[] bytes, int offset, int length) {
        write(bytes, offset, length);
    }

    byte[] l() {
        return toByteArray();
    }
}
