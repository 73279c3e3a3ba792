/*
 * Loads config.yml, ranks.yml and messages.yml when constructed, passes the colors and messages to
 * the other FileManager's static loaders, and keeps only the ranks and messages files.
 */
package me.mivilio.rankmeup.files;

public class FileManager {

    private final RankYml ranks;
    private final MessageYml messages;

    public FileManager() {
        ConfigYml config = new ConfigYml();
        ranks = new RankYml();
        messages = new MessageYml();

        //--- Messages and colors that the ranks read
        me.mivilio.rankmeup.FileManager.loadCustomColors(config.getConfig());
        me.mivilio.rankmeup.FileManager.loadMessages(messages.getConfig());
    }

    public RankYml ranks() {
        return ranks;
    }

    public MessageYml messages() {
        return messages;
    }
}
