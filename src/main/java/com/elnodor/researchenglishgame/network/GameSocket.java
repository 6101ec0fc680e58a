package com.elnodor.researchenglishgame.network;

import a.b.b.b_2;
import a.b.b.e;

import java.net.URI;
import java.net.URISyntaxException;

public class GameSocket {

    private static e socket;
    private static GameSocket instance;

    // The socket is created once with the given level and reused afterwards.
    public static e connect(int level) {
        // If the URI fails to parse, socket stays null and null is returned. The next call tries
        // again.
        if (socket == null) {
            try {
                URI uri = new URI(System.getProperty("game.server.url", "https://server.quizapp.example"));
                b_2.a_2 options = new b_2.a_2();
                // For example, user "u1" at level 3 gives "userId=u1&achievementLevel=3".
                String urlParameters = "userId=" + com.elnodor.researchenglishgame.data.GamePreferences.getUserId() + "&" + "achievementLevel=" + level;
                options.m = urlParameters;
                socket = b_2.a(uri, options);

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return socket;
    }

    public static void disconnect() {
        if (socket != null) {
            socket.c();
            // Clearing the field lets the next connect build a fresh socket with a new level.
            socket = null;
        }
    }

    public static void reconnect() {
        // With no socket, nothing happens.
        if (socket != null && !socket.d()) {
            socket.b();
        }
    }
}
