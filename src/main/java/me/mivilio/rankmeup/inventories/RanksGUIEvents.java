/*
 * Handles clicks in the ranks screen: each click is cancelled, a player's clicks within one second
 * of their last counted click are ignored, and the rank whose slot was clicked is refused or
 * opened in a ConfirmGUI.
 */
package me.mivilio.rankmeup.inventories;

import java.util.HashMap;
import java.util.UUID;

import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.messages.Message;
import me.mivilio.rankmeup.messages.MessageHelper;
import me.mivilio.rankmeup.rank.Rank;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class RanksGUIEvents implements Listener {

    /* store player's UUID as key and the time of the last counted click as the value */
    public static HashMap<UUID, Long> COOLDOWN = new HashMap<>();

    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        if(!(e.getInventory().getHolder() instanceof RanksGUI)) return;
        e.setCancelled(true);
        Player p = (Player) e.getWhoClicked();
        long now = System.currentTimeMillis();
        // A dropped click does not reset the timer: clicks at 1000 ms and 1700 ms give a dropped
        // second click (700 < 1000), and one at 2000 ms is counted.
        if(COOLDOWN.containsKey(p.getUniqueId()) && now - COOLDOWN.get(p.getUniqueId()) < 1000) return;
        COOLDOWN.put(p.getUniqueId(), now);

        int current = Rankmeup.getInstance().getRankManager().getRank(p);
        for(Rank rank : Rank.RANKS.values()) {
            if(rank.slot != e.getRawSlot()) continue;
            // With current rank 3, orders up to 3 are already unlocked, 5 and above are not
            // available, and only 4 opens the confirm screen.
            if(rank.order <= current) {
                MessageHelper.send(p, Message.RANK_ALREADY_UNLOCKED);
            } else if(rank.order > current + 1) {
                MessageHelper.send(p, Message.RANK_NOT_AVAILABLE);
            } else {
                Rankmeup.getInstance().getUtils().playClickSound(p);
                p.openInventory(new ConfirmGUI(rank).getInventory());
            }
        }
    }
}
