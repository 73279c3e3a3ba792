/*
 * Handles clicks in the confirm screen: every click there is cancelled so no item can be moved,
 * the cancel item closes the screen, and the confirm item closes it and then asks
 * RequirementManager to rank the player up to the holder's rank.
 */
package me.mivilio.rankmeup.inventories;

import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.rank.Rank;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ConfirmGUIEvents implements Listener {

    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        if(!(e.getInventory().getHolder() instanceof ConfirmGUI)) return;
        e.setCancelled(true);
        Player p = (Player) e.getWhoClicked();
        if(Rank.CANCEL_ITEM.equals(e.getCurrentItem())) {
            p.closeInventory();
        } else if(Rank.CONFIRM_ITEM.equals(e.getCurrentItem())) {
            p.closeInventory();
            Rankmeup.getInstance().getRequirementManager().rankUp(p, ((ConfirmGUI) e.getInventory().getHolder()).getRank());
        }
    }
}
