// Stand-in for the Bukkit API (not the real one): the statistic that the plug-in reads; it counts ticks.
package org.bukkit;

public enum Statistic {
    PLAY_ONE_MINUTE
}
