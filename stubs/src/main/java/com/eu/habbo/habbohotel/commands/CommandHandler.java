package com.eu.habbo.habbohotel.commands;

import com.eu.habbo.habbohotel.gameclients.GameClient;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the emulator's command handler. */
public class CommandHandler {
    private static final List<Command> commands = new ArrayList<>();

    public static void addCommand(Command command) {
        commands.add(command);
    }

    public static void clear() {
        commands.clear();
    }

    /** ":givepack alice 1" goes, split on spaces, to the command with the key givepack, in any case. */
    public static boolean handleCommand(GameClient gameClient, String message) throws Exception {
        String[] params = message.substring(1).split(" ");
        for (Command command : commands) {
            for (String key : command.keys) {
                if (key.equalsIgnoreCase(params[0])) {
                    return command.handle(gameClient, params);
                }
            }
        }
        return false;
    }
}
