/*
 * Turns configured color tags and ampersand codes into chat colors, logs prefixed console
 * messages, and checks configured material names and hex colors. The validators log bad values,
 * set the shared Rankmeup.errors flag and return a fallback so loading can continue.
 */
package me.mivilio.rankmeup;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;

public class Utils {

	/**
	 * Matches a hash followed by exactly six or three hex digits, such as "#0099cc" or "#09c".
	 */
	private static final String HEX_PATTERN = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";
	
	public static String tr(String msg)
	{
		for (String color : FileManager.COLORS.keySet()) {
			// Only servers whose version string contains the checked version get the configured
			// hex color; others get only a reset.
			if (Bukkit.getBukkitVersion().contains("1.16")) { // Server version check for HEX color code support.
				msg = msg.replace("<" + color + ">", ChatColor.RESET + "" + net.md_5.bungee.api.ChatColor.of(FileManager.COLORS.get(color)));
			} else {
				msg = msg.replace("<" + color + ">", ChatColor.RESET + "");
			}
		}
		// Ampersand codes are translated after tag replacement.
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	public static List<String> tr(List<String> msg)
	{
		for (int i = 0; i < msg.size(); i++) {
			// Replaces each entry in place, so the caller's list is changed and returned.
			msg.set(i, tr(msg.get(i)));
		}
		return msg;
	}

	public static void logConsole(Level level, String msg)
	{
		Logger logger = Bukkit.getLogger();
		logger.log(level, "[Rankmeup] " + msg);
	}
	
	public static Material isValidMaterial(String material) {
		// Text after a colon is dropped, so "STONE:1" is looked up as "STONE".
		material = material.split(":")[0];
		if (Material.matchMaterial(material) == null) {
			logConsole(Level.SEVERE, "You have an error in your configuration. '" + material + "' is not a valid material.");
			if (Bukkit.getBukkitVersion().contains("1.12")) {
				logConsole(Level.SEVERE, "Please check https://helpch.at/docs/1.12.2/index.html?org/bukkit/Material.html for materials.");
			} else {
				logConsole(Level.SEVERE, "Please check https://hub.spigotmc.org/javadocs/spigot/org/bukkit/Material.html for materials. (1.16)");
			}
			Rankmeup.errors = true;
			// Stone is returned instead of null.
			return Material.STONE;
		}
		return Material.matchMaterial(material);
	}
	
	public static String isValidColor(String hex) {
		Pattern pattern = Pattern.compile(HEX_PATTERN);
		Matcher matcher = pattern.matcher(hex);
		if (!matcher.matches()) {
			logConsole(Level.SEVERE, "You have an error in your configuration. '" + hex + "' is not a valid HEX color code.");
			logConsole(Level.SEVERE, "Example of a correct HEX color code: #0099cc");
			Rankmeup.errors = true;
			// White replaces the invalid value.
			return "#ffffff";
		}
		return hex;
	}
}
