/*
 * Holds the rank the player picked and builds a one-row confirm screen, with confirm in slot 3 and
 * cancel in slot 5; ConfirmGUIEvents finds clicks by this holder and reads the rank back.
 */
package me.mivilio.rankmeup.inventories;

import me.mivilio.rankmeup.messages.Message;
import me.mivilio.rankmeup.rank.Rank;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class ConfirmGUI implements InventoryHolder {

    private final Rank rank;

    public ConfirmGUI(Rank rank) {
        this.rank = rank;
    }

    public Rank getRank() {
        return rank;
    }

    @Override
    public Inventory getInventory() {
        Inventory inv = Bukkit.createInventory(this, 9, Message.CONFIRM_GUI_TITLE.getMessage());
        inv.setItem(3, Rank.CONFIRM_ITEM);
        inv.setItem(5, Rank.CANCEL_ITEM);
        return inv;
    }
}
