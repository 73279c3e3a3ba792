/*
 * Reloads the plugin's files, managers and messages for an admin and reports whether the reload
 * flagged a config error.
 */
package me.mivilio.rankmeup.commands;

import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.messages.Message;
import me.mivilio.rankmeup.messages.MessageHelper;

import org.bukkit.command.CommandSender;

public class CmdReload extends SubCommand {

    /**
     * Command for reloading config files, requirements, and GUI
     */
    protected CmdReload() {
        super("reload", "/rankmeup reload", "rankmeup.admin");
    }

    @Override
    public boolean onCmd(CommandSender sender, String[] args) {
        // Cleared first so only errors raised during this reload are reported; papi placeholder
        // errors surface later, at the next browse.
        Rankmeup.errors = false;
        Rankmeup.getInstance().reload();
        if(Rankmeup.errors) MessageHelper.send(sender, Message.ERROR_IN_CONFIG);
        MessageHelper.send(sender, Message.RELOADED);
        return true;
    }
}
