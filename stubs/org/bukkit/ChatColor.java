// Stand-in for the Bukkit API (not the real one): only the colour members that the plug-in calls.
package org.bukkit;

public enum ChatColor {
    RESET;

    @Override
    public String toString() {
        return "\u00a7r";
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E([0-9A-Fa-fK-Ok-orRxX])", "\u00a7$1");
    }

    public static String stripColor(String input) {
        return input.replaceAll("\u00a7[0-9A-Fa-fK-Ok-orRxX]", "");
    }
}
