package me.mivilio.rankmeup.commands;

import org.bukkit.command.CommandSender;

/**
 * Base for /rankmeup subcommands. cmd is the word after /rankmeup, format is the usage text shown
 * on bad input, and permission is the node tied to it.
 */
public abstract class SubCommand {

    private final String cmd;
    private final String format;
    private final String permission;


    protected SubCommand(String cmd, String format, String permission) {
        this.cmd = cmd;
        this.format = format;
        this.permission = permission;
    }

    /**
     * Returns sub command String
     *
     * @return The sub command
     */
    public final String getCmd() {
        return cmd;
    }

    /**
     * Returns sub command format
     *
     * @return The sub command format
     */
    public final String getFormat() {
        return format;
    }

    /**
     * Returns sub command permission
     *
     * @return The sub command permission
     */
    public String getPermission() {
        // Not final, unlike the other getters, so a subclass may override it.
        return permission;
    }

    /**
     * Executes the sub command
     *
     * @param sender The command sender
     * @param args   Command arguments
     * @return True if command was performed fully, false if not
     */
    public abstract boolean onCmd(CommandSender sender, String[] args);

}
