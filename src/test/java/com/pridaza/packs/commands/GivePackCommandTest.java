package com.pridaza.packs.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pridaza.packs.Hotel;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class GivePackCommandTest {
    private static long count(String printed, String part) {
        return Arrays.stream(printed.split("\n")).filter(line -> line.contains(part)).count();
    }

    @Test
    void givesEveryRewardTellsEveryoneAndReportsIt() throws Exception {
        Hotel.open();
        String printed = Hotel.run("admin :givepack alice 1\nadmin :givepack alice 1\n");

        String reward = "pack 1 to alice that gave 100 Credits, 5 Duckets, Furniture, A badge";
        String image = "image=${image.library.url}notifications/tagged.png";
        assertEquals(1L, count(printed, "[alice] credits +100, now 100"), printed);
        assertEquals(1L, count(printed, "[alice] points of type 0 +5, now 5"));
        assertEquals(1L, count(printed, "[alice] furniture HabboItem[id=1, userId=2, baseItem=Item[id=1, name=throne]]"));
        assertEquals(4L, count(printed, "[alice] furniture"));
        assertEquals(1L, count(printed, "[alice] badge ADM added"));
        assertEquals(1L, count(printed, "[alice] new badge ADM"));
        assertEquals(2L, count(printed, "[bob] alice does WAVE"));
        assertEquals(2L, count(printed, "[alice] bubble receivedpack {display=BUBBLE, " + image + ", message=You have received a packet!}"));
        assertEquals(6L, count(printed, "] bubble packall {display=BUBBLE, " + image + ", message=alice won event!}"));
        assertEquals(2L, count(printed, "[Webhook] {\"content\":\"admin sent " + reward
                + "\",\"username\":\"Webhooks!\",\"avatar_url\":\"https://images.example/avatar.png\"}"));
        assertEquals(2L, count(printed, "[admin] whisper (ALERT): Successfully sent " + reward));
    }

    @Test
    void givesNothingForAWrongNameNumberOrLine() throws Exception {
        Hotel.open();
        String printed = Hotel.run("admin :givepack carl 1\nadmin :givepack alice x\nadmin :givepack alice 9\n"
                + "admin :givepack alice\nadmin :givepack alice 1 2\n");

        assertEquals("[admin] whisper (ALERT): carl was not found\n"
                + "[admin] whisper (ALERT): Couldn't find pack\n"
                + "[admin] whisper (ALERT): Couldn't find pack\n", printed.replaceAll("\\[(Packs|Emulator)\\].*\n", ""));
    }
}
