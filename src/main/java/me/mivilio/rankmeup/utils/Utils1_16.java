/*
 * Extends Utils1_13 for servers whose chat supports arbitrary colors. isValidMaterial gives a
 * single hint, and colorize turns each configured <name> tag into a real color.
 */
package me.mivilio.rankmeup.utils;

import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.files.ConfigYml;

import org.bukkit.ChatColor;
import org.bukkit.Material;

public class Utils1_16 extends Utils1_13 {

    @Override
    public Material isValidMaterial(String material) {
        if (Material.matchMaterial(material) == null) {
            logConsole("&cYou have an error in your configuration. &e'" + material + "' &cis not a valid material.");
            logConsole("Please check https://hub.spigotmc.org/javadocs/spigot/org/bukkit/Material.html for materials. (1.16)");
            Rankmeup.errors = true;
            return Material.STONE;
        }
        return Material.matchMaterial(material);
    }

    @Override
    public String colorize(String msg) {
        for(String color : ConfigYml.getColors().keySet()) {
            // A reset comes before each color so earlier formatting does not carry over. The
            // configured value is cast to String and parsed by BungeeCord's ChatColor.of, and '&'
            // codes are translated only after all tags are replaced.
            msg = msg.replace("<" + color + ">", "" + ChatColor.RESET + net.md_5.bungee.api.ChatColor.of((String) ConfigYml.getColors().get(color)));
        }
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
