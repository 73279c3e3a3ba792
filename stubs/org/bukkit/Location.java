// Stand-in for the Bukkit API (not the real one): a place where a sound is played; the console server has no world.
package org.bukkit;

/**
 * Empty, unlike Bukkit's Location.
 */
public class Location {
}
