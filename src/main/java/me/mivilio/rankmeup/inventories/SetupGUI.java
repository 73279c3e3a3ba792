/*
 * Builds the setup screen for a player: a chest of rows × 9 slots whose first amount slots hold
 * rank items named Rank 1 to Rank amount, each registered through Setup. Building it also writes
 * to the player's own inventory, putting cancel items in slots 9 to 12 and save items in 14 to 17
 * and leaving 13 as it was.
 */
package me.mivilio.rankmeup.inventories;

import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.rank.Setup;
import me.mivilio.rankmeup.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SetupGUI implements InventoryHolder {

    private final Player player;
    private final int rows;
    private final int amount;

    public SetupGUI(Player player, int rows, int amount) {
        this.player = player;
        this.rows = rows;
        this.amount = amount;
    }

    /**
     * The setup GUI with a rank item for each rank, and the cancel and save controls in the player's inventory
     */
    @Override
    public Inventory getInventory() {
        Utils utils = Rankmeup.getInstance().getUtils();
        Inventory inv = Bukkit.createInventory(this, rows * 9, utils.colorize("<bl1>SETUP"));
        // amount must not exceed rows × 9, since item n goes to slot n - 1 of the chest.
        for(int n = 1; n <= amount; n++) {
            ItemStack item = utils.getSetupRankItem();
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName("Rank " + n);
            item.setItemMeta(meta);
            // Each build adds new entries to Setup's static list; Setup.clearSetup is what empties
            // it.
            inv.setItem(n - 1, new Setup(item, n).asItem());
        }
        for(int slot = 9; slot < 13; slot++) player.getInventory().setItem(slot, utils.getSetupCancelItem());
        for(int slot = 14; slot < 18; slot++) player.getInventory().setItem(slot, utils.getSetupSaveItem());
        return inv;
    }
}
