/*
 * Checks start-up in an empty folder. The three yml files are written and the ranks GUI opens, a
 * key missing from a file is added back once, and an invalid inventory size stops the plug-in.
 */
package me.mivilio.rankmeup;

import static me.mivilio.rankmeup.StandInServer.edit;
import static me.mivilio.rankmeup.StandInServer.file;
import static me.mivilio.rankmeup.StandInServer.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @TempDir
    Path dir;

    @Test
    void startMakesTheFilesAndOpensTheRanksGui() throws Exception {
        String out = run(dir, "join Steve rankmeup.command", "Steve /rankmeup browse");
        // 27 slots is the inventorySize of the default ranks.yml.
        assertTrue(out.contains("[Steve] opens \"Ranks\" (27 slots)"), out);
        for (String name : new String[] {"config.yml", "ranks.yml", "messages.yml"}) assertTrue(Files.exists(file(dir, name)), name);
        assertFalse(out.contains("Exception"), out);
    }

    @Test
    void aKeyMissingFromAFileIsAddedBack() throws Exception {
        edit(dir, "messages.yml", "reloaded:", "#reloaded:");
        String out = run(dir);
        assertTrue(out.contains("Added new key: reloaded"), out);
        assertTrue(new String(Files.readAllBytes(file(dir, "messages.yml")), "UTF-8").contains("\nreloaded:"));
        // The first run wrote the key back, so the second run finds it and reports nothing.
        assertFalse(run(dir).contains("Added new key"));
    }

    @Test
    void anInvalidInventorySizeDisablesThePlugin() throws Exception {
        edit(dir, "ranks.yml", "inventorySize: 27", "inventorySize: 10");
        String out = run(dir, "join Steve rankmeup.command", "Steve /rankmeup browse");
        assertTrue(out.contains("Invalid inventory size '10'"), out);
        // With the plug-in stopped, the server treats /rankmeup as an unknown command.
        assertTrue(out.contains("[Steve] Unknown command"), out);
    }
}
