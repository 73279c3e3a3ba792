/*
 * Opens the ranks GUI for a player. Once after each enable or reload, it first checks every papi
 * requirement in ranks.yml and locks the command while any placeholder is unregistered.
 */
package me.mivilio.rankmeup.commands;

import me.clip.placeholderapi.PlaceholderAPI;
import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.inventories.RanksGUI;
import me.mivilio.rankmeup.messages.Message;
import me.mivilio.rankmeup.messages.MessageHelper;
import me.mivilio.rankmeup.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CmdBrowse extends SubCommand {

    Utils utils = Rankmeup.getInstance().getUtils();

    /**
     * Command for opening the Ranks GUI
     */
    protected CmdBrowse() {
        super("browse", "/rankmeup browse", "rankmeup.command");
    }

    /**
     * Static, so the check runs once for all players rather than per player; reload sets it back
     * to true.
     */
    public static boolean checkValues = true;

    @Override
    public boolean onCmd(CommandSender sender, String[] args) {
        if (!(sender instanceof Player)) {
            utils.logConsole("&cThis command can only be ran as a player.");
            return false;
        }
        Player p = (Player) sender;

        if(checkValues) {
            FileConfiguration ranksyml = Rankmeup.getInstance().getFileManager().ranks().getConfig();
            for(String rank : ranksyml.getConfigurationSection("ranks").getKeys(false)) {
                for(String req : ranksyml.getStringList("ranks." + rank + ".requirements")) {
                    // Requirements are space-separated words, and only those whose first word is
                    // papi are checked; for example "papi %x% 10" yields the placeholder "%x%".
                    if (!req.split(" ")[0].equalsIgnoreCase("papi")) continue;
                    String placeholder = req.split(" ")[1];
                    String newValue = PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(p.getUniqueId()), placeholder);
                    // PlaceholderAPI leaves text it cannot resolve unchanged, so an equal result
                    // marks the placeholder as unregistered; it is resolved against the player
                    // running the command.
                    if(placeholder.equals(newValue)) {
                        Rankmeup.getInstance().getUtils().logConsole("&cYou are using unregistered placeholder: &e" + placeholder + "&c, command has been disabled.");
                        Rankmeup.errors = true;
                    }
                }
            }
            checkValues = false;
        }

        // Stays locked for every player until a reload clears the flag.
        if(Rankmeup.errors) {
            MessageHelper.send(sender, Message.COMMAND_LOCKED);
            return false;
        }

        Inventory inv = new RanksGUI(p).getInventory();
        if (inv == null) return false;
        p.openInventory(inv);

        return true;
    }
}
