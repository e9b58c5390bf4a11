// Stand-in for the outside argument checks that EntityUtils uses (shortened name kept as written).
package http.entity;

class a_2 {

    static void i(Object argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
    }

    static void a(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
