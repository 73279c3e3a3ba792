// Stand-in host (not a Minecraft server): loads the plug-in whose plugin.yml is on the class path, enables it,
// then reads lines from standard input and prints what players and the console would see.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {

    private static JavaPlugin plugin;

    /** Argument: the server folder, whose plugins/NAME is the plug-in's data folder. */
    public static void main(String[] args) throws Exception {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
                ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(args.length > 0 ? args[0] : ".", "plugins/" + description.getString("name")));
        Bukkit.getPluginManager().enablePlugin(plugin);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                run(line.split(" ", -1));
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
    }

    private static void run(String[] words) {
        Player player = Bukkit.PLAYERS.get(words.length > 1 ? words[1] : "");
        switch (words[0]) {
            case "join":
                player = new Player(words[1]);
                for (String permission : Arrays.copyOfRange(words, 2, words.length)) player.addPermission(permission);
                Bukkit.PLAYERS.put(words[1], player);
                Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
                break;
            case "perm":
                player.addPermission(words[2]);
                break;
            case "quit":
                player.closeInventory();
                Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
                Bukkit.PLAYERS.remove(words[1]);
                break;
            case "give":
                player.getInventory().setItem(player.getInventory().firstEmpty(), new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
                break;
            case "playtime":
                player.setStatistic(Statistic.PLAY_ONE_MINUTE, Integer.parseInt(words[2]) * 60 * 60 * 20);
                break;
            case "console":
                command(Bukkit.getConsoleSender(), words, 1, false);
                break;
            case "tab":
                command(player, words, 2, true);
                break;
            case "click":
                player.click(Integer.parseInt(words[2]));
                break;
            case "put":
                Inventory top = player.getOpenInventory();
                if (player.click(Integer.parseInt(words[2]))) top.setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3])));
                break;
            case "move":
                top = player.getOpenInventory();
                int from = Integer.parseInt(words[2]);
                int to = Integer.parseInt(words[3]);
                if (!player.click(from) || !player.click(to)) break;
                ItemStack moved = top.getItem(from);
                top.setItem(from, top.getItem(to));
                top.setItem(to, moved);
                break;
            case "close":
                player.closeInventory();
                break;
            default:
                if (Bukkit.PLAYERS.containsKey(words[0])) command(Bukkit.PLAYERS.get(words[0]), words, 1, false);
                else System.out.println("Unknown input: " + String.join(" ", words));
        }
    }

    /** Hands "/NAME ARGS..." to the command's executor, or its tab completer; false from the executor sends the usage. */
    private static void command(CommandSender sender, String[] words, int at, boolean tab) {
        String label = words[at].substring(1);
        PluginCommand command = plugin.getCommand(label);
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);
        if (command == null || !plugin.isEnabled()) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (tab) {
            // Calls the completer directly, so a null list prints as null, whereas Bukkit's
            // PluginCommand falls back to completing online player names.
            System.out.println("[tab] " + command.getTabCompleter().onTabComplete(sender, command, label, args));
        } else if (!command.getExecutor().onCommand(sender, command, label, args)) {
            // Sends the whole usage even when empty, whereas Bukkit skips an empty usage and sends
            // each of its lines as a separate message.
            sender.sendMessage(command.getUsage().replace("<command>", label));
        }
    }
}
