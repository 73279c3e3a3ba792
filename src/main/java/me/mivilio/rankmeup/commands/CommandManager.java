/*
 * Routes the command to one of three subcommands chosen by its case-insensitive first argument,
 * and tab-completes that argument with the subcommands the sender may use.
 */
package me.mivilio.rankmeup.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.mivilio.rankmeup.messages.Message;
import me.mivilio.rankmeup.messages.MessageHelper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CommandManager implements CommandExecutor, TabCompleter {

    private final List<SubCommand> subCommands = Arrays.asList(new CmdBrowse(), new CmdReload(), new CmdSetup());

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(args.length == 0) return false;
        for(SubCommand subCommand : subCommands) {
            if(!subCommand.getCmd().equalsIgnoreCase(args[0])) continue;
            if(sender.hasPermission(subCommand.getPermission())) subCommand.onCmd(sender, args);
            else MessageHelper.send(sender, Message.NO_PERMISSIONS);
            // A matching name returns true even when permission is denied, so only a missing or
            // unknown first argument returns false and brings up the usage text.
            return true;
        }
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        if(args.length != 1) return completions;
        for(SubCommand subCommand : subCommands) {
            // Only the typed text is lowercased, so 'RE' offers a subcommand named 'reload' but
            // never one spelled with capitals.
            if(sender.hasPermission(subCommand.getPermission()) && subCommand.getCmd().startsWith(args[0].toLowerCase())) completions.add(subCommand.getCmd());
        }
        return completions;
    }
}
