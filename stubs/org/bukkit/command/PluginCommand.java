/** Stand-in for the Spigot server API, which no registry serves. */
package org.bukkit.command;

public class PluginCommand extends Command {
    private final CommandExecutor executor;

    public PluginCommand(String name, String permission, String permissionMessage, CommandExecutor executor) {
        super(name, permission, permissionMessage);
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Sends no usage message when onCommand returns false, unlike Bukkit's PluginCommand.
        return !testPermission(sender) || executor.onCommand(sender, this, label, args);
    }
}
