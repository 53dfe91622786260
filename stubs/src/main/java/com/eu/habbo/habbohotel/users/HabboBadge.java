package com.eu.habbo.habbohotel.users;

/** Stand-in for a player's badge; the emulator saves it in run(), the stand-in keeps it in memory. */
public record HabboBadge(int id, String getCode, int slot, Habbo habbo) implements Runnable {
    @Override
    public void run() {
    }
}
