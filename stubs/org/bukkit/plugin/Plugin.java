// Stand-in for the Bukkit API (not the real one).
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

    String getName();

    File getDataFolder();

    void saveResource(String resourcePath, boolean replace);

    boolean isEnabled();

    void onEnable();
}
