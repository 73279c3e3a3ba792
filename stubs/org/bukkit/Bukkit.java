// Stand-in for the Bukkit API (not the real one): a console server that behaves as 1.16.5, written from the plug-in's calls.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    /** The online players by name; server.ConsoleServer adds and removes them. */
    public static final Map<String, Player> PLAYERS = new LinkedHashMap<>();
    private static final PluginManager PLUGIN_MANAGER = new PluginManager();
    private static final ConsoleCommandSender CONSOLE = new ConsoleCommandSender();
    private static final Logger LOGGER = new Logger("Minecraft", null) {
        @Override
        public void log(Level level, String msg) {
            System.out.println("[" + level + "] " + ChatColor.stripColor(msg));
        }
    };

    public static String getVersion() {
        return "git-StandIn-1 (MC: 1.16.5)";
    }

    public static String getBukkitVersion() {
        return "1.16.5-R0.1-SNAPSHOT";
    }

    public static PluginManager getPluginManager() {
        return PLUGIN_MANAGER;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return CONSOLE;
    }

    /** Runs no command: prints what a console would be told to run. */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("[dispatched] " + commandLine);
        return true;
    }

    public static int broadcastMessage(String message) {
        System.out.println("[broadcast] " + ChatColor.stripColor(message));
        return PLAYERS.size();
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        for (Player player : PLAYERS.values()) {
            if (player.getUniqueId().equals(id)) return player;
        }
        // An unknown UUID gives null here, unlike Bukkit, which always returns an OfflinePlayer.
        return null;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is accepted here, unlike Bukkit, which throws for a size that is not a multiple
        // of 9.
        return new Inventory(owner, size, title);
    }
}
