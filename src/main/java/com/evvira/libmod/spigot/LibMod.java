/*
 * Spigot plugin whose command handler matches the server's command name against the generated
 * PluginYml command list; for RELOAD it rereads the configuration from disk and tells the sender.
 */
package com.evvira.libmod.spigot;

import com.evvira.libmod.generated.PluginYml;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public interface LibMod {
    class Spigot extends JavaPlugin {
        @Override
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            // A matched name returns true even when the switch has no case for it, so the server
            // treats the command as handled; an unmatched name falls through to false.
            for (var cmd : PluginYml.Command.values()) {
                // Matching on command.getName() rather than on label lets aliases and the
                // "libmod:" prefixed form reach the same case.
                if (!cmd.getName().equals(command.getName())) continue;
                switch (cmd) {
                    case RELOAD -> {
                        reloadConfig();
                        sender.sendMessage(PluginYml.name + " configuration reloaded");
                    }
                }
                return true;
            }
            return false;
        }
    }
}
