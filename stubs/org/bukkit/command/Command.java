/** Stand-in for the Spigot server API, which no registry serves. */
package org.bukkit.command;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public abstract class Command {
    @Getter
    private final String name;
    private final String permission;
    private final String permissionMessage;

    public boolean testPermission(CommandSender sender) {
        // Unlike Bukkit, only one permission node is checked; Bukkit splits semicolon-separated
        // lists.
        if (permission == null || sender.hasPermission(permission)) return true;
        sender.sendMessage(permissionMessage != null ? permissionMessage : "You do not have permission to use this command.");
        return false;
    }
}
