/*
 * Keeps the plugin's ranks.yml and messages.yml in its data folder, copying each bundled resource
 * out when the file is absent, then loading it into a YAML configuration that callers read through
 * the getters and write back with the save methods. Static maps separately hold custom colors and
 * message texts, refilled from a given configuration; getMessage reads the message map, so
 * loadMessages must run first.
 */
package me.mivilio.rankmeup;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class FileManager {

	private File ranksFile;
	private FileConfiguration ranksYML;

	/**
	 * Both files are created and loaded here, so the getters return a configuration right after
	 * construction; a failed load only prints the error and leaves that configuration empty.
	 */
	public FileManager(Plugin plugin) {
		this.createRanksFile(plugin);
		this.createMessagesFile(plugin);
	}

	public FileConfiguration getRanksYML() {
		return this.ranksYML;
	}

	public void saveRanksFile() {
		try {
			this.ranksYML.save(this.ranksFile);
		} catch (IOException e) { e.printStackTrace(); }
	}

	private void createRanksFile(Plugin plugin) {
		this.ranksFile = new File(plugin.getDataFolder(), "ranks.yml");
		if (!this.ranksFile.exists()) {
			this.ranksFile.getParentFile().mkdirs();
			plugin.saveResource("ranks.yml", false);
		}
		this.ranksYML = new YamlConfiguration();
		try {
			this.ranksYML.load(this.ranksFile);
		} catch (InvalidConfigurationException | IOException e) { e.printStackTrace(); }
	}

	private File messagesFile;
	private FileConfiguration messagesYML;

	public FileConfiguration getMessagesYML() {
		return this.messagesYML;
	}

	public void saveMessagesFile() {
		try {
			this.messagesYML.save(this.messagesFile);
		} catch (IOException e) { e.printStackTrace(); }
	}

	private void createMessagesFile(Plugin plugin) {
		this.messagesFile = new File(plugin.getDataFolder(), "messages.yml");
		if (!this.messagesFile.exists()) {
			this.messagesFile.getParentFile().mkdirs();
			plugin.saveResource("messages.yml", false);
		}
		this.messagesYML = new YamlConfiguration();
		try {
			this.messagesYML.load(this.messagesFile);
		} catch (InvalidConfigurationException | IOException e) { e.printStackTrace(); }
	}

	public static HashMap<String, String> COLORS = new HashMap<>();

	public static void loadCustomColors(FileConfiguration config) {
		COLORS.clear();

		for (String key : config.getConfigurationSection("customColors").getKeys(false))
			COLORS.put(key, Utils.isValidColor(config.getString("customColors." + key)));
	}

	public static HashMap<String, String> MESSAGES = new HashMap<>();

	public static void loadMessages(FileConfiguration config) {
		MESSAGES.clear();

		for (String key : config.getKeys(false))
			MESSAGES.put(key.toUpperCase(),	Utils.tr(config.getString(key)));
		
	}
	
	public static String getMessage(String key) {
		String msg = MESSAGES.get(key);
		// Any %prefix% in the message is replaced by the text stored under PREFIX.
		if(msg.contains("%prefix%")) msg = msg.replace("%prefix%", MESSAGES.get("PREFIX"));
		return msg;
	}
}
