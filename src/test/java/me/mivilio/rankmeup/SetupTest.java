package me.mivilio.rankmeup;

import static me.mivilio.rankmeup.StandInServer.edit;
import static me.mivilio.rankmeup.StandInServer.file;
import static me.mivilio.rankmeup.StandInServer.run;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SetupTest {

    /**
     * ADMIN joins a player with both the command and admin permissions. ERRORS is the warning such
     * players see when the config is invalid.
     */
    private static final String ADMIN = "join Admin rankmeup.command rankmeup.admin";
    private static final String ERRORS = "The config has errors, see the console.";

    @TempDir
    Path dir;

    @Test
    void setupOpensTheGuiOnlyForAnAdminWithValidArguments() throws Exception {
        // setup needs a player with admin rights and two numbers. Rows run from 1 to 6, and 12
        // ranks are refused for one row.
        String out = run(dir, ADMIN, "join Steve rankmeup.command", "console /rankmeup setup 3 4", "Steve /rankmeup setup 3 4",
                "Admin /rankmeup setup", "Admin /rankmeup setup 7 4", "Admin /rankmeup setup 1 12", "Admin /rankmeup setup 3 4");
        assertTrue(out.contains("[console] This command can only be ran as a player."), out);
        assertTrue(out.contains("[Steve] Rankmeup | You don't have permission to do that."), out);
        assertTrue(out.contains("Missing required arguments, correct format: /rankmeup setup <rows> <rank amount>"), out);
        assertTrue(out.contains("<rows> is within the range of 1-6"), out);
        assertTrue(out.contains("Invalid amount of 12 given."), out);
        // With 3 rows the menu has 27 slots. Ranks 1 to 4 sit in slots 0 to 3, slots 27 to 30 are
        // red panes and 32 to 35 are green.
        assertTrue(out.contains("[Admin] opens \"SETUP\" (27 slots)\n  0: WHITE_CONCRETE x1 \"Rank 1\"\n"), out);
        assertTrue(out.contains("  3: WHITE_CONCRETE x1 \"Rank 4\"\n  27: RED_STAINED_GLASS_PANE x1\n"), out);
        assertTrue(out.contains("  30: RED_STAINED_GLASS_PANE x1\n  32: GREEN_STAINED_GLASS_PANE x1\n"), out);
        assertTrue(out.endsWith("  35: GREEN_STAINED_GLASS_PANE x1\n"), out);
    }

    @Test
    void savingWritesTheLayoutAndReloads() throws Exception {
        // With 2 rows the menu has 18 slots and slot 23 is a green save pane. Rank 1 is moved from
        // slot 0 to 10, and the cobblestone put at 17 and 5 becomes filler.
        String out = run(dir, ADMIN, "give Admin COBBLESTONE 3", "Admin /rankmeup setup 2 2",
                "move Admin 0 10", "put Admin 17 COBBLESTONE", "put Admin 5 COBBLESTONE", "click Admin 23",
                "Admin /rankmeup browse");
        assertTrue(out.contains("Setup complete. Go ahead and edit your new ranks in the 'ranks.yml'!"), out);
        String gui = out.substring(out.lastIndexOf("[Admin] opens"));
        // Read back after the save, rank 2 stays at 1 and rank 1 sits at 10. ranks.yml loses the
        // third rank and the default grey panes and gains filler slots 5 and 17.
        assertTrue(gui.startsWith("[Admin] opens \"Ranks\" (18 slots)\n  1: IRON_BLOCK x1 \"Rank 2\""), gui);
        assertTrue(gui.contains("  5: COBBLESTONE x1 \"Filler Item\" Line1 | Line2\n  10: COAL_BLOCK x1 \"Rank 1\""), gui);
        // The admin still holds all 3 cobblestone afterwards.
        assertTrue(gui.endsWith("  17: COBBLESTONE x1 \"Filler Item\" Line1 | Line2\n  45: COBBLESTONE x3\n"), gui);
        String ranks = new String(Files.readAllBytes(file(dir, "ranks.yml")), "UTF-8");
        assertTrue(ranks.contains("slots: 5,17") && !ranks.contains("'3':") && !ranks.contains("GRAY_STAINED_GLASS_PANE"), ranks);

        // A second setup with 3 rows: slot 34 is a save pane, and the new third rank keeps the
        // white concrete of the setup menu.
        out = run(dir, ADMIN, "Admin /rankmeup setup 3 3", "click Admin 34", "Admin /rankmeup browse");
        assertTrue(out.contains("  2: WHITE_CONCRETE x1 \"Rank 3\""), out);
    }

    @Test
    void cancelGivesTheInventoryBackAndKeepsTheRanks() throws Exception {
        // An empty run writes the default files, so their bytes can be compared after the cancel.
        run(dir);
        byte[] ranks = Files.readAllBytes(file(dir, "ranks.yml"));
        // Slot 28 is a red cancel pane of the 3-row menu.
        String out = run(dir, ADMIN, "give Admin COBBLESTONE 3", "Admin /rankmeup setup 3 4", "move Admin 0 10",
                "join Alex rankmeup.command rankmeup.admin", "Alex /rankmeup setup 3 4", "click Admin 28",
                "Admin /rankmeup browse");
        assertTrue(out.contains("> click Admin 28\n[Admin] closes \"SETUP\"\n> "), out);
        // The admin ends with the same 3 cobblestone as before setup.
        assertTrue(out.endsWith("  54: COBBLESTONE x3\n"), out);
        assertFalse(out.contains("Setup complete"), out);
        assertArrayEquals(ranks, Files.readAllBytes(file(dir, "ranks.yml")));
    }

    @Test
    void reloadReadsTheEditedFiles() throws Exception {
        // One server is kept across sends, so the edits must be picked up by reload rather than by
        // a restart.
        try (StandInServer server = new StandInServer(dir)) {
            server.send(ADMIN);
            edit(dir, "ranks.yml", "&eRank 2", "&eSilver");
            edit(dir, "messages.yml", "&cLocked", "&cNot yet");
            // A commented-out key is added back from the defaults on reload and reported before
            // the reload message.
            edit(dir, "messages.yml", "reloaded:", "#reloaded:");
            String out = server.send("console /rankmeup reload", "Admin /rankmeup browse");
            assertTrue(out.contains("Added new key: reloaded\n[console] Rankmeup | Files reloaded."), out);
            assertTrue(out.contains("\"Silver\"") && out.contains("5h Playtime | Not yet"), out);

            edit(dir, "ranks.yml", "material: IRON_BLOCK", "material: IRON_BLOK");
            out = server.send("Admin /rankmeup reload");
            // A bad material found on reload is reported to the admin who ran it, yet the files
            // still count as reloaded.
            assertTrue(out.contains("[Admin] Rankmeup | " + ERRORS + "\n[Admin] Rankmeup | Files reloaded."), out);

            // Moving the customColors entries under another key leaves the colour tags unreplaced,
            // as the <bl1> and <bl3> in the console line show.
            edit(dir, "config.yml", "customColors:", "customColors: {}\nold:");
            out = server.send("console /rankmeup reload");
            assertTrue(out.contains("[console] <bl1>Rankmeup <bl3>| Files reloaded."), out);
        }
    }

    @Test
    void joiningAdminIsToldOfConfigErrors() throws Exception {
        assertFalse(run(dir, ADMIN).contains(ERRORS));
        edit(dir, "ranks.yml", "material: IRON_BLOCK", "material: IRON_BLOK");
        String out = run(dir, ADMIN, "join Steve rankmeup.command");
        // With a bad material the admin is warned right after joining, while Steve, without admin
        // rights, hears nothing.
        assertTrue(out.contains("> " + ADMIN + "\n[Admin] Rankmeup | " + ERRORS), out);
        assertFalse(out.contains("[Steve]"), out);
    }
}
