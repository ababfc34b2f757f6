/*
 * Drives LibMod.Spigot through the stub Server. The test writes config.yml into a temporary
 * plugins folder and dispatches reload under both its prefixed and plain labels. It checks the
 * reloaded value and the messages sent each time. It then checks that a sender without the
 * required node gets one message and no reload.
 */
package com.evvira.libmod.spigot;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class LibModTest {
    /**
     * Grants exactly one permission node and records every message it receives in told, so the
     * test can assert what the plugin and the permission check sent.
     */
    record Sender(String permission, List<String> told) implements CommandSender {
        @Override
        public void sendMessage(String message) { told.add(message); }

        @Override
        public boolean hasPermission(String node) { return permission.equals(node); }
    }

    @Test
    void reload(@TempDir File plugins) throws Exception {
        var server = new Server(plugins);
        var plugin = server.getPlugin();
        assertInstanceOf(LibMod.Spigot.class, plugin);
        // The stub server puts the plugin's data folder at plugins/<name>, so the file has to sit
        // under LibMod.
        var config = new File(plugins, "LibMod/config.yml").toPath();
        Files.createDirectories(config.getParent());

        var admin = new Sender("libmod.reload", new ArrayList<>());
        Files.writeString(config, "greeting: hello");
        // The prefixed label is the lower-cased plugin name, a colon, and the command label.
        server.dispatchCommand(admin, "libmod:reload");
        assertEquals("hello", plugin.getConfig().get("greeting"));
        Files.writeString(config, "greeting: bye");
        server.dispatchCommand(admin, "reload");
        assertEquals("bye", plugin.getConfig().get("greeting"));
        assertEquals(List.of("LibMod configuration reloaded", "LibMod configuration reloaded"), admin.told());

        // Holds a node other than the admin's, so testPermission sends its single denial message
        // and onCommand never runs.
        var guest = new Sender("libmod", new ArrayList<>());
        Files.writeString(config, "greeting: again");
        server.dispatchCommand(guest, "reload");
        // The config still reads "bye" because no reload ran after "again" was written.
        assertEquals("bye", plugin.getConfig().get("greeting"));
        assertEquals(1, guest.told().size());
    }
}
