// Stand-in for the Bukkit API (not the real one): the 1.16 materials that the plug-in and its yml files name.
package org.bukkit;

public enum Material {
    STONE, COBBLESTONE, IRON_INGOT, COAL_BLOCK, IRON_BLOCK, DIAMOND_BLOCK,
    WHITE_CONCRETE, LIME_CONCRETE, RED_CONCRETE,
    GRAY_STAINED_GLASS_PANE, GREEN_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE;

    public static Material matchMaterial(String name) {
        try {
            // Unlike Bukkit, this keeps other non-word characters.
            return valueOf(name.toUpperCase().replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
