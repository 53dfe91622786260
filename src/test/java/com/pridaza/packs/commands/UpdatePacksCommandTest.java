package com.pridaza.packs.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.pridaza.packs.Hotel;
import com.pridaza.packs.Packs;

import org.junit.jupiter.api.Test;

class UpdatePacksCommandTest {
    /** Through the plug-in enabled while the emulator is ready, which sets up at once. */
    @Test
    void reloadsAddedAndDeletedPacks() throws Exception {
        GameClient admin = Hotel.open().getHabbo("admin").getClient();
        Emulator.isReady = true;
        new Packs().onEnable();
        Hotel.sql("INSERT INTO `packs` (`pack_number`, `credits`) VALUES (?, ?)", 7, 30);
        Hotel.sql("DELETE FROM `packs` WHERE `pack_number` = ?", 1);

        assertEquals("[admin] whisper (ALERT): Couldn't find pack\n",
                Hotel.printed(() -> CommandHandler.handleCommand(admin, ":givepack alice 7")));
        assertEquals("[admin] whisper (ALERT): Successfully reloaded Packs\n",
                Hotel.printed(() -> CommandHandler.handleCommand(admin, ":update_packs")));
        assertEquals(30, Packs.getPackManager().getPack(7).getCredits());
        assertEquals(0, Packs.getPackManager().getPack(7).getFurniture().size());
        assertFalse(Packs.getPackManager().hasPack(1));
    }
}
