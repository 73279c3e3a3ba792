// Stand-in for the Bukkit API (not the real one): the 1.16 sound that the plug-in plays.
package org.bukkit;

public enum Sound {
    UI_BUTTON_CLICK
}
