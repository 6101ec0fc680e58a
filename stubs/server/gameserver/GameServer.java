/*
 * Stand-in for the game server, which can't be had here: a plain Socket.IO server on 127.0.0.1
 * (netty-socketio) that speaks the protocol the app's clients use. Games have codes of 4 letters
 * and 4 digits; "HERMIONE" asks for a game against a bot. Each player is dealt 4 cards from the
 * word list in deck.tsv, both choose a card, each is asked the meaning of the card the other chose
 * with 4 word options, a right answer scores a point, and after 5 rounds the game is over.
 */
package gameserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class GameServer {

    private static final String RANDOM_GAME_CODE = "HERMIONE";
    private static final int HAND_SIZE = 4;
    private static final int ROUNDS = 5;

    private final SocketIOServer server;
    private final int port;
    private final List<Card> deck = new ArrayList<>();
    private final Map<String, Game> games = new HashMap<>();
    private final Map<UUID, Player> players = new HashMap<>();
    private final Random random = new Random();

    static class Card {
        final String title, description;

        Card(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }

    static class Player {
        String name;
        final SocketIOClient client; // null for the bot
        final Game game;
        int points;
        final List<Card> cards = new ArrayList<>();
        Card chosen, asked, validCard;
        List<String> options;
        String answer;
        boolean isValid;

        Player(String name, SocketIOClient client, Game game) {
            this.name = name;
            this.client = client;
            this.game = game;
        }
    }

    static class Game {
        String code;
        Player player1, player2;
        int questionsCount;
        final Deque<Card> pile = new ArrayDeque<>();

        Player other(Player player) {
            return player == player1 ? player2 : player1;
        }
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static GameServer start() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        return new GameServer(port);
    }

    public GameServer(int port) throws IOException {
        this.port = port;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                GameServer.class.getResourceAsStream("deck.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t");
                if (parts.length == 2) {
                    deck.add(new Card(parts[0], parts[1]));
                }
            }
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // netty-socketio can hold back a message sent while a client still long-polls or is
        // moving to websocket until its next ping, so pings come each second, not each 25 s.
        config.setPingInterval(1000);
        server = new SocketIOServer(config);
        server.addEventListener("start_game", Map.class, (client, data, ack) -> startGame(client, data));
        server.addEventListener("find_player", Map.class, (client, data, ack) -> findPlayer(client, data));
        server.addEventListener("join_game", Map.class, (client, data, ack) -> joinGame(client, data));
        server.addEventListener("select_question_card", Map.class, (client, data, ack) -> selectCard(client, data));
        server.addEventListener("submit_answer", Map.class, (client, data, ack) -> submitAnswer(client, data));
        server.addDisconnectListener(this::leave);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        server.stop();
    }

    private synchronized void startGame(SocketIOClient client, Map<?, ?> data) {
        Game game = newGame();
        game.player1 = join(game, client, (String) data.get("name"));
        send(game.player1, "start_game_success", false);
    }

    private synchronized void findPlayer(SocketIOClient client, Map<?, ?> data) {
        String code = (String) data.get("gameCode");
        Game game;
        if (RANDOM_GAME_CODE.equals(code)) {
            game = newGame();
            game.player1 = join(game, client, (String) data.get("name"));
        } else {
            game = games.get(code);
            // Only the player who made a waiting game may fill it with the bot.
            if (game == null || game.player2 != null || game.player1.client != client) {
                sendInvalidCode(client);
                return;
            }
        }
        game.player2 = new Player("Bot", null, game);
        deal(game);
        send(game.player1, "player_2_joined", true);
    }

    private synchronized void joinGame(SocketIOClient client, Map<?, ?> data) {
        Game game = games.get((String) data.get("gameCode"));
        if (game == null || game.player2 != null || game.player1.client == client) {
            sendInvalidCode(client);
            return;
        }
        game.player2 = join(game, client, (String) data.get("name"));
        deal(game);
        send(game.player2, "join_game_success", true);
        send(game.player1, "player_2_joined", true);
    }

    private synchronized void selectCard(SocketIOClient client, Map<?, ?> data) {
        Player player = players.get(client.getSessionId());
        if (player == null) {
            return;
        }
        player.chosen = findCard(player, (String) data.get("title"));
        send(player, "select_question_card_success", false);
        Player other = player.game.other(player);
        if (other != null && other.chosen != null && player.game.code.length() > 0) {
            ask(player, other.chosen);
            ask(other, player.chosen);
        }
    }

    private synchronized void submitAnswer(SocketIOClient client, Map<?, ?> data) {
        Player player = players.get(client.getSessionId());
        if (player == null) {
            return;
        }
        Object answer = data.get("answer");
        player.answer = answer == null ? "" : answer.toString();
        send(player, "submit_answer_success", false);
        Player other = player.game.other(player);
        if (other != null && other.answer != null && player.game.code.length() > 0) {
            finishRound(player.game);
        }
    }

    private synchronized void leave(SocketIOClient client) {
        Player player = players.remove(client.getSessionId());
        if (player == null || player.game.code.length() == 0) {
            return;
        }
        Game game = player.game;
        games.remove(game.code);
        // A closed game has no code: the one left behind learns it from any later state.
        game.code = "";
        Player other = game.other(player);
        if (other != null && other.client != null) {
            send(other, "player_disconnected", false);
        }
    }

    private Game newGame() {
        Game game = new Game();
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append((char) ('A' + random.nextInt(26)));
            }
            for (int i = 0; i < 4; i++) {
                code.append((char) ('0' + random.nextInt(10)));
            }
            game.code = code.toString();
        } while (games.containsKey(game.code));
        games.put(game.code, game);
        List<Card> shuffled = new ArrayList<>(deck);
        Collections.shuffle(shuffled, random);
        game.pile.addAll(shuffled);
        return game;
    }

    private Player join(Game game, SocketIOClient client, String name) {
        Player player = new Player(name, client, game);
        players.put(client.getSessionId(), player);
        return player;
    }

    private void deal(Game game) {
        for (int i = 0; i < HAND_SIZE; i++) {
            game.player1.cards.add(game.pile.poll());
            game.player2.cards.add(game.pile.poll());
        }
        botChoose(game.player2);
    }

    private Card findCard(Player player, String title) {
        for (Card card : player.cards) {
            if (card.title.equals(title)) {
                return card;
            }
        }
        return player.cards.get(0);
    }

    private void botChoose(Player player) {
        if (player.client == null) {
            player.chosen = player.cards.get(random.nextInt(player.cards.size()));
        }
    }

    /** The question is the chosen card's meaning; the options its word and 3 other words. */
    private void ask(Player player, Card card) {
        player.asked = card;
        List<Card> others = new ArrayList<>(deck);
        others.remove(card);
        Collections.shuffle(others, random);
        player.options = new ArrayList<>();
        player.options.add(card.title);
        for (int i = 0; i < 3; i++) {
            player.options.add(others.get(i).title);
        }
        Collections.shuffle(player.options, random);
        if (player.client != null) {
            send(player, "ask_question", false);
        } else {
            player.answer = player.options.get(random.nextInt(player.options.size()));
        }
    }

    private void finishRound(Game game) {
        for (Player player : new Player[]{game.player1, game.player2}) {
            player.isValid = player.asked.title.equals(player.answer);
            if (player.isValid) {
                player.points++;
            }
            player.validCard = player.asked;
            player.cards.remove(player.chosen);
            if (!game.pile.isEmpty()) {
                player.cards.add(game.pile.poll());
            }
        }
        game.questionsCount++;
        send(game.player1, "show_answer_response", false);
        send(game.player2, "show_answer_response", false);
        if (game.questionsCount >= ROUNDS) {
            send(game.player1, "game_over", false);
            send(game.player2, "game_over", false);
            games.remove(game.code);
            game.code = "";
        } else {
            for (Player player : new Player[]{game.player1, game.player2}) {
                player.chosen = null;
                player.answer = null;
            }
            botChoose(game.player2);
        }
    }

    private void send(Player player, String code, boolean withCards) {
        if (player.client == null) {
            return;
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("code", code);
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("gameCode", player.game.code);
        state.put("questionsCount", player.game.questionsCount);
        state.put("player1", describe(player.game.player1));
        if (player.game.player2 != null) {
            state.put("player2", describe(player.game.player2));
        }
        message.put("state", state);
        if (withCards) {
            message.put("cards", cards(player.cards));
        }
        player.client.sendEvent("message", message);
    }

    private void sendInvalidCode(SocketIOClient client) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("code", "invalid_game_code");
        message.put("state", new LinkedHashMap<String, Object>());
        client.sendEvent("message", message);
    }

    private Map<String, Object> describe(Player player) {
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("cards", cards(player.cards));
        if (player.asked != null) {
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("title", player.asked.description);
            question.put("options", player.options);
            current.put("question", question);
        }
        if (player.validCard != null) {
            current.put("validCard", card(player.validCard));
        }
        current.put("isValid", player.isValid);
        Map<String, Object> described = new LinkedHashMap<>();
        described.put("name", player.name);
        described.put("points", player.points);
        described.put("currentState", current);
        return described;
    }

    private List<Map<String, Object>> cards(List<Card> cards) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card card : cards) {
            list.add(card(card));
        }
        return list;
    }

    private Map<String, Object> card(Card card) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("title", card.title);
        map.put("description", card.description);
        return map;
    }
}
