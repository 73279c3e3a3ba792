/*
 * Adapts Utils1_8 for servers with concrete blocks. The setup rank item type becomes CONCRETE, and
 * the click sound and confirm/cancel items (damage values 5 and 14) are swapped for concrete-based
 * ones.
 */
package me.mivilio.rankmeup.utils;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils1_12 extends Utils1_8 {
    public Utils1_12() {
        setSetupRankItemType("CONCRETE");
    }
    @Override
    public void playClickSound(Player p) {
        // Sound.valueOf throws IllegalArgumentException if the server's Sound enum lacks
        // UI_BUTTON_CLICK.
        p.playSound(p.getLocation(), Sound.valueOf("UI_BUTTON_CLICK"), 1, 1);
    }

    @Override
    public ItemStack getConfirmItem() {
        return new ItemStack(Material.matchMaterial("CONCRETE"), 1, (short) 5);
    }

    @Override
    public ItemStack getCancelItem() {
        return new ItemStack(Material.matchMaterial("CONCRETE"), 1, (short) 14);
    }
}
