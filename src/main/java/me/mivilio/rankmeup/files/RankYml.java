/*
 * Wraps ranks.yml with the loading and key filling of CustomYml.
 */
package me.mivilio.rankmeup.files;

public class RankYml extends CustomYml {

    public RankYml() {
        super("ranks.yml");
    }
}
