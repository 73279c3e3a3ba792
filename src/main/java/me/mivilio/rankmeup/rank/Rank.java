package me.mivilio.rankmeup.rank;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import me.mivilio.rankmeup.FileManager;
import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.Utils;
import me.mivilio.rankmeup.inventories.RanksGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A rank read from the ranks config. The constructor registers every instance in RANKS under its
 * order.
 */
public class Rank {
	
	public static HashMap<Integer, Rank> RANKS = new HashMap<>();
	public static HashMap<Integer, ItemStack> FILLERS = new HashMap<Integer, ItemStack>();
	public static int INVENTORY_SIZE;
	public int order;
	public int slot;
	public String name;
	public ItemStack itemStack;
	public List<String> lore;
	public List<String> requirements;
	public List<String> rewards;
	public String permission;
	public static ItemStack CONFIRM_ITEM;
	public static ItemStack CANCEL_ITEM;
	
	public Rank(int order, int slot, String name, ItemStack itemStack, List<String> lore, List<String> requirements, List<String> rewards)
	{
		this.order = order;
		this.slot = slot;
		this.name = name;
		this.itemStack = itemStack;
		this.lore = lore;
		this.requirements = requirements;
		this.rewards = rewards;
		// Derived from the order, e.g. order 2 gives "rankmeup.rank.2".
		this.permission = "rankmeup.rank." + order;
		// A later rank with the same order replaces the earlier entry.
		RANKS.put(order, this);
	}

	public static void loadRanks(FileConfiguration config)
	{
		// Cleared first so ranks, fillers and the flag from an earlier load don't survive a
		// reload.
		RANKS.clear();
		FILLERS.clear();
		RanksGUI.disableGUIForMaxRank = false;
		// This flag is read from the plugin's main config, not from the config passed in.
		if (Rankmeup.plugin.getConfig().getBoolean("disableGUIForMaxRank")) {
			RanksGUI.disableGUIForMaxRank = true;
		}
		int invSize = config.getInt("inventorySize");
		// One to six chest rows of 9 slots each.
		if (!(invSize == 9 || invSize == 18 || invSize == 27 || invSize == 36 || invSize == 45 || invSize == 54)) {
			Utils.logConsole(Level.SEVERE, "Invalid inventory size '" + invSize + "'! Size must be one of these values: 9, 18, 27, 36, 45 or 54. Disabling plugin...");
			Bukkit.getPluginManager().disablePlugin(Rankmeup.plugin);
		}
		INVENTORY_SIZE = invSize;
		loadConfirmCancelItems();
		loadRanksFromConfig(config);
		loadFillersFromConfig(config);
	}
	
	private static void loadConfirmCancelItems() {
		// 1.12 has a single CONCRETE material and picks the item by data value. Later versions
		// have one material per item.
		if (Bukkit.getBukkitVersion().contains("1.12")) {
			CONFIRM_ITEM = new ItemStack(Material.matchMaterial("CONCRETE"), 1, (short) 5);
			CANCEL_ITEM = new ItemStack(Material.matchMaterial("CONCRETE"), 1, (short) 14);
		} else {
			CONFIRM_ITEM = new ItemStack(Material.LIME_CONCRETE);
			CANCEL_ITEM = new ItemStack(Material.RED_CONCRETE);
		}
		ItemMeta im = CONFIRM_ITEM.getItemMeta();
		im.setDisplayName(FileManager.getMessage("RANKCONFIRM"));
		CONFIRM_ITEM.setItemMeta(im);
		im = CANCEL_ITEM.getItemMeta();
		im.setDisplayName(FileManager.getMessage("RANKCANCEL"));
		CANCEL_ITEM.setItemMeta(im);
	}
	
	private static void loadRanksFromConfig(FileConfiguration config) {
		// Each key under "ranks" is the rank's order and must parse as an integer, so "1" and "01"
		// both map to order 1.
		for (String rank : config.getConfigurationSection("ranks").getKeys(false)) {
			String path = "ranks." + rank + ".";
			int order = Integer.parseInt(rank);
			int slot = config.getInt(path + "slot");
			String name = Utils.tr(config.getString(path + "name"));
			Material material = Utils.isValidMaterial(config.getString(path + "material"));
			ItemStack rankItem;
			// A material may carry a data value after a colon, e.g. "STONE:1" gives data 1.
			if (config.getString(path + "material").split(":").length > 1) {
				int data = Integer.parseInt(config.getString(path + "material").split(":")[1]);
				rankItem = new ItemStack(material, 1, (short) data);
			} else {
				rankItem = new ItemStack(material, 1);
			}
			
			List<String> lore = config.getStringList(path + "lore");
			Utils.tr(lore);
			ItemMeta rankMeta = rankItem.getItemMeta();

			rankMeta.setLore(lore);
			rankItem.setItemMeta(rankMeta);
		
			List<String> requirements = config.getStringList(path + "requirements");
			List<String> rewards = config.getStringList(path + "rewards");			
			// The constructor registers the rank, so the new object needs no variable.
			new Rank(order, slot, name, rankItem, lore, requirements, rewards);
		}
	}

	private static void loadFillersFromConfig(FileConfiguration config) {
		// A missing or empty "fillers" section leaves FILLERS empty.
		if (!config.contains("fillers")) {
			return;
		}
		if (config.getConfigurationSection("fillers").getKeys(false).size() == 0) {
			return;
		}
		for (String filler : config.getConfigurationSection("fillers").getKeys(false)) {
			String path = "fillers." + filler + ".";
			Material material = Utils.isValidMaterial(config.getString(path + "material"));
			ItemStack fillerItem;
			if (config.getString(path + "material").split(":").length > 1) {
				int data = Integer.parseInt(config.getString(path + "material").split(":")[1]);
				fillerItem = new ItemStack(material, 1, (short) data);
			} else {
				fillerItem = new ItemStack(material);
			}
			ItemMeta fillerMeta = fillerItem.getItemMeta();
			
			String name = Utils.tr(config.getString(path + "name"));
			fillerMeta.setDisplayName(name);
			
			if (config.contains(path + "lore")) {
				List<String> lore = config.getStringList(path + "lore");
				Utils.tr(lore);
				fillerMeta.setLore(lore);
			}
			fillerItem.setItemMeta(fillerMeta);
			
			String slots = config.getString(path + "slots");
			// Slots are comma-separated with no spaces, e.g. "5,17", because Integer.parseInt("
			// 17") throws. Every listed slot gets the same ItemStack instance.
			for (String slot : slots.split(",")) {
				int s = Integer.parseInt(slot);
				FILLERS.put(s, fillerItem);
			}
		}
	}

	/**
	 * Every requirement is checked without stopping at the first failure, so the player hears
	 * about each one that is missing. Rewards run, and required items are taken, only when all
	 * pass. The formats are "item MATERIAL[:data] amount" and "playtime hours". Other types are
	 * ignored here.
	 */
	@SuppressWarnings("deprecation")
	public boolean checkRequirements(Player p) {
		boolean result = true;
		for (String req : requirements) {
			String[] args = req.split(" ");
			String type = args[0];
			switch (type) {
			case "item":
				String sMaterial = args[1].toUpperCase();
				Material material = Utils.isValidMaterial(sMaterial);
				ItemStack reqItem;
				if (sMaterial.split(":").length > 1) {
					int data = Integer.parseInt(args[1].toUpperCase().split(":")[1]);					
					reqItem = new ItemStack(material, 1, (short) data);
				} else {
					reqItem = new ItemStack(material, 1);					
				}
				int amount = Integer.parseInt(args[2]);			
				if (!p.getInventory().containsAtLeast(reqItem, amount))
				{
					p.sendMessage(FileManager.getMessage("MISSINGITEMS").replace("%item%", amount + "x " + args[1].toUpperCase()));
					result = false;
				}
				break;
			case "playtime":
				int time = Integer.parseInt(args[1]);
				int playtime;
				if (Bukkit.getBukkitVersion().contains("1.12")) {
					// Both statistics count ticks. Dividing by 20, 60 and 60 gives whole hours
					// rounded down, e.g. 79200 ticks is 1 hour. The names are passed as strings so
					// neither constant has to exist at compile time.
					playtime = p.getStatistic(Statistic.valueOf("PLAY_ONE_TICK")) / 20 / 60 / 60;
				} else {
					playtime = p.getStatistic(Statistic.valueOf("PLAY_ONE_MINUTE")) / 20 / 60 / 60;
				}						
				if (playtime < time)
				{
					// Hours still needed, e.g. 5 required with 3 played shows 2.
					p.sendMessage(FileManager.getMessage("MISSINGPLAYTIME").replace("%playtime%", (time - playtime) + ""));
					result = false;
				}
				break;
			// Feel free to add more requirements
			}
		}
		if (result) {
			runRewards(p);
		}
		return result;
	}
	
	/**
	 * Expects the requirements to be met already. It takes the required items without checking
	 * again.
	 */
	public void runRewards(Player p)
	{
		// Removes items that are required for the rank up
		for (String req : requirements) {
			String[] args = req.split(" ");
			String type = args[0];
			switch (type) {
			case "item":
				String sMaterial = args[1].toUpperCase();
				Material material = Utils.isValidMaterial(sMaterial);
				int amount = Integer.parseInt(args[2]);
				ItemStack reqItem;
				if (sMaterial.split(":").length > 1) {
					int data = Integer.parseInt(args[1].toUpperCase().split(":")[1]);					
					// The stack carries the amount, so removeItem takes that many, spread over as
					// many stacks as needed.
					reqItem = new ItemStack(material, amount, (short) data);
				} else {
					reqItem = new ItemStack(material, amount);
				}
				p.getInventory().removeItem(reqItem);
				break;
			}
		}
		// Additional rewards
		for (String reward : rewards) {
			String[] args = reward.split(" ");
			String type = args[0];
			// Drops the type word and its space, so "message Hi %player%" becomes "Hi %player%".
			String msg = reward.replaceFirst("^([\\w\\-]+ )", "");
			// %currentrank% needs a rank at order - 1. The RESET after each value stops its colour
			// codes from leaking into the text that follows.
			msg = msg.replace("%player%", p.getName() + ChatColor.RESET).replace("%currentrank%", RANKS.get(order - 1).name + ChatColor.RESET).replace("%nextrank%", name + ChatColor.RESET);
			switch (type) {
			case "command":
				// Colour codes are stripped because the command is dispatched as plain console
				// text.
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), ChatColor.stripColor(msg));
				break;
			case "broadcast":
				Bukkit.broadcastMessage(Utils.tr(msg));
				break;
			case "message":
				p.sendMessage(Utils.tr(msg));
				break;
			}
		}
	}
}
