package com.eu.habbo.habbohotel.rooms;

/** Stand-in for the emulator's chat bubbles: the one the plug-in uses. */
public enum RoomChatMessageBubbles {
    ALERT
}
