package me.mivilio.rankmeup.requirements;

import me.clip.placeholderapi.PlaceholderAPI;
import me.mivilio.rankmeup.messages.Message;
import me.mivilio.rankmeup.messages.MessageHelper;
import me.mivilio.rankmeup.rank.Rank;

import org.bukkit.entity.Player;

public class RequirementManager {

    /**
     * Ranks the player up when the rank's requirements are met
     *
     * @param p    The player
     * @param rank The rank to rank up to
     */
    public void rankUp(Player p, Rank rank) {
        if(!checkPlaceholders(p, rank) || !rank.checkRequirements(p)) MessageHelper.send(p, Message.RANKUP_FAILED);
    }

    /**
     * Checks the 'papi PLACEHOLDER VALUE' requirements: a number must be at least VALUE, a text must be VALUE
     */
    private boolean checkPlaceholders(Player p, Rank rank) {
        for(String req : rank.requirements) {
            String[] args = req.split(" ");
            if(!args[0].equalsIgnoreCase("papi")) continue;
            String value = PlaceholderAPI.setPlaceholders(p, args[1]);
            boolean met;
            try {
                met = Double.parseDouble(value) >= Double.parseDouble(args[2]);
            } catch (NumberFormatException e) {
                met = value.equalsIgnoreCase(args[2]);
            }
            if(!met) return false;
        }
        return true;
    }
}
