package me.mivilio.rankmeup.utils;

import java.util.ArrayList;
import java.util.List;

import me.mivilio.rankmeup.messages.Message;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class Utils {

    protected String setupRankItemType;

    public void setSetupRankItemType(String setupRankItemType) {
        this.setupRankItemType = setupRankItemType;
    }

    public String getSetupRankItemType() {
        return setupRankItemType;
    }

    public abstract Material isValidMaterial(String material);

    public abstract ItemStack getConfirmItem();

    public abstract ItemStack getCancelItem();

    public abstract ItemStack getSetupRankItem();

    public abstract ItemStack getSetupSaveItem();

    public abstract ItemStack getSetupCancelItem();

    public abstract int getPlaytimeInMinutes(Player p);

    public abstract void playClickSound(Player p);

    public abstract String colorize(String msg);

    public List<String> colorize(List<String> msg) {
        List<String> lines = new ArrayList<>();
        for(String line : msg) lines.add(colorize(line));
        return lines;
    }

    /**
     * Prepares the lines of a message: prefix placeholder replaced and colorized
     *
     * @param msg Message lines
     * @return Prepared lines
     */
    public List<String> setupMessage(List<String> msg) {
        List<String> lines = new ArrayList<>();
        for(String line : msg) lines.add(colorize(replacePlaceholders(line, null)));
        return lines;
    }

    /**
     * Replaces %prefix% and the given placeholders
     *
     * @param msg          Message
     * @param placeholders Pairs of placeholder and value, or null
     * @return Message with the values
     */
    public String replacePlaceholders(String msg, String[] placeholders) {
        msg = msg.replace("%prefix%", Message.PREFIX.getMessage());
        if(placeholders == null) return msg;
        for(int i = 0; i + 1 < placeholders.length; i += 2) msg = msg.replace(placeholders[i], placeholders[i + 1]);
        return msg;
    }

    public void logConsole(String msg) {
        Bukkit.getConsoleSender().sendMessage(colorize(msg));
    }
}
