package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for an online player, in memory; each change is printed as a line naming the player. */
public class Habbo {
    private final HabboInfo habboInfo;
    private final GameClient client = new GameClient(this);
    private final HabboInventory inventory = new HabboInventory();
    private final Map<Integer, Integer> points = new HashMap<>();
    private int credits;

    public Habbo(int id, String username, Room room) {
        this.habboInfo = new HabboInfo(id, username, room);
    }

    public HabboInfo getHabboInfo() {
        return this.habboInfo;
    }

    public GameClient getClient() {
        return this.client;
    }

    /** The player's figure, named by its player. */
    public String getRoomUnit() {
        return this.habboInfo.getUsername();
    }

    public HabboInventory getInventory() {
        return this.inventory;
    }

    public void whisper(String message, RoomChatMessageBubbles bubble) {
        this.client.print("whisper (" + bubble + "): " + message);
    }

    public void giveCredits(int amount) {
        this.credits += amount;
        this.client.print("credits +" + amount + ", now " + this.credits);
    }

    public void givePoints(int type, int amount) {
        this.client.print("points of type " + type + " +" + amount + ", now " + this.points.merge(type, amount, Integer::sum));
    }

    public void addFurniture(HabboItem item) {
        this.client.print("furniture " + item);
    }

    public record HabboInfo(int getId, String getUsername, Room getCurrentRoom) {
        public String getLook() {
            return "";
        }
    }

    /** The inventory, which here is its own badges component too. */
    public class HabboInventory {
        private final List<String> badges = new ArrayList<>();

        public HabboInventory getBadgesComponent() {
            return this;
        }

        public boolean hasBadge(String code) {
            return this.badges.contains(code);
        }

        public void addBadge(HabboBadge badge) {
            this.badges.add(badge.getCode());
            Habbo.this.client.print("badge " + badge.getCode() + " added");
        }
    }
}
