// Stand-in for the Bukkit server: enables the plug-in, runs its commands and events, and a console.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final List<Player> players = new ArrayList<>();
    public static final Map<String, Command> commands = new HashMap<>();
    private static PluginManager pluginManager;

    /**
     * Returns the live mutable list; Bukkit gives a read-only view.
     */
    public static Collection<Player> getOnlinePlayers() { return players; }
    public static PluginManager getPluginManager() { return pluginManager; }

    @SuppressWarnings("unchecked")
    public static void start() throws ReflectiveOperationException {
        players.clear();
        pluginManager = new PluginManager();
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(c.get("usage"))));
        ((JavaPlugin) Class.forName((String) yml.get("main")).newInstance()).onEnable();
    }

    public static void join(Player player) throws ReflectiveOperationException {
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        // One leading slash is stripped here; Bukkit's dispatchCommand takes the line without it.
        String[] words = line.replaceFirst("^/", "").split(" ");
        Command command = commands.get(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        return commands.get(words[0]).tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private static Player player(String name) {
        return players.stream().filter(p -> p.getName().equals(name)).findFirst().get();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] w = line.split(" ", 3);
            String rest = line.substring(line.indexOf(' ') + 1);
            if (line.startsWith("/")) dispatchCommand(System.out::println, line);
            else if (w[0].equals("join")) join(new Player(w[1]));
            else if (w[0].equals("op")) player(w[1]).op = true;
            else if (w[0].equals("tab")) System.out.println(tabComplete(player(w[1]), w[2]));
            else if (w[1].startsWith("/")) dispatchCommand(player(w[0]), rest);
            else pluginManager.callEvent(new AsyncPlayerChatEvent(player(w[0]), rest));
        }
    }
}
