package com.eu.habbo.habbohotel.rooms;

/** Stand-in for the emulator's room actions: the one the plug-in uses. */
public enum RoomUserAction {
    WAVE
}
