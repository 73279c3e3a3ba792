/*
 * When a player with rankmeup.admin joins while the shared errors flag is set, sends them the
 * config-error message; other players are ignored.
 */
package me.mivilio.rankmeup.events;

import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.messages.Message;
import me.mivilio.rankmeup.messages.MessageHelper;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if(!e.getPlayer().hasPermission("rankmeup.admin")) return;

        if(Rankmeup.errors) MessageHelper.send(e.getPlayer(), Message.ERROR_IN_CONFIG);
    }
}
