// Stand-in for PlaceholderAPI (not the real one): the placeholders %player_name% and %player_minutes_played%.
package me.clip.placeholderapi;

import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;

public class PlaceholderAPI {

    /** Replaces the placeholders it knows with the player's values; leaves all other text as it is. */
    public static String setPlaceholders(OfflinePlayer player, String text) {
        // Only two placeholders, unlike the real PlaceholderAPI.
        return text.replace("%player_name%", player.getName())
                .replace("%player_minutes_played%", String.valueOf(player.getStatistic(Statistic.PLAY_ONE_MINUTE) / 20 / 60));
    }
}
