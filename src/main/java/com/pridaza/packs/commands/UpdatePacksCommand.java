package com.pridaza.packs.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.pridaza.packs.Packs;

/** Reloads the packs from the `packs` table. */
public class UpdatePacksCommand extends Command {
    public UpdatePacksCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] strings) throws Exception {
        Packs.getPackManager().reload();
        gameClient.getHabbo().whisper(Emulator.getTexts().getValue("packs.cmd_update_packs.success"),
                RoomChatMessageBubbles.ALERT);
        return true;
    }
}
