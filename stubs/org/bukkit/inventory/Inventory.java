// Stand-in for the Bukkit API (not the real one): slots of items, each holding its own copy.
package org.bukkit.inventory;

public class Inventory {

    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        // Contents longer than the inventory are cut off here, unlike Bukkit, which throws.
        for (int i = 0; i < items.length; i++) setItem(i, i < contents.length ? contents[i] : null);
    }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) return i;
        }
        return -1;
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        for (ItemStack stack : items) {
            if (stack != null && stack.isSimilar(item)) amount -= stack.getAmount();
        }
        return amount <= 0;
    }

    /** Takes the amount of each item from the stacks like it. */
    public void removeItem(ItemStack... remove) {
        // Items that could not be fully removed are dropped here, unlike Bukkit, which returns
        // them in a map.
        for (ItemStack item : remove) {
            int amount = item.getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] == null || !items[i].isSimilar(item)) continue;
                int taken = Math.min(amount, items[i].getAmount());
                amount -= taken;
                items[i].setAmount(items[i].getAmount() - taken);
                if (items[i].getAmount() == 0) items[i] = null;
            }
        }
    }
}
