/*
 * Acts as the plugin's entry point. On enable it picks a version-specific Utils from the server
 * version string, builds the file, rank, dependency and requirement managers, then registers the
 * rankmeup command and the GUI, join and quit listeners. Other classes reach the managers through
 * the static instance, which onEnable sets before anything else. They also share the static errors
 * flag as the config-problem switch. reload rebuilds the managers and messages in place and logs
 * any config keys that CustomYml recorded as newly added.
 */
package me.mivilio.rankmeup;

import me.mivilio.rankmeup.commands.CmdBrowse;
import me.mivilio.rankmeup.commands.CommandManager;
import me.mivilio.rankmeup.dependencies.DependencyManager;
import me.mivilio.rankmeup.events.JoinEvent;
import me.mivilio.rankmeup.events.LeaveEvent;
import me.mivilio.rankmeup.files.CustomYml;
import me.mivilio.rankmeup.files.FileManager;
import me.mivilio.rankmeup.inventories.ConfirmGUIEvents;
import me.mivilio.rankmeup.inventories.RanksGUIEvents;
import me.mivilio.rankmeup.inventories.SetupGUIEvents;
import me.mivilio.rankmeup.messages.Message;
import me.mivilio.rankmeup.rank.RankManager;
import me.mivilio.rankmeup.requirements.RequirementManager;
import me.mivilio.rankmeup.utils.Utils;
import me.mivilio.rankmeup.utils.Utils1_12;
import me.mivilio.rankmeup.utils.Utils1_13;
import me.mivilio.rankmeup.utils.Utils1_16;
import me.mivilio.rankmeup.utils.Utils1_8;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Rankmeup extends JavaPlugin {

    /**
     * Assigned at the start of onEnable; getInstance returns null before that.
     */
    public static Rankmeup plugin;
    private FileManager fileManager;
    private RankManager rankManager;
    private RequirementManager requirementManager;
    private DependencyManager dependencyManager;
    private Utils utils;

    public static Rankmeup getInstance() {
        return plugin;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public RankManager getRankManager() {
        return rankManager;
    }

    public RequirementManager getRequirementManager() { return requirementManager; }

    public DependencyManager getDependencyManager() { return dependencyManager; }

    public Utils getUtils() {
        return utils;
    }

    /**
     * Shared flag meaning a config problem was found: CmdBrowse sets it and locks itself,
     * CmdReload clears it before reloading, and JoinEvent warns admins while it is set.
     */
    public static boolean errors = false;

    @Override
    public void onEnable() {
        plugin = this;
        // Matched by substring in order, so a version string containing 1.14 gets Utils1_13, and
        // any version not named here, older or newer, falls back to Utils1_8.
        if(Bukkit.getVersion().contains("1.12")) utils = new Utils1_12();
        else if (Bukkit.getVersion().contains("1.13") || Bukkit.getVersion().contains("1.14") || Bukkit.getVersion().contains("1.15")) utils = new Utils1_13();
        else if (Bukkit.getVersion().contains("1.16")) utils = new Utils1_16();
        else utils = new Utils1_8();
        // True means the plugin was no longer enabled once the managers were built, so commands
        // and listeners are not registered.
        if(registerManagers()) return;
        registerCommands();
        registerEvents();
        for(String s : CustomYml.newKeys) getUtils().logConsole("&cAdded new key: &e" + s);
    }

    private void registerCommands() {
        getCommand("rankmeup").setExecutor(new CommandManager());
        getCommand("rankmeup").setTabCompleter(new CommandManager());
    }

    private void registerEvents() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new RanksGUIEvents(), this);
        pm.registerEvents(new ConfirmGUIEvents(), this);
        pm.registerEvents(new SetupGUIEvents(), this);
        pm.registerEvents(new JoinEvent(), this);
        pm.registerEvents(new LeaveEvent(), this);
    }

    public boolean registerManagers() {
        //--- Register Managers
        fileManager = new FileManager();
        rankManager = new RankManager();
        dependencyManager = new DependencyManager();
        requirementManager = new RequirementManager();
        // The managers are built before this check, so a manager constructor that disables the
        // plugin is caught here; the result is true only in that case.
        if(Bukkit.getPluginManager().isPluginEnabled(this)) {
            return false;
        }
        return true;
    }

    public void reload() {
        // Makes the next browse re-run the placeholder check against the reloaded ranks.yml.
        CmdBrowse.checkValues = true;
        // Cleared first so the log below lists only keys added by this reload.
        CustomYml.newKeys.clear();

        //--- Register Managers
        registerManagers();

        //--- Load Messages
        Message.loadMessages();
        for(String s : CustomYml.newKeys) getUtils().logConsole("&cAdded new key: &e" + s);


    }
}
