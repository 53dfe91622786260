package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.items.Item;

/** Stand-in for a player's piece of furniture. */
public record HabboItem(int id, int userId, Item baseItem) {
}
