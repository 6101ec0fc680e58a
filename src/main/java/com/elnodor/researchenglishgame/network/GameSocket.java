/*
 * Keeps one socket.io client socket for the game server in a static field. connect builds it on
 * the first call, with the user id and achievement level as query parameters, and returns it
 * without opening it. disconnect closes it and clears the field, so the next connect builds a
 * fresh socket with current values. reconnect reopens an existing socket that is not connected.
 */
package com.elnodor.researchenglishgame.network;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;
import java.net.URISyntaxException;

public class GameSocket {

    private static Socket socket;
    private static GameSocket instance;

    // The socket is created once with the given level and reused afterwards.
    public static Socket connect(int level) {
        // Later calls ignore their level argument and return the socket built by the first call,
        // until disconnect clears it.
        if (socket == null) {
            try {
                // The server address is read from the "game.server.url" system property, with a
                // built-in default.
                URI uri = new URI(System.getProperty("game.server.url", "https://server.quizapp.example"));
                IO.Options options = new IO.Options();
                // Both values are sent as query parameters. An empty user id is still sent as
                // "userId=".
                String urlParameters = "userId=" + com.elnodor.researchenglishgame.data.GamePreferences.getUserId() + "&" + "achievementLevel=" + level;
                options.query = urlParameters;
                socket = IO.socket(uri, options);

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return socket;
    }

    /**
     * Does nothing if no socket exists. Otherwise the socket is closed and dropped.
     */
    public static void disconnect() {
        if (socket != null) {
            socket.disconnect();
            socket = null;
        }
    }

    /**
     * Does nothing when no socket has been built or when it is already connected.
     */
    public static void reconnect() {
        if (socket != null && !socket.connected()) {
            socket.connect();
        }
    }
}
