/*
 * Stand-in for the Socket.IO client's event emitter under its short name, handing on to
 * io.socket:socket.io-client: a(event, listener) registers a listener and returns the emitter.
 */
package a.b.c;

import io.socket.emitter.Emitter;

public class a_2 {

    /** Stand-in for the emitter's listener under its short name. */
    public interface a_3 {
        void a(Object... args);
    }

    protected final Emitter emitter;

    protected a_2(Emitter emitter) {
        this.emitter = emitter;
    }

    public a_2 a(String event, final a_3 listener) {
        emitter.on(event, listener::a);
        return this;
    }
}
