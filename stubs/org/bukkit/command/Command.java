// Stand-in for the Bukkit API (not the real one): a command with the usage of plugin.yml.
package org.bukkit.command;

public class Command {

    private final String usage;

    /**
     * Bukkit's constructor takes a name instead.
     */
    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
