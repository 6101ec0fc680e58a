/*
 * Stand-in for the Socket.IO client's factory under its short name, handing on to
 * io.socket:socket.io-client: a(uri, options) makes the socket, options.m being the query.
 */
package a.b.b;

import io.socket.client.IO;

import java.net.URI;

public class b_2 {

    /** The socket options under their short name; m is the handshake query. */
    public static class a_2 extends IO.Options {
        public String m;
    }

    public static e a(URI uri, a_2 options) {
        options.query = options.m;
        return new e(IO.socket(uri, options));
    }
}
