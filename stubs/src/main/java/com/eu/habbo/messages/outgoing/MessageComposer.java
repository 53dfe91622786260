package com.eu.habbo.messages.outgoing;

/** Stand-in for a message to a player's client, composed as the line that the stand-in prints. */
public interface MessageComposer {
    String compose();
}
