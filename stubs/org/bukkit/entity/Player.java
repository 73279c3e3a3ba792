// Stand-in for the Bukkit API (not the real one): an online player of the console server, who prints what it sees.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends OfflinePlayer implements CommandSender {

    private final Set<String> permissions = new HashSet<>();
    private final Inventory inventory = new Inventory(null, 36, "Inventory");
    private Inventory openInventory;

    public Player(String name) {
        super(name);
    }

    public void addPermission(String name) {
        permissions.add(name);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + getName() + "] " + ChatColor.stripColor(message));
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[" + getName() + "] hears " + sound);
    }

    /** The open top inventory, or null. */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        closeInventory();
        openInventory = inventory;
        System.out.println("[" + getName() + "] opens \"" + ChatColor.stripColor(inventory.getTitle()) + "\" (" + inventory.getSize() + " slots)");
        for (int rawSlot = 0; rawSlot < inventory.getSize() + 36; rawSlot++) {
            if (getItem(rawSlot) != null) System.out.println("  " + rawSlot + ": " + getItem(rawSlot));
        }
    }

    public void closeInventory() {
        if (openInventory == null) return;
        Inventory closed = openInventory;
        openInventory = null;
        System.out.println("[" + getName() + "] closes \"" + ChatColor.stripColor(closed.getTitle()) + "\"");
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
    }

    /** The item at a raw slot of the open view: the top inventory, then the player's slots 9 to 35, then the hotbar. */
    public ItemStack getItem(int rawSlot) {
        int size = openInventory.getSize();
        if (rawSlot < size) return openInventory.getItem(rawSlot);
        return inventory.getItem(rawSlot - size < 27 ? rawSlot - size + 9 : rawSlot - size - 27);
    }

    /** Clicks a raw slot of the open view; tells whether the click went through. */
    public boolean click(int rawSlot) {
        InventoryClickEvent event = new InventoryClickEvent(this, openInventory, rawSlot);
        Bukkit.getPluginManager().callEvent(event);
        return !event.isCancelled();
    }
}
