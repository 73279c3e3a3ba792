package me.mivilio.rankmeup.files;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.mivilio.rankmeup.Rankmeup;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CustomYml {

    public static List<String> newKeys = new ArrayList<>();
    private final File file;
    private final FileConfiguration config;

    /**
     * A yml file of the data folder, made from the plugin's copy when missing and given the keys of that copy that it lacks
     *
     * @param name File name, both in the data folder and in the plugin
     */
    public CustomYml(String name) {
        Rankmeup plugin = Rankmeup.getInstance();
        file = new File(plugin.getDataFolder(), name);
        if(!file.exists()) plugin.saveResource(name, false);
        config = YamlConfiguration.loadConfiguration(file);

        FileConfiguration defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource(name), StandardCharsets.UTF_8));
        List<String> missing = new ArrayList<>(defaults.getKeys(false));
        missing.removeAll(config.getKeys(false));
        for(String key : missing) config.set(key, defaults.get(key));
        newKeys.addAll(missing);
        if(!missing.isEmpty()) save();
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void save() {
        try {
            config.save(file);
        } catch (IOException e) { e.printStackTrace(); }
    }
}
