package com.eu.habbo;

import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.items.Item;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbDataSource;

/** Stand-in for the emulator: the members the plug-in calls, and a host reading chat from stdin. */
public class Emulator {
    public static boolean isReady = false;

    private static Settings config;
    private static Settings texts;
    private static Database database;
    private static PluginManager pluginManager;
    private static GameEnvironment gameEnvironment;
    private static Threading threading;
    private static final Logging logging = new Logging();

    /** Reads the settings and opens the data source; the players they name are online. */
    public static Room load(String settingsFile) throws Exception {
        Properties settings = new Properties();
        try (FileReader reader = new FileReader(settingsFile)) {
            settings.load(reader);
        }
        isReady = false;
        config = new Settings(settings);
        texts = new Settings(settings);
        database = new Database(new MariaDbDataSource(settings.getProperty("db.url")));
        pluginManager = new PluginManager();
        gameEnvironment = new GameEnvironment();
        threading = new Threading(Executors.newCachedThreadPool());
        CommandHandler.clear();

        Room room = new Room();
        for (String username : settings.getProperty("players").split(";")) {
            int id = gameEnvironment.onlineHabbos.size() + 1;
            gameEnvironment.onlineHabbos.put(id, new Habbo(id, username, room));
        }
        return room;
    }

    public static void main(String[] args) throws Exception {
        Room room = load("stubs/emulator.properties");

        String main = new String(Emulator.class.getClassLoader().getResourceAsStream("plugin.json").readAllBytes())
                .replaceAll("(?s).*\"main\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        HabboPlugin plugin = (HabboPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        isReady = true;
        pluginManager.fireEvent(new EmulatorLoadedEvent());

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] chat = line.trim().split(" ", 2);
            Habbo habbo = room.getHabbo(chat[0]);
            if (habbo == null) {
                System.out.println("[Emulator] " + chat[0] + " is not online");
            } else if (chat.length == 2 && chat[1].startsWith(":")) {
                try {
                    CommandHandler.handleCommand(habbo.getClient(), chat[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        plugin.onDisable();
        threading.pool().shutdown();
        threading.pool().awaitTermination(1, TimeUnit.MINUTES);
    }

    public static Settings getConfig() {
        return config;
    }

    public static Settings getTexts() {
        return texts;
    }

    public static Database getDatabase() {
        return database;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static GameEnvironment getGameEnvironment() {
        return gameEnvironment;
    }

    public static Threading getThreading() {
        return threading;
    }

    public static Logging getLogging() {
        return logging;
    }

    /** Config or texts: the settings file's values, and the defaults that plug-ins register. */
    public static class Settings extends Properties {
        Settings(Properties settings) {
            this.putAll(settings);
        }

        public void register(String key, String value) {
            this.putIfAbsent(key, value);
        }

        public String getValue(String key) {
            return this.getProperty(key, "");
        }
    }

    public record Database(DataSource getDataSource) {
    }

    public static class Logging {
        public void logStart(String line) {
            System.out.println(line);
        }

        public void logShutdownLine(String line) {
            System.out.println(line);
        }
    }

    public record Threading(ExecutorService pool) {
        public void run(Runnable task) {
            this.pool.execute(task);
        }
    }

    public static class PluginManager {
        private final List<EventListener> listeners = new ArrayList<>();

        public void registerEvents(HabboPlugin plugin, EventListener listener) {
            this.listeners.add(listener);
        }

        /** Calls the listeners' methods marked @EventHandler that take this event. */
        public void fireEvent(Object event) throws Exception {
            for (EventListener listener : this.listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        }
    }

    /** The game environment, which here is its own item, habbo and permissions manager too. */
    public static class GameEnvironment {
        private final Map<Integer, Habbo> onlineHabbos = new LinkedHashMap<>();
        private int lastItemId = 0;

        public GameEnvironment getItemManager() {
            return this;
        }

        public GameEnvironment getHabboManager() {
            return this;
        }

        public GameEnvironment getPermissionsManager() {
            return this;
        }

        /** The base item from `items_base`, or null for an unknown id. */
        public Item getItem(int id) throws SQLException {
            try (Connection connection = database.getDataSource().getConnection();
                 PreparedStatement statement = connection.prepareStatement("SELECT item_name FROM items_base WHERE id = ?")) {
                statement.setInt(1, id);
                try (ResultSet set = statement.executeQuery()) {
                    return set.next() ? new Item(id, set.getString("item_name")) : null;
                }
            }
        }

        public synchronized HabboItem createItem(int userId, Item item, int limitedStack, int limitedSells, String extraData) {
            return new HabboItem(++this.lastItemId, userId, item);
        }

        public Map<Integer, Habbo> getOnlineHabbos() {
            return this.onlineHabbos;
        }

        public void reload() {
            System.out.println("[Emulator] Permissions reloaded");
        }
    }
}
