/*
 * Handles clicks and closes in the setup inventory, meaning any inventory whose holder is a
 * SetupGUI, and turns its layout into rank and filler entries in the ranks file. A player's own
 * contents are stored in the shared static map through setPlayerInv, and the close handler and the
 * save button put them back. A fixed band of slots just past the top inventory works as buttons.
 * They either close the view or call registerSetup, which writes ranks.yml, saves it, reloads the
 * plugin and clears the Setup items.
 */
package me.mivilio.rankmeup.inventories;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.mivilio.rankmeup.Rankmeup;
import me.mivilio.rankmeup.files.RankYml;
import me.mivilio.rankmeup.rank.Setup;
import me.mivilio.rankmeup.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SetupGUIEvents implements Listener {

    /**
     * Looked up once when the listener is built, so the plugin's Utils must already exist at that
     * point.
     */
    Utils utils = Rankmeup.getInstance().getUtils();
    /**
     * Keyed by player UUID and shared by all listener instances; it holds the contents to restore
     * when the setup view closes.
     */
    private static final HashMap<UUID, ItemStack[]> pInv = new HashMap<>();

    /**
     * Should be called with the player's contents before the setup view replaces them; a second
     * call for the same player overwrites the earlier entry.
     */
    public static void setPlayerInv(Player p, ItemStack[] inv) {
        SetupGUIEvents.pInv.put(p.getUniqueId(), inv);
    }

    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        if(!(e.getInventory().getHolder() instanceof SetupGUI)) return;
        Player p = (Player) e.getWhoClicked();
        // Clicks with raw slots below the top inventory's size land in the setup grid itself, so
        // they go through uncancelled and items can be arranged freely. Only raw slots size to
        // size+9 are treated as buttons; all other slots are left alone.
        if(e.getRawSlot() < e.getInventory().getSize() || e.getRawSlot() > e.getInventory().getSize()+9) { return; }
        e.setCancelled(true);
        // With a 54-slot setup, raw slots 54 to 57 close the view and 59 to 62 save, while 58 and
        // 63 are cancelled but do nothing.
        if(e.getRawSlot() > e.getInventory().getSize()-1 && e.getRawSlot() < e.getInventory().getSize()+4) {
            p.closeInventory();
        } else if (e.getRawSlot() > e.getInventory().getSize()+4 && e.getRawSlot() < e.getInventory().getSize()+9) {
            // Writes the current grid to the file, then restores the stored contents; the close
            // also fires onInvClose, which restores them too.
            registerSetup(e.getInventory());
            p.closeInventory();
            p.getInventory().setContents(pInv.get(p.getUniqueId()));
            p.sendMessage(utils.colorize(utils.replacePlaceholders("%prefix% <bl1>SETUP <bl3>| &fSetup complete. Go ahead and edit your new ranks in the 'ranks.yml'!", null)));
        }
    }

    @EventHandler
    public void onInvClose(InventoryCloseEvent e) {
        if(!(e.getInventory().getHolder() instanceof SetupGUI)) return;
        // Runs however the view closes, so the stored contents come back even when the player
        // leaves without saving.
        e.getPlayer().getInventory().setContents(pInv.get(e.getPlayer().getUniqueId()));
    }

    public void registerSetup(Inventory setup) {
        HashMap<ItemStack, List<String>> fillers = new HashMap<>();
        RankYml ranksYML = Rankmeup.getInstance().getFileManager().ranks();

        ranksYML.getConfig().set("inventorySize", setup.getSize());

        // Ends as one more than the number of rank items in the grid, and the pruning below starts
        // deleting from that key.
        int order = 1;

        for(int i = 0; i < setup.getSize(); i++) {
            if(setup.getItem(i) == null) continue;
            // Items known to Setup become ranks keyed by their Setup id; any other non-empty slot
            // becomes a filler.
            if(Setup.containsItem(setup.getItem(i))) {
                Setup setupItem = Setup.getSetupItem(setup.getItem(i));
                int rankNum = setupItem.getId();
                // A new rank gets a full default entry, while an existing one keeps its name,
                // lore, requirements and rewards and only moves to slot i.
                if(ranksYML.getConfig().getConfigurationSection("ranks."+rankNum) == null) {
                    ranksYML.getConfig().set("ranks."+rankNum+".slot", i);
                    ranksYML.getConfig().set("ranks."+rankNum+".name", "&eRank "+rankNum);
                    ranksYML.getConfig().set("ranks."+rankNum+".material", Rankmeup.getInstance().getUtils().getSetupRankItemType());
                    List<String> lore = new ArrayList<>(Arrays.asList
                            (
                                    "&e&m                                ",
                                    "&f&lRequirements",
                                    " &a> &720x Cobblestone",
                                    " &a> &720h Playtime",
                                    "&f&lRewards",
                                    " &a> &7Epic reward #1",
                                    " &a> &7Epic reward #2",
                                    " &a> &7Epic reward #3"
                            )
                    );
                    ranksYML.getConfig().set("ranks."+rankNum+".lore", lore);

                    List<String> requirements = new ArrayList<>(Arrays.asList
                            (
                                    "item cobblestone 20",
                                    "playtime 1"
                            )
                    );
                    ranksYML.getConfig().set("ranks."+rankNum+".requirements", requirements);

                    List<String> rewards = new ArrayList<>(Arrays.asList
                            (
                                    "command say %player% ranked up from %currentrank% to %nextrank%",
                                    "broadcast %player% ranked up from %currentrank% to %nextrank%",
                                    "message You ranked up from %currentrank% to %nextrank%"
                            )
                    );
                    ranksYML.getConfig().set("ranks."+rankNum+".rewards", rewards);
                } else {
                    ranksYML.getConfig().set("ranks." + rankNum + ".slot", i);   //Re-order of ranks
                }

                order++;
            } else {
                ItemStack item = setup.getItem(i);
                List<String> temp;
                // Equal ItemStacks share one list of slot indexes, so identical fillers collapse
                // into a single entry.
                if(fillers.containsKey(item)) {
                    temp = fillers.get(item);
                } else {
                    temp = new ArrayList<>();
                }
                temp.add(String.valueOf(i));
                fillers.put(item, temp);
            }
        }
        if(fillers.size() > 0) {
            int i = 1;
            // Groups are numbered from 1 in HashMap iteration order, so one group may get a
            // different index on another save.
            for(ItemStack item : fillers.keySet()) {
                String sMaterial;
                // On 1.12 servers the data value is appended as MATERIAL:data, and left off when
                // it is 0.
                if(Bukkit.getBukkitVersion().contains("1.12")) {
                    String sData = ":"+item.getData().getData();
                    if(sData.equals(":0")) sData = "";
                    sMaterial = item.getType().toString()+sData;
                } else {
                    sMaterial = item.getType().toString();
                }

                String name;
                if(!item.getItemMeta().hasDisplayName()) {
                    name = "&bFiller Item";
                } else {
                    name = item.getItemMeta().getDisplayName();
                }
                ranksYML.getConfig().set("fillers."+i+".name", name);
                ranksYML.getConfig().set("fillers."+i+".material", sMaterial);

                if(!item.getItemMeta().hasLore()) {
                    List<String> lore = new ArrayList<>(Arrays.asList("&6Line1", "&eLine2"));
                    ranksYML.getConfig().set("fillers."+i+".lore", lore);
                } else {
                    ranksYML.getConfig().set("fillers."+i+".lore", item.getItemMeta().getLore());
                }
                // Slots are stored as one comma-joined string, for example "0,8,45".
                String arr = String.join(",", fillers.get(item));
                ranksYML.getConfig().set("fillers."+i+".slots", arr);
                i++;
            }
        }

        // Counts keys after this run's additions. With 3 rank items order is 4, so if ranks holds
        // 5 keys, ranks.4 and ranks.5 are removed; this expects rank keys numbered 1 to n.
        int totalRanks = ranksYML.getConfig().getConfigurationSection("ranks").getKeys(false).size();
        if(totalRanks >= order) {
            for(; totalRanks >= order; order++) {
                ranksYML.getConfig().set("ranks."+order, null);
            }
        }

        int totalFillers =  ranksYML.getConfig().getConfigurationSection("fillers").getKeys(false).size();
        // Same pruning for fillers: writing 2 groups while 4 keys are present removes fillers.3
        // and fillers.4.
        if(totalFillers >= fillers.size()) {
            for(int i = fillers.size()+1; i <= totalFillers; i++) {
                ranksYML.getConfig().set("fillers."+i, null);
            }
        }
        ranksYML.save();
        Rankmeup.getInstance().reload();
        Setup.clearSetup();
    }

}
