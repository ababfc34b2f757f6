/*
 * Holds fixed plugin-descriptor values as interface constants: identity, load timing, dependencies
 * and runtime library coordinates, plus enums for the declared command and permission nodes.
 * Lombok generates the enum getters and constructors, so each constant's arguments bind to the
 * non-static fields in declaration order. The command's required permission string matches the
 * reload permission node.
 */
package com.evvira.libmod.generated;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.comroid.api.attr.Described;
import org.comroid.api.attr.Named;
import org.comroid.api.model.minecraft.model.DefaultPermissionValue;
import org.comroid.api.model.minecraft.model.PluginLoadTime;

@SuppressWarnings("SameReturnValue")
public interface PluginYml {
    /**
     * Binary name of a nested class, where "$" separates the outer class from the nested one.
     */
    String mainClassName = "com.evvira.libmod.spigot.LibMod$Spigot";
    String loggingPrefix = null;
    String apiVersion    = "1.18";
    PluginLoadTime load     = PluginLoadTime.STARTUP;
    String name        = "LibMod";
    String version     = "0.1.0";
    String description = "Compatibility Library for Example Minecraft Addons";
    String website     = "https://libmod.example";
    String author      = "ExampleAuthor";
    String[] authors  = {};
    String[] depend     = { "LuckPerms" };
    String[] softdepend = { "PlaceholderAPI" };
    String[] loadbefore = {};
    /**
     * Each entry is a group:artifact:version coordinate.
     */
    String[] libraries  = {
            "net.kyori:adventure-api:4.24.0",
            "net.kyori:adventure-platform-bungeecord:4.3.4",
            "net.kyori:adventure-text-serializer-plain:4.24.0",
            "net.kyori:adventure-text-serializer-legacy:4.24.0",
            "net.kyori:adventure-text-serializer-json:4.24.0",
            "net.kyori:adventure-text-serializer-gson:4.24.0",
            "com.google.code.gson:gson:2.11.0",
            "com.fasterxml.jackson.core:jackson-databind:2.18.0",
            "com.fasterxml.jackson.datatype:jackson-datatype-jsr310:2.18.0",
            "javax.persistence:javax.persistence-api:2.2",
            "org.hibernate:hibernate-core:5.6.0.Final",
            "org.jboss:jandex:2.4.5.Final",
            "com.zaxxer:HikariCP:4.0.3",
            "org.mariadb.jdbc:mariadb-java-client:3.4.0",
            "com.mysql:mysql-connector-j:8.4.0",
            "com.h2database:h2:2.2.224",
            "com.rabbitmq:amqp-client:5.18.0"
    };

    @Getter
    @RequiredArgsConstructor
    enum Command implements Named, Described {
        /**
         * Arguments follow field order: description, aliases, required permission, permission
         * message, usage. The last two are left null.
         */
        RELOAD(
                "Reloads Configuration Files",
                new String[0],
                "libmod.reload",
                null,
                null
        );

        private final String   description;
        private final String[] aliases;

        private final String requiredPermission;
        private final String permissionMessage;

        private final String usage;

        /**
         * The enum declares no name field, so getName() is not defined here; it comes from Named.
         */
        @Override
        public String toString() { return getName(); }
    }

    interface Permission extends Named, Described {
        String LIBMOD = "libmod";
        /**
         * Lists only leaf nodes, so the root and wildcard entries below are left out.
         */
        Permission[] TERMINAL_NODES = {
                libmod.reload
        };
        @Getter
        @RequiredArgsConstructor
        enum libmod implements Permission {
            /**
             * Constructor order is node string, description, default value. The root node leaves
             * its default null.
             */
            $self("libmod", "Root Permission Node", null),
            $wildcard("libmod.*", "Auto-generated Wildcard Permission; inherits all child permissions", DefaultPermissionValue.FALSE),

            reload("libmod.reload", "Permission for the /libmod:reload command", DefaultPermissionValue.OP),

            ;
            /**
             * Same string as the reload node's name, as a constant expression usable where the
             * enum value cannot be.
             */
            public static final String RELOAD = "libmod.reload";

            private final String                   name;
            private final String                   description;
            /**
             * Capitalised because default is a reserved word, so Lombok's getter is getDefault().
             */
            private final DefaultPermissionValue Default;

            @Override
            public String toString() { return name; }
        }
    }
}
