/*
 * Sends text to a command sender after placeholder replacement and then colorizing, either as a
 * plain string or as the lines of a Message.
 */
package me.mivilio.rankmeup.messages;

import java.util.List;

import me.mivilio.rankmeup.Rankmeup;

import org.bukkit.command.CommandSender;

public class MessageHelper {

    public static void send(CommandSender sender, String msg, String[] placeholders) {
        sender.sendMessage(Rankmeup.getInstance().getUtils().colorize(Rankmeup.getInstance().getUtils().replacePlaceholders(msg, placeholders)));
    }

    public static void send(CommandSender sender, String msg) {
        send(sender, msg, null);
    }

    public static void send(CommandSender sender, Message msg, boolean singleLine, String[] placeholders) {
        List<String> msgLines = msg.getMessageLines();
        // Sends only the first line; otherwise each line goes out as its own message with the same
        // placeholders.
        if(singleLine) {

            String message = Rankmeup.getInstance().getUtils().colorize(Rankmeup.getInstance().getUtils().replacePlaceholders(msgLines.get(0), placeholders));
            sender.sendMessage(message);
        } else {
            for (String message : msgLines) {
                message = Rankmeup.getInstance().getUtils().colorize(Rankmeup.getInstance().getUtils().replacePlaceholders(message, placeholders));
                sender.sendMessage(message);
            }
        }
    }
    public static void send(CommandSender sender, Message msg, String[] placeholders) {
        send(sender, msg, false, placeholders);
    }

    /**
     * Defaults to every line and null placeholders.
     */
    public static void send(CommandSender sender, Message msg) {
        send(sender, msg, false, null);
    }
}
