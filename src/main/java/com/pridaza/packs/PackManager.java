/*
 * Caches the rows of the `packs` table in memory, keyed by each row's `pack_number`, so lookups
 * need no query. The constructor loads the rows once, and reload clears the map and refills it.
 * Every method locks on the same instance, so a lookup waits for a running reload instead of
 * seeing a half-filled map.
 */
package com.pridaza.packs;

import com.eu.habbo.Emulator;

import gnu.trove.map.hash.THashMap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PackManager {
    private final static Logger LOGGER = LoggerFactory.getLogger(PackManager.class);

    private final THashMap<Integer, PackSettings> packs;

    public PackManager() {
        this.packs = new THashMap<Integer, PackSettings>();
        this.reload();
    }

    public synchronized void reload() {
        this.dispose();

        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM `packs`")) {
                try (ResultSet set = statement.executeQuery()) {
                    while (set.next()) {
                        PackSettings packSettings = new PackSettings(set);
                        // A later row with the same pack_number replaces an earlier one, and the
                        // key is pack_number rather than the row's id.
                        this.packs.put(set.getInt("pack_number"), packSettings);
                    }
                }
            }
        } catch (SQLException e) {
            // On failure the map keeps whatever rows were read before the error, which may be
            // none.
            LOGGER.error("Caught SQL exception", e);
        }
    }

    public synchronized void dispose() {
        this.packs.clear();
    }

    public synchronized PackSettings getPack(Integer number) {
        if (!this.hasPack(number))
            return null;

        return this.packs.get(number);
    }

    public synchronized boolean hasPack(Integer number) {
        return this.packs.contains(number);
    }
}
