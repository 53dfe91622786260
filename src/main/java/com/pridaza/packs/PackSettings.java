/*
 * Holds one pack's rewards, read once from a row of the `packs` table: credits, an amount of one
 * points type, furniture ids and a badge code.
 */
package com.pridaza.packs;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

public class PackSettings {
    private final int id;
    private final int pointsAmount;
    private final int pointsType;
    private final int credits;
    private final List<String> furniture;
    private final String badge;

    /**
     * Reads the row the cursor is already on, so the caller must have moved it with next() first;
     * a missing column raises SQLException.
     */
    public PackSettings(ResultSet set) throws SQLException {
        this.id = set.getInt("id");
        this.pointsAmount = set.getInt("points_amount");
        this.pointsType = set.getInt("points_type");
        this.credits = set.getInt("credits");
        // `furni_ids` is a ';'-separated list, e.g. "12;40" gives ["12", "40"] and "" gives [];
        // entries are kept as strings and parsed by the caller. The list is fixed-size.
        String furniIds = set.getString("furni_ids");
        this.furniture = Arrays.asList(furniIds.isEmpty() ? new String[0] : furniIds.split(";"));
        this.badge = set.getString("badge");
    }

    public int getId() {
        return id;
    }

    public int getPointsAmount() {
        return pointsAmount;
    }

    public int getPointsType() {
        return pointsType;
    }

    public int getCredits() {
        return credits;
    }

    /**
     * Returns the same list on every call, not a copy.
     */
    public List<String> getFurniture() {
        return furniture;
    }

    public String getBadge() {
        return badge;
    }
}
