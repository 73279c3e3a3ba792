package me.mivilio.rankmeup.rank;

import me.mivilio.rankmeup.Rankmeup;

import org.bukkit.entity.Player;

public class RankManager {

    public RankManager() {
        Rank.loadRanks(Rankmeup.getInstance().getFileManager().ranks().getConfig());
    }

    /**
     * Returns the rank a player holds: the highest rank whose permission the player has, else the first
     *
     * @param p The player
     * @return Order of the rank
     */
    public int getRank(Player p) {
        int order = 1;
        for(Rank rank : Rank.RANKS.values()) {
            if(rank.order > order && p.hasPermission(rank.permission)) order = rank.order;
        }
        return order;
    }
}
