/*
 * Base Utils implementation for servers using legacy material names plus damage values. It
 * validates configured material names and builds the GUI items for confirm/cancel and rank setup.
 * It also reads playtime, plays a click sound, and turns config color tags and '&' codes into chat
 * formatting. Utils1_12 and Utils1_13 call setSetupRankItemType in their constructors to change
 * the item that getSetupRankItem builds.
 */
package me.mivilio.rankmeup.utils;

import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.files.ConfigYml;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils1_8 extends Utils {
    public Utils1_8() {
        setSetupRankItemType("STAINED_CLAY");
    }

    @Override
    public Material isValidMaterial(String material) {
        // Anything after the first ':' is dropped before the lookup, e.g. 'WOOL:14' is validated
        // as 'WOOL', and the returned Material has no damage value.
        material = material.split(":")[0];
        if (Material.matchMaterial(material) == null) {
            logConsole("&cYou have an error in your configuration. &e'" + material + "' &cis not a valid material.");
            logConsole("Please check https://helpch.at/docs/1.8.8/index.html?org/bukkit/Material.html for materials. (1.8+)");
            Rankmeup.errors = true;
            return Material.STONE;
        }
        return Material.matchMaterial(material);
    }

    @Override
    public ItemStack getConfirmItem() {
        return new ItemStack(Material.matchMaterial("STAINED_CLAY"), 1, (short) 5);
    }

    @Override
    public ItemStack getCancelItem() {
        return new ItemStack(Material.matchMaterial("STAINED_CLAY"), 1, (short) 14);
    }

    @Override
    public ItemStack getSetupRankItem() { return new ItemStack(Material.matchMaterial(setupRankItemType)); }

    @Override
    public ItemStack getSetupSaveItem() {
        return new ItemStack(Material.valueOf("STAINED_GLASS_PANE"), 1, (short) 13);
    }

    @Override
    public ItemStack getSetupCancelItem() {
        return new ItemStack(Material.valueOf("STAINED_GLASS_PANE"), 1, (short) 14);
    }

    @Override
    public int getPlaytimeInMinutes(Player p) {
        return (p.getStatistic(Statistic.valueOf("PLAY_ONE_TICK"))/20)/60;
    }

    @Override
    public void playClickSound(Player p) {
        p.playSound(p.getLocation(), Sound.valueOf("CLICK"), 1, 1);
    }

    @Override
    public String colorize(String msg) {
        for(String color : ConfigYml.getColors().keySet()) {
            // Legacy chat has no custom colors, so each configured <name> tag is replaced with
            // only a reset code.
            msg = msg.replace("<"+color+">", ChatColor.RESET+"");
        }
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
