package com.eu.habbo.messages.outgoing.users;

import com.eu.habbo.habbohotel.users.HabboBadge;
import com.eu.habbo.messages.outgoing.MessageComposer;

/** Stand-in for the message that gives a player's client a new badge. */
public record AddUserBadgeComposer(HabboBadge badge) implements MessageComposer {
    @Override
    public String compose() {
        return "new badge " + this.badge.getCode();
    }
}
