package com.eu.habbo.messages.outgoing.rooms.users;

import com.eu.habbo.habbohotel.rooms.RoomUserAction;
import com.eu.habbo.messages.outgoing.MessageComposer;

/** Stand-in for the message that a player's figure in the room acts; the figure is its player's name. */
public record RoomUserActionComposer(String roomUnit, RoomUserAction action) implements MessageComposer {
    @Override
    public String compose() {
        return this.roomUnit + " does " + this.action;
    }
}
