// Stand-in for the Bukkit API (not the real one): a player's name, id and statistics.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

/**
 * A class made from a name here; in Bukkit OfflinePlayer is a server-implemented interface.
 */
public class OfflinePlayer {

    private final String name;
    private final UUID uniqueId;
    private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);

    public OfflinePlayer(String name) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }

    public void setStatistic(Statistic statistic, int newValue) {
        statistics.put(statistic, newValue);
    }
}
