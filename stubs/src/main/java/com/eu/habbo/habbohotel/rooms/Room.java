package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;

/** Stand-in for the emulator's room, the one that every online player is in. */
public class Room {
    public Habbo getHabbo(String username) {
        for (Habbo habbo : Emulator.getGameEnvironment().getOnlineHabbos().values()) {
            if (habbo.getHabboInfo().getUsername().equalsIgnoreCase(username)) {
                return habbo;
            }
        }
        return null;
    }

    public void sendComposer(String message) {
        for (Habbo habbo : Emulator.getGameEnvironment().getOnlineHabbos().values()) {
            habbo.getClient().print(message);
        }
    }
}
