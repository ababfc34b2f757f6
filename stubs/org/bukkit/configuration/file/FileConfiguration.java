/** Stand-in for the Spigot server API, which no registry serves. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.util.Map;

import lombok.SneakyThrows;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<?, ?> values = Map.of();

    @SneakyThrows
    public static FileConfiguration load(File file) {
        var config = new FileConfiguration();
        if (file.isFile()) try (var reader = new FileReader(file)) {
            if (new Yaml().load(reader) instanceof Map<?, ?> map) config.values = map;
        }
        return config;
    }

    /**
     * Unlike Bukkit, no defaults are consulted; missing paths simply give null.
     */
    public Object get(String path) {
        Object node = values;
        for (String key : path.split("\\."))
            node = node instanceof Map<?, ?> map ? map.get(key) : null;
        return node;
    }
}
