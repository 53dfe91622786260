package com.pridaza.packs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eu.habbo.Emulator;

import org.junit.jupiter.api.Test;

class PacksTest {
    @Test
    void setsUpOnceTheEmulatorHasLoaded() throws Exception {
        Hotel.open();
        String printed = Hotel.run("admin :UPDATE_PACKS\nadmin :givepack carl 1\n");

        assertTrue(printed.startsWith("[Packs] Started Packs Plugin!\n"), printed);
        assertTrue(printed.contains("[admin] whisper (ALERT): Successfully reloaded Packs\n"), printed);
        assertTrue(printed.contains("[admin] whisper (ALERT): carl was not found\n"), printed);
        assertTrue(printed.endsWith("[Packs] Stopped Packs Plugin!\n"), printed);
        Hotel.sql("SELECT `cmd_give_pack`, `cmd_update_packs` FROM `permissions`");
        assertTrue(Packs.getPackManager().hasPack(1));
        assertEquals("http://localhost:8089/webhook", Emulator.getConfig().getValue("discord.webhooks.packs.url"));
    }
}
