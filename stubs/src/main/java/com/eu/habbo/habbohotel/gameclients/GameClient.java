package com.eu.habbo.habbohotel.gameclients;

import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.messages.outgoing.MessageComposer;

/** Stand-in for a player's connection: each message it gets is printed as a line naming the player. */
public class GameClient {
    private final Habbo habbo;

    public GameClient(Habbo habbo) {
        this.habbo = habbo;
    }

    public Habbo getHabbo() {
        return this.habbo;
    }

    public void sendResponse(MessageComposer composer) {
        this.print(composer.compose());
    }

    public void print(String line) {
        System.out.println("[" + this.habbo.getHabboInfo().getUsername() + "] " + line);
    }
}
