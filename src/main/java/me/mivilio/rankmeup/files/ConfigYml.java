package me.mivilio.rankmeup.files;

import java.util.Map;

public class ConfigYml extends CustomYml {

    private static Map<String, Object> colors;

    public ConfigYml() {
        super("config.yml");
        colors = getConfig().getConfigurationSection("customColors").getValues(false);
    }

    /**
     * Returns the custom colors of the loaded config.yml
     *
     * @return Color name and its HEX code
     */
    public static Map<String, Object> getColors() {
        return colors;
    }
}
