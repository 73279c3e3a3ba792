/*
 * Records whether a named plugin is installed; enabled starts true and enable() only ever turns it
 * off, when the plugin manager has no plugin of that name.
 */
package me.mivilio.rankmeup.dependencies;

import org.bukkit.Bukkit;

public class Dependency {

    public String plugin;
    boolean enabled = true;

    public Dependency(String plugin) {
        this.plugin = plugin;
    }

    public String getPlugin() {
        return plugin;
    }

    public void enable() {
        if(Bukkit.getPluginManager().getPlugin(plugin) == null) this.enabled = false;
    }
}
