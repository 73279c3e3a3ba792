/*
 * Builds one player's ranks inventory. It reads the player's rank order from the rank manager,
 * then places a clone of each configured rank item at its slot, with the rank's lore and a status
 * (unlocked, available or locked), and finally adds the filler items. The inventory's holder is
 * this object.
 */
package me.mivilio.rankmeup.inventories;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.messages.Message;
import me.mivilio.rankmeup.messages.MessageHelper;
import me.mivilio.rankmeup.rank.Rank;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RanksGUI implements InventoryHolder {

    public static boolean disableGUIForMaxRank = false;
    private final Player player;

    public RanksGUI(Player player) {
        this.player = player;
    }

    /**
     * The ranks GUI of the player, or null when it is disabled for the player's max rank
     */
    @Override
    public Inventory getInventory() {
        int current = Rankmeup.getInstance().getRankManager().getRank(player);
        // A missing key current + 1 is taken to mean the player holds the top rank. The check only
        // runs when the config flag is on, and then the caller gets null instead of an inventory.
        if(disableGUIForMaxRank && !Rank.RANKS.containsKey(current + 1)) {
            MessageHelper.send(player, Message.ALREADY_MAX_RANK);
            return null;
        }
        Inventory inv = Bukkit.createInventory(this, Rank.INVENTORY_SIZE, Message.RANKS_GUI_TITLE.getMessage());
        for(Rank rank : Rank.RANKS.values()) {
            // Cloned so that setting the name and lore leaves the rank's shared item untouched.
            ItemStack item = rank.itemStack.clone();
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(rank.name);
            List<String> lore = new ArrayList<>(rank.lore);
            // With current 1, rank 1 gets the unlocked lines, rank 2 the available lines, and rank
            // 3 and above the locked lines.
            if(rank.order <= current) lore.addAll(Message.RANK_UNLOCKED.getMessageLines());
            else if(rank.order == current + 1) lore.addAll(Message.RANK_AVAILABLE.getMessageLines());
            else lore.addAll(Message.RANK_LOCKED.getMessageLines());
            meta.setLore(lore);
            item.setItemMeta(meta);
            inv.setItem(rank.slot, item);
        }
        // Fillers go in last, so a filler placed on a rank's slot overwrites that rank item.
        for(Map.Entry<Integer, ItemStack> filler : Rank.FILLERS.entrySet()) inv.setItem(filler.getKey(), filler.getValue());
        return inv;
    }
}
