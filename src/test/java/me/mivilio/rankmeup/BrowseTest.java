package me.mivilio.rankmeup;

import static me.mivilio.rankmeup.StandInServer.edit;
import static me.mivilio.rankmeup.StandInServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BrowseTest {

    private static final String UNLOCKED = "You have already unlocked this rank.";
    private static final String FAILED = "Rank up failed.";
    /**
     * This is the start of a dispatched reward command; tests append a player name and a space to
     * tell whose reward ran.
     */
    private static final String REWARD = "[dispatched] lp user ";

    /**
     * JUnit gives each test a new empty folder, so the plug-in copies its default files on the
     * first run.
     */
    @TempDir
    Path dir;

    @Test
    void ranksGuiShowsEachRankWithThePlayersStatusAndTheFillers() throws Exception {
        String out = run(dir, "join Steve rankmeup.command", "Steve /rankmeup browse");
        assertTrue(out.contains("  0: GRAY_STAINED_GLASS_PANE x1"), out);
        assertTrue(out.contains("  8: GRAY_STAINED_GLASS_PANE x1"), out);
        // Each slot line ends in a newline, so the lore, joined with " | ", must match exactly.
        // For a player holding only the base rank, rank 1 shows unlocked, rank 2 available and
        // rank 3 locked.
        assertTrue(out.contains("  11: COAL_BLOCK x1 \"Rank 1\" Every player starts here | Unlocked\n"), out);
        assertTrue(out.contains("  13: IRON_BLOCK x1 \"Rank 2\" Requirements |  > 20x Cobblestone |  > 1h Playtime | Click to rank up\n"), out);
        assertTrue(out.contains("  15: DIAMOND_BLOCK x1 \"Rank 3\" Requirements |  > 10x Iron Ingot |  > 5h Playtime | Locked\n"), out);
    }

    @Test
    void commandChecksSenderPermissionAndArguments() throws Exception {
        String out = run(dir, "join Steve rankmeup.command", "join Alex", "join Admin rankmeup.command rankmeup.admin",
                "console /rankmeup browse", "Alex /rankmeup BROWSE", "Steve /rankmeup", "Steve /rankmeup rankup",
                "tab Steve /rankmeup ", "tab Admin /rankmeup ", "tab Admin /rankmeup re");
        assertTrue(out.contains("[console] This command can only be ran as a player."), out);
        assertTrue(out.contains("[Alex] Rankmeup | You don't have permission to do that."), out);
        // The number of split pieces minus one counts the usage lines: one for the missing
        // argument and one for the unknown "rankup".
        assertEquals(2, out.split("\\[Steve] /rankmeup browse \\| setup <rows> <rank amount> \\| reload").length - 1, out);
        // Steve lacks rankmeup.admin and completes only browse, Admin gets all three, and the
        // prefix "re" narrows the list to reload.
        assertTrue(out.contains("[tab] [browse]\n") && out.contains("[tab] [browse, reload, setup]\n") && out.contains("[tab] [reload]\n"), out);
        // No inventory opens anywhere in this run.
        assertFalse(out.contains("opens"), out);
    }

    @Test
    void configErrorsLockTheCommand() throws Exception {
        // An unknown material name makes the config invalid, and browse then answers with the
        // locked message.
        edit(dir, "ranks.yml", "material: IRON_BLOCK", "material: IRON_BLOK");
        assertTrue(run(dir, "join Steve rankmeup.command", "Steve /rankmeup browse").contains("[Steve] Rankmeup | This command is locked"));

        // The material is restored first, so the unknown placeholder is the only fault in the
        // second run.
        edit(dir, "ranks.yml", "material: IRON_BLOK", "material: IRON_BLOCK");
        edit(dir, "ranks.yml", "- playtime 1", "- papi %not_a_placeholder% 1");
        String out = run(dir, "join Steve rankmeup.command", "Steve /rankmeup browse");
        assertTrue(out.contains("unregistered placeholder: %not_a_placeholder%"), out);
        assertTrue(out.contains("[Steve] Rankmeup | This command is locked"), out);
    }

    @Test
    void rankUpNeedsTheItemsAndPlaytimeThenTakesTheItemsAndRunsTheRewards() throws Exception {
        // Alex has 10 of the 20 cobblestone and no playtime. Slot 13 is rank 2, and slot 3 of the
        // confirm menu then confirms.
        String out = run(dir, "join Alex rankmeup.command", "give Alex COBBLESTONE 10",
                "Alex /rankmeup browse", "click Alex 13", "click Alex 3", "Alex /rankmeup browse");
        assertTrue(out.contains("You are missing 20x COBBLESTONE.\n[Alex] Rankmeup | You need 1h more playtime.\n[Alex] Rankmeup | " + FAILED), out);
        // The transcript ends with Alex's own cobblestone, still 10, so a failed rank-up takes
        // nothing.
        assertTrue(out.endsWith("54: COBBLESTONE x10\n"), out);
        assertFalse(out.contains(REWARD), out);

        // Steve gets 25 cobblestone from two gives (15 and 10) and enough playtime.
        out = run(dir, "join Steve rankmeup.command", "give Steve COBBLESTONE 15", "give Steve COBBLESTONE 10", "playtime Steve 1",
                "Steve /rankmeup browse", "click Steve 13", "click Steve 3", "Steve /rankmeup browse");
        assertTrue(out.contains("[Steve] opens \"Confirm rank up\""), out);
        assertTrue(out.contains("[dispatched] lp user Steve permission set rankmeup.rank.2\n"
                + "[broadcast] Steve ranked up from Rank 1 to Rank 2\n"
                + "[Steve] You ranked up from Rank 1 to Rank 2\n"), out);
        // Taking 20 empties the stack of 15 and takes 5 from the stack of 10, so 5 remain in the
        // second stack's slot, 55.
        assertTrue(out.endsWith("55: COBBLESTONE x5\n"), out);
    }

    @Test
    void placeholderRequirementMustGiveItsValue() throws Exception {
        // The playtime requirement becomes two placeholder requirements: the name must equal bob,
        // ignoring case, and minutes played must be at least 60.
        edit(dir, "ranks.yml", "- playtime 1", "- papi %player_name% bob\n    - papi %player_minutes_played% 60");
        String out = run(dir, "join Bob rankmeup.command", "join Eve rankmeup.command",
                "give Bob COBBLESTONE 20", "give Eve COBBLESTONE 20", "playtime Bob 1", "playtime Eve 1",
                "Bob /rankmeup browse", "click Bob 13", "click Bob 3", "Eve /rankmeup browse", "click Eve 13", "click Eve 3");
        assertTrue(out.contains(REWARD + "Bob "), out);
        // Eve's name is not bob, so the text comparison fails for her even though her minutes
        // pass.
        assertFalse(out.contains(REWARD + "Eve "), out);
        assertTrue(out.contains("[Eve] Rankmeup | " + FAILED), out);

        // Bob passed with a bound of 60 and fails with 61, so his value is 60 and the numeric test
        // is at-least.
        edit(dir, "ranks.yml", "%player_minutes_played% 60", "%player_minutes_played% 61");
        out = run(dir, "join Bob rankmeup.command", "give Bob COBBLESTONE 20", "playtime Bob 1",
                "Bob /rankmeup browse", "click Bob 13", "click Bob 3");
        assertTrue(out.contains("[Bob] Rankmeup | " + FAILED), out);
    }

    @Test
    void clicksInTheRanksGui() throws Exception {
        String out = run(dir, "join Steve rankmeup.command", "join Alex rankmeup.command", "join Carol rankmeup.command",
                "Steve /rankmeup browse", "click Steve 11", "click Steve 11",
                "Alex /rankmeup browse", "click Alex 15",
                "Carol /rankmeup browse", "click Carol 13", "click Carol 5");
        // Clicking the held rank twice in one session prints the unlocked message only once.
        assertEquals(1, out.split(UNLOCKED).length - 1, out);
        // Rank 3 is two above Alex's rank, so it is not yet available.
        assertTrue(out.contains("[Alex] Rankmeup | This rank is not available yet."), out);
        // Slot 5 of the confirm menu closes it without a rank-up attempt, so no failure message
        // appears.
        assertTrue(out.contains("> click Carol 5\n[Carol] closes \"Confirm rank up\"\n"), out);
        assertFalse(out.contains(FAILED), out);

        out = run(dir, "join Steve rankmeup.command", "Steve /rankmeup browse", "click Steve 11", "quit Steve",
                "join Steve rankmeup.command", "Steve /rankmeup browse", "click Steve 11");
        // After a quit and rejoin, the same click prints the message again, two times in all.
        assertEquals(2, out.split(UNLOCKED).length - 1, out);
    }

    @Test
    void maxRankGetsNoGuiWhenItIsDisabled() throws Exception {
        edit(dir, "config.yml", "disableGUIForMaxRank: false", "disableGUIForMaxRank: true");
        // Steve's rank.3 is the highest, so he gets a message instead of the GUI, while Alex at
        // rank 2 still gets it.
        String out = run(dir, "join Steve rankmeup.command rankmeup.rank.3", "join Alex rankmeup.command rankmeup.rank.2",
                "Steve /rankmeup browse", "Alex /rankmeup browse");
        assertTrue(out.contains("[Steve] Rankmeup | You already hold the highest rank."), out);
        assertFalse(out.contains("[Steve] opens"), out);
        assertTrue(out.contains("[Alex] opens"), out);
    }
}
