/*
 * Plugin entry point that connects the pack feature to the emulator. onEnable records the instance
 * and subscribes to events, and setup then runs in checkDatabase. It runs at once when the
 * emulator is already ready, or later from onEmulatorLoaded. checkDatabase registers the config
 * and text keys, adds the two permission columns and reloads permissions if a column was added. It
 * then registers both commands and builds the PackManager that the give command reads through the
 * static getter.
 */
package com.pridaza.packs;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.pridaza.packs.commands.GivePackCommand;
import com.pridaza.packs.commands.UpdatePacksCommand;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Packs extends HabboPlugin implements EventListener {
    /**
     * Static so the static event handler can reach the plugin; it is set in onEnable before events
     * are registered.
     */
    public static Packs INSTANCE = null;
    /**
     * Null until checkDatabase runs, so getPackManager returns null before then.
     */
    private static PackManager packManager;

    @Override
    public void onEnable() {
        INSTANCE = this;
        Emulator.getPluginManager().registerEvents(this, this);

        if (Emulator.isReady) {
            this.checkDatabase();
        }

        Emulator.getLogging().logStart("[Packs] Started Packs Plugin!");
    }

    @Override
    public void onDisable() {
        Emulator.getLogging().logShutdownLine("[Packs] Stopped Packs Plugin!");
    }

    @EventHandler
    public static void onEmulatorLoaded(EmulatorLoadedEvent event) {
        INSTANCE.checkDatabase();
    }

    @Override
    public boolean hasPermission(Habbo habbo, String permission) {
        return false;
    }

    private void checkDatabase() {
        boolean reloadPermissions = false;
        
        // Webhook
        Emulator.getConfig().register("discord.webhooks.packs.url", "https://discord.com/api/webhooks/WEBHOOK_ID/WEBHOOK_TOKEN");
        Emulator.getConfig().register("discord.webhooks.packs.avatar.url", "https://images.example/avatar.png");
        Emulator.getTexts().register("discord.webhooks.packs.username", "Webhooks!");
        Emulator.getTexts().register("discord.webhooks.packs.title", "%staff% sent pack %number% to %username% that gave %reward%");

        // Command
        Emulator.getTexts().register("commands.description.cmd_give_pack", ":givepack <username> <pack_number>");
        Emulator.getTexts().register("commands.description.cmd_update_packs", ":update_packs");

        Emulator.getTexts().register("packs.cmd_give_pack.keys", "givepack");
        Emulator.getTexts().register("packs.cmd_update_packs.keys", "update_packs");

        Emulator.getTexts().register("packs.cmd_give_pack.notfound", "%name% was not found");
        Emulator.getTexts().register("packs.cmd_give_pack.error", "Couldn't find pack");
        Emulator.getTexts().register("packs.cmd_give_pack.success", "Successfully sent pack %number% to %username% that gave %reward%");
        Emulator.getTexts().register("packs.cmd_update_packs.success", "Successfully reloaded Packs");

        Emulator.getTexts().register("packs.cmd_give_pack.message", "You have received a packet!");
        Emulator.getConfig().register("packs.cmd_give_pack.image", "notifications/tagged.png");
        Emulator.getTexts().register("packs.cmd_give_pack.all.message", "%username% won event!");
        // Unlike the per-user image above, this value carries its own ${image.library.url} prefix,
        // because the command prepends that prefix only to the per-user image.
        Emulator.getConfig().register("packs.cmd_give_pack.all.image", "${image.library.url}notifications/tagged.png");

        // Register the permissions
        reloadPermissions = this.registerPermission("cmd_give_pack", "'0', '1'", "0", reloadPermissions);
        reloadPermissions = this.registerPermission("cmd_update_packs", "'0', '1'", "0", reloadPermissions);

        if (reloadPermissions) {
            Emulator.getGameEnvironment().getPermissionsManager().reload();
        }

        //Registering
        CommandHandler.addCommand(new GivePackCommand("cmd_give_pack", Emulator.getTexts().getValue("packs.cmd_give_pack.keys").split(";")));
        CommandHandler.addCommand(new UpdatePacksCommand("cmd_update_packs", Emulator.getTexts().getValue("packs.cmd_update_packs.keys").split(";")));
        // Constructing the manager loads all packs from the database.
        packManager = new PackManager();
    }

    private boolean registerPermission(String name, String options, String defaultValue, boolean defaultReturn) {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            // Adds an ENUM column named after the permission, with the given quoted options and
            // default; if the column already exists or the statement fails otherwise, the
            // SQLException lands in the catch.
            try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + name + "` ENUM(  " + options + " ) NOT NULL DEFAULT  '" + defaultValue + "'")) {
                statement.execute();
                return true;
            }
        } catch (SQLException e) {
            // Returns the caller's running flag rather than false, so a failure never clears an
            // earlier success.
            return defaultReturn;
        }
    }

    public static PackManager getPackManager() {
        return packManager;
    }

    public static void main(String[] args) {
        System.out.println("Don't run this seperately");
    }
}
