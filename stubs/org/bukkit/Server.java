/** Stand-in for the Spigot server: loads and enables the plug-in, then dispatches console commands. */
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import lombok.Getter;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class Server {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    @Getter
    private final JavaPlugin                 plugin;

    public Server(File pluginsFolder) throws Exception {
        Map<String, Object> yml  = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        String              name = (String) yml.get("name");
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, name));
        ((Map<String, Map<String, Object>>) yml.get("commands")).forEach((label, props) -> {
            var command = new PluginCommand(label, (String) props.get("permission"), (String) props.get("permission-message"), plugin);
            for (var key : (List<String>) props.getOrDefault("aliases", List.of()))
                commands.put(key, command);
            commands.put(label, command);
            commands.put(name.toLowerCase() + ":" + label, command);
        });
        plugin.onEnable();
        System.out.println("[" + name + "] Enabled " + name + " v" + yml.get("version"));
    }

    /**
     * Returns nothing, unlike Bukkit's Server.dispatchCommand, which returns a boolean.
     */
    public void dispatchCommand(CommandSender sender, String line) {
        var words   = line.trim().split("\\s+");
        var command = commands.get(words[0].toLowerCase());
        if (command == null) sender.sendMessage("Unknown command: " + words[0]);
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        var server = new Server(new File("plugins"));
        var console = new CommandSender() {
            public void sendMessage(String message) { System.out.println(message); }

            public boolean hasPermission(String permission) { return true; }
        };
        for (var in = new Scanner(System.in); in.hasNextLine(); ) {
            var line = in.nextLine();
            if (!line.isBlank()) server.dispatchCommand(console, line);
        }
    }
}
