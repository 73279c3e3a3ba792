/*
 * Drops a quitting player's entry from the ranks GUI cooldown map, so no cooldown is kept for
 * players who have left.
 */
package me.mivilio.rankmeup.events;

import me.mivilio.rankmeup.inventories.RanksGUIEvents;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveEvent implements Listener {

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        if(!RanksGUIEvents.COOLDOWN.containsKey(e.getPlayer().getUniqueId())) return;
        RanksGUIEvents.COOLDOWN.remove(e.getPlayer().getUniqueId());
    }
}
