/*
 * Command that hands one configured pack to a user in the caller's room and announces it. handle
 * checks the arguments, finds the target in the room, parses the pack number and fetches the pack
 * from the PackManager. It then grants credits, points, furniture and badge in turn while building
 * a reward text. Finally it sends a wave and alerts, posts a webhook message through the
 * emulator's threading and whispers a summary to the caller.
 */
package com.pridaza.packs.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.eu.habbo.habbohotel.rooms.RoomUserAction;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboBadge;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.messages.outgoing.generic.alerts.BubbleAlertComposer;
import com.eu.habbo.messages.outgoing.rooms.users.RoomUserActionComposer;
import com.eu.habbo.messages.outgoing.users.AddUserBadgeComposer;
import com.pridaza.packs.DiscordWebhook;
import com.pridaza.packs.PackSettings;
import com.pridaza.packs.Packs;

import gnu.trove.map.hash.THashMap;

public class GivePackCommand extends Command {
    public GivePackCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] strings) throws Exception {
        // Expects exactly three tokens, the command key, a username and a pack number, as in
        // ":givepack someuser 3"; any other count falls through to return true with no reply.
        if (strings.length == 3) {
            Room room = gameClient.getHabbo().getHabboInfo().getCurrentRoom();

            if (room == null) {
                // This is the only early exit that returns false.
                return false;
            }

            // The target is looked up by name only among users in the caller's current room.
            Habbo habbo = room.getHabbo(strings[1]);

            if (habbo == null) {
                gameClient.getHabbo().whisper(
                        Emulator.getTexts().getValue("packs.cmd_give_pack.notfound").replace("%name%", strings[1]),
                        RoomChatMessageBubbles.ALERT);
                return true;
            }

            // The raw token, not the parsed value, fills %number% in later messages, so "007"
            // finds pack 7 but is reported as 007.
            Integer packnr = -1;
            try {
                packnr = Integer.parseInt(strings[2]);
            } catch (Exception e) {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("packs.cmd_give_pack.error"),
                        RoomChatMessageBubbles.ALERT);
                return true;
            }

            String reward = "";
            PackSettings packSettings = Packs.getPackManager().getPack(packnr);
            if (packSettings == null) {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("packs.cmd_give_pack.error"),
                        RoomChatMessageBubbles.ALERT);
                return true;
            }
            // The reward text is built piece by piece, e.g. 100 credits, then 5 points of type 0,
            // then furniture give "100 Credits, 5 <text of seasonal.name.0>, Furniture".
            if (packSettings.getCredits() > 0) {
                habbo.giveCredits(packSettings.getCredits());
                reward = packSettings.getCredits() + " Credits";
            }
            if (packSettings.getPointsAmount() > 0) {
                habbo.givePoints(packSettings.getPointsType(), packSettings.getPointsAmount());
                if (reward.length() == 0) {
                    reward = packSettings.getPointsAmount() + " "
                            + Emulator.getTexts().getValue("seasonal.name." + packSettings.getPointsType());
                }
                else {
                    reward += ", " + packSettings.getPointsAmount() + " "
                            + Emulator.getTexts().getValue("seasonal.name." + packSettings.getPointsType());
                }
            }

            if (packSettings.getFurniture().size() > 0) {
                for (String furniture : packSettings.getFurniture()) {
                    // Entries that fail to parse stay at -1 and are skipped, as are ids with no
                    // base item; the reward text still names Furniture because it depends only on
                    // the list being non-empty.
                    Integer furni_id = -1;
                    try {
                        furni_id = Integer.parseInt(furniture);
                    } catch (Exception e) {
                        // not a number; the entry is skipped
                    }

                    if (furni_id > -1) {
                        Item baseItem = Emulator.getGameEnvironment().getItemManager().getItem(furni_id);

                        if (baseItem != null) {
                            HabboItem item = Emulator.getGameEnvironment().getItemManager().createItem(
                                    habbo.getHabboInfo().getId(), baseItem, 0, 0, "");
                            habbo.addFurniture(item);
                        }
                    }
                }
                if (reward.length() == 0) {
                    reward = "Furniture";
                }
                else {
                    reward += ", Furniture";
                }
            }

            // An empty badge code means no badge; a badge the user already owns is not added
            // again, yet the reward text still lists it.
            if (!packSettings.getBadge().equals("")) {
                if (!habbo.getInventory().getBadgesComponent().hasBadge(packSettings.getBadge())) {
                    HabboBadge badge = new HabboBadge(0, packSettings.getBadge(), 0, habbo);
                    badge.run();

                    habbo.getInventory().getBadgesComponent().addBadge(badge);
                    habbo.getClient().sendResponse(new AddUserBadgeComposer(badge));
                }
                if (reward.length() == 0) {
                    reward = "a Badge";
                }
                else {
                    reward += ", A badge";
                }
            }

            // The wave goes to the whole room, while the bubble alert below goes only to the
            // target.
            room.sendComposer(new RoomUserActionComposer(habbo.getRoomUnit(), RoomUserAction.WAVE).compose());
            THashMap<String, String> reward_keys = new THashMap<String, String>();
            reward_keys.put("display", "BUBBLE");
            // The configured value is a path, and the ${image.library.url} placeholder is
            // prepended here.
            reward_keys.put("image", "${image.library.url}"+ Emulator.getConfig().getValue("packs.cmd_give_pack.image"));
            reward_keys.put("message", Emulator.getTexts().getValue("packs.cmd_give_pack.message"));

            habbo.getClient().sendResponse(new BubbleAlertComposer("receivedpack", reward_keys));

            THashMap<String, String> pack_all = new THashMap<String, String>();
            pack_all.put("display", "BUBBLE");
            // %look% is replaced with the target's figure string when the configured image
            // contains it; the default value does not.
            pack_all.put("image", Emulator.getConfig().getValue("packs.cmd_give_pack.all.image").replace("%look%", habbo.getHabboInfo().getLook()));
            pack_all.put("message", Emulator.getTexts().getValue("packs.cmd_give_pack.all.message").replace("%username%", habbo.getHabboInfo().getUsername()));

            // Sent to every online user, including the target and the caller.
            for (Habbo h : Emulator.getGameEnvironment().getHabboManager().getOnlineHabbos().values()) {
                h.getClient().sendResponse(new BubbleAlertComposer("packall", pack_all));
            }

            // Discord Webhook
            DiscordWebhook webhook = new DiscordWebhook(Emulator.getConfig().getValue("discord.webhooks.packs.url"));
            webhook.setAvatarUrl(Emulator.getConfig().getValue("discord.webhooks.packs.avatar.url"));
            webhook.setUsername(Emulator.getTexts().getValue("discord.webhooks.packs.username"));
            webhook.setContent(Emulator.getTexts().getValue("discord.webhooks.packs.title")
                    .replace("%staff%", gameClient.getHabbo().getHabboInfo().getUsername())
                    .replace("%reward%", reward).replace("%username%", strings[1]).replace("%number%", strings[2]));

            // execute is handed to the emulator's threading so the network call does not hold up
            // the command; any exception is only printed, and the caller still gets the success
            // whisper.
            Emulator.getThreading().run(() -> {
                try {
                    webhook.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("packs.cmd_give_pack.success").replace("%reward%", reward)
                    .replace("%username%", strings[1]).replace("%number%", strings[2]), RoomChatMessageBubbles.ALERT);
        }

        // Every path except the missing-room case returns true.
        return true;
    }
}
