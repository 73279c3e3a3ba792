package me.mivilio.rankmeup.files;

import java.util.List;

public class MessageYml extends CustomYml {

    public MessageYml() {
        super("messages.yml");
    }

    /**
     * Returns the lines of a message, which is a string or a list of strings
     *
     * @param key Message key
     * @return Message lines
     */
    public List<String> getMessage(String key) {
        List<String> lines = getConfig().getStringList(key);
        if(lines.isEmpty()) lines.add(getConfig().getString(key));
        return lines;
    }
}
