/*
 * Validates the row and rank-count arguments, saves a copy of the player's inventory contents with
 * SetupGUIEvents, and opens the setup GUI for configuring the ranks and the GUI layout.
 */
package me.mivilio.rankmeup.commands;

import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.inventories.SetupGUI;
import me.mivilio.rankmeup.inventories.SetupGUIEvents;
import me.mivilio.rankmeup.messages.MessageHelper;
import me.mivilio.rankmeup.utils.Utils;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSetup extends SubCommand {

    Utils utils = Rankmeup.getInstance().getUtils();

    /**
     * Command for configurating ranks.yml and GUI
     */
    protected CmdSetup() {
        super("setup", "/rankmeup setup <rows> <rank amount>", "rankmeup.admin");
    }

    @Override
    public boolean onCmd(CommandSender sender, String[] args) {
        if (!(sender instanceof Player)) {
            utils.logConsole("&cThis command can only be ran as a player.");
            return false;
        }

        Player p = (Player) sender;

        // args[0] is the sub command itself, so rows and amount are args[1] and args[2]; isNumeric
        // rejects signs and decimals such as -1 or 2.5.
        if(args.length < 3 || !StringUtils.isNumeric(args[1]) || !StringUtils.isNumeric(args[2])) {
            MessageHelper.send(p, "%prefix% &cMissing required arguments, correct format: &7&o" + getFormat());
            return false;
        }

        int rows = Integer.parseInt(args[1]);
        if(rows < 1 || rows > 6) {
            MessageHelper.send(p, "%prefix% &3SETUP &b| &fPlease make sure that <rows> is within the range of 1-6");
            return false;
        }
        int amount = Integer.parseInt(args[2]);
        // Requires at least two ranks and no more than the slots the GUI has, nine per row; with 3
        // rows, amount must be between 2 and 27.
        if(amount < 2 || amount > rows*9) {
            MessageHelper.send(p, "%prefix% &3SETUP &b| &fThe allowed amount of slots for GUI with " + rows + " row(s) is 2-" + (rows*9) + ". Invalid amount of " + amount + " given.");
            return false;
        }

        // Stored before the GUI opens, while the player's own items are still in place.
        SetupGUIEvents.setPlayerInv(p, p.getInventory().getContents().clone());
        p.openInventory(new SetupGUI(p, rows, amount).getInventory());
        return true;
    }
}
