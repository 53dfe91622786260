package com.pridaza.packs;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.rooms.Room;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.concurrent.Callable;

import webhook.WebhookReceiver;

/** The emulator's stand-in on its MariaDB database, with the webhook receiver of stubs/. */
public final class Hotel {
    private static boolean receiving = false;

    /** Loads the stand-in on fresh tables that hold pack 1. */
    public static Room open() throws Exception {
        if (!receiving) {
            WebhookReceiver.main(new String[0]);
            receiving = true;
        }
        Room room = Emulator.load("stubs/emulator.properties");
        sql("DROP TABLE IF EXISTS `packs`, `permissions`, `items_base`");
        for (String file : new String[] {"packs.sql", "stubs/emulator.sql"}) {
            for (String statement : Files.readString(Path.of(file)).split(";\\s*\n")) {
                sql(statement);
            }
        }
        return room;
    }

    public static void sql(String statement, Object... values) throws Exception {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement prepared = connection.prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) {
                prepared.setObject(i + 1, values[i]);
            }
            prepared.execute();
        }
    }

    /** What the stand-in prints with these lines of chat as its input. */
    public static String run(String input) throws Exception {
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        return printed(() -> {
            Emulator.main(new String[0]);
            return null;
        });
    }

    public static String printed(Callable<?> task) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            task.call();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
