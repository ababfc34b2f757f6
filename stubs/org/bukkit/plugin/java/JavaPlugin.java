/** Stand-in for the Spigot server API, which no registry serves. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
    private File              dataFolder;
    private FileConfiguration config;

    public final void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void onEnable() {}

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Reads only the data folder's config.yml, whereas Bukkit also applies the jar's config.yml as
     * defaults.
     */
    public void reloadConfig() {
        config = FileConfiguration.load(new File(dataFolder, "config.yml"));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
