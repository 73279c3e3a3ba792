package me.mivilio.rankmeup.items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class SetupItem {

	private static List<SetupItem> ITEMS = new ArrayList<>();
	private int id;
	private ItemStack itemStack;                            

	public SetupItem(ItemStack itemStack, int id) {
		this.itemStack = itemStack;
		this.id = id;
		ITEMS.add(this);
	}

	public static boolean containsItem(ItemStack item) {
		boolean bool = false;
		for (SetupItem it : ITEMS) {
			if (item.equals(it.asItem()))  {
				bool = true;
			}
		}
		return bool;
	}

	public static SetupItem getSetupItem(ItemStack item) {
		for (SetupItem it : ITEMS) {
			if (item.equals(it.asItem())) {
				return it;
			}
		}
		return null;
	}

	public static void clearSetup() {
		ITEMS.clear();
	}

	public ItemStack asItem() {
		return itemStack;
	}

	public int getId() {
		return id;
	}
}
