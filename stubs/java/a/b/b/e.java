/*
 * Stand-in for the Socket.IO client's socket under its short name, handing on to
 * io.socket:socket.io-client: a(event, args) emits, b() connects, c() disconnects, d() tells
 * whether it is connected.
 */
package a.b.b;

import io.socket.client.Socket;

public class e extends a.b.c.a_2 {

    private final Socket socket;

    e(Socket socket) {
        super(socket);
        this.socket = socket;
    }

    public a.b.c.a_2 a(String event, Object... args) {
        socket.emit(event, args);
        return this;
    }

    public e b() {
        socket.connect();
        return this;
    }

    public e c() {
        socket.disconnect();
        return this;
    }

    public boolean d() {
        return socket.connected();
    }
}
