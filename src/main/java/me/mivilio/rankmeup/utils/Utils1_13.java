/*
 * Extends Utils1_12 for servers with flattened material names. Colored items are built from
 * distinct named materials instead of damage values, and playtime reads a different statistic.
 * isValidMaterial checks a configured name; when the name is unknown it logs a version-specific
 * hint and sets Rankmeup.errors.
 */
package me.mivilio.rankmeup.utils;

import me.mivilio.rankmeup.Rankmeup;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils1_13 extends Utils1_12 {
    public Utils1_13() {
        // Constructors run from Utils1_8 down, so this setting overrides STAINED_CLAY and CONCRETE
        // set by the superclass constructors.
        setSetupRankItemType("WHITE_CONCRETE");
    }
    @Override
    public Material isValidMaterial(String material) {
        if (Material.matchMaterial(material) == null) {
            logConsole("&cYou have an error in your configuration. &e'" + material + "' &cis not a valid material.");
            // The version is matched by substring, so any server that reports neither 1.13 nor
            // 1.14 gets the 1.15 hint.
            if(Bukkit.getVersion().contains("1.13")) {
                logConsole("Please check https://helpch.at/docs/1.13.2/index.html?org/bukkit/Material.html for materials. (1.13)");
            } else if (Bukkit.getVersion().contains("1.14")){
                logConsole("Please check https://helpch.at/docs/1.14.4/index.html?org/bukkit/Material.html for materials. (1.14)");
            } else {
                logConsole("Please check https://helpch.at/docs/1.15.2/index.html?org/bukkit/Material.html for materials. (1.15)");
            }

            Rankmeup.errors = true;
            // STONE is returned so callers still get a usable Material; the error flag is what
            // records the bad config.
            return Material.STONE;
        }
        return Material.matchMaterial(material);
    }

    @Override
    public int getPlaytimeInMinutes(Player p) {
        // The statistic is treated as ticks at 20 per second, e.g. 72000 becomes 3600 seconds,
        // then 60 minutes; integer division drops partial minutes.
        return (p.getStatistic(Statistic.valueOf("PLAY_ONE_MINUTE"))/20)/60;
    }

    @Override
    public ItemStack getConfirmItem() {
        return new ItemStack(Material.matchMaterial("LIME_CONCRETE"));
    }

    @Override
    public ItemStack getCancelItem() {
        return new ItemStack(Material.matchMaterial("RED_CONCRETE"));
    }

    @Override
    public ItemStack getSetupSaveItem() {
        return new ItemStack(Material.valueOf("GREEN_STAINED_GLASS_PANE"));
    }

    @Override
    public ItemStack getSetupCancelItem() {
        return new ItemStack(Material.valueOf("RED_STAINED_GLASS_PANE"));
    }
}
