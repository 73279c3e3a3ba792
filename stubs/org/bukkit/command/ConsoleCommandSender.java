// Stand-in for the Bukkit API (not the real one): the server console, which holds every permission.
package org.bukkit.command;

import org.bukkit.ChatColor;

/**
 * An interface in Bukkit, not a class.
 */
public class ConsoleCommandSender implements CommandSender {

    @Override
    public void sendMessage(String message) {
        System.out.println("[console] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
