/*
 * Keeps a static registry of setup items, each tied to a rank number: every new Setup adds itself,
 * lookups compare a given item by equals with the registered ones, and clearSetup empties the
 * list. With equal items registered twice, getSetupItem returns the first.
 */
package me.mivilio.rankmeup.rank;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class Setup {

	private static List<Setup> ITEMS = new ArrayList<>();
	private int id;
	private ItemStack itemStack;                            

	public Setup(ItemStack itemStack, int id) {
		this.itemStack = itemStack;
		this.id = id;
		ITEMS.add(this);
	}

	public static boolean containsItem(ItemStack item) {
		boolean bool = false;
		for (Setup it : ITEMS) {
			if (item.equals(it.asItem()))  {
				bool = true;
			}
		}
		return bool;
	}

	public static Setup getSetupItem(ItemStack item) {
		for (Setup it : ITEMS) {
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
