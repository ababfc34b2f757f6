/*
 * Tests the Util.Kyori helpers that sanitize legacy colour codes and join a stream of components
 * with an optional separator.
 */
package com.evvira.libmod.api.util;

import java.util.stream.Stream;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class UtilTest {
    @Test
    void sanitize() {
        // sanitizePlain strips both section-sign and ampersand codes, leaving only the plain text.
        assertEquals("Hello World", Util.Kyori.sanitizePlain("§aHello &lWorld"));
        // Without a serializer argument, sanitize is expected to rewrite section-sign codes into
        // ampersand form; passing legacySection turns ampersand codes into section signs.
        assertEquals("&aHello", Util.Kyori.sanitize("§aHello"));
        assertEquals("§aHello", Util.Kyori.sanitize("&aHello", LegacyComponentSerializer.legacySection()));
    }

    @Test
    void collector() {
        var plain = PlainTextComponentSerializer.plainText();
        assertEquals("a, b, c", plain.serialize(Stream.of("a", "b", "c").map(Component::text).collect(Util.Kyori.collector(Component.text(", ")))));
        // Without a separator, the collector concatenates the components directly.
        assertEquals("abc", plain.serialize(Stream.of("a", "b", "c").map(Component::text).collect(Util.Kyori.collector())));
        // An empty stream yields Component.empty() and not the separator by itself.
        assertEquals(Component.empty(), Stream.<Component>empty().collect(Util.Kyori.collector(Component.text(", "))));
    }
}
