package com.eu.habbo.habbohotel.items;

/** Stand-in for the emulator's base item, a row of `items_base`. */
public record Item(int id, String name) {
}
