/*
 * Converts text between legacy formatting-code styles and other Adventure serializers, and joins a
 * stream of components into one. sanitize chooses which legacy parser reads the input based on the
 * target serializer, and the two single-argument methods are shorthands for it. The collector
 * buffers components in a list and joins them in its finisher.
 */
package com.evvira.libmod.api.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collector;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.serializer.ComponentSerializer;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.jetbrains.annotations.Nullable;

public interface Util {
    class Kyori {
        public static String sanitizePlain(String str) {
            return sanitize(str, PlainTextComponentSerializer.plainText());
        }

        public static String sanitize(String str) {
            return sanitize(str, LegacyComponentSerializer.legacyAmpersand());
        }

        /**
         * Example: sanitizePlain("§aHi &bthere") first reads the section codes and writes "&aHi
         * &bthere", then reads the ampersand codes, so the plain output is "Hi there". Ampersand
         * or section output takes one pass from the other code style.
         */
        public static <R> R sanitize(String str, ComponentSerializer<Component, TextComponent, R> output) {
            // parse with the legacy flavor opposite to the output; other outputs first normalize section codes to ampersand codes
            ComponentSerializer<Component, TextComponent, String> first = null, last;
            if (LegacyComponentSerializer.legacyAmpersand().equals(output)) last = LegacyComponentSerializer.legacySection();
            else if (LegacyComponentSerializer.legacySection().equals(output)) last = LegacyComponentSerializer.legacyAmpersand();
            else {
                first = LegacyComponentSerializer.legacySection();
                last  = LegacyComponentSerializer.legacyAmpersand();
            }

            if (first != null) str = last.serialize(first.deserialize(str));
            return output.serialize(last.deserialize(str));
        }

        public static Collector<Component, List<Component>, Component> collector() {
            return collector(null);
        }

        /**
         * The combiner appends the right partial list to the left, so parallel streams keep
         * encounter order.
         */
        public static Collector<Component, List<Component>, Component> collector(@Nullable Component delimiter) {
            return Collector.of(ArrayList::new, Collection::add, (l, r) -> {
                l.addAll(r);
                return l;
            }, ls -> {
                final var txt = Component.text();
                // The delimiter goes only between elements: [a, b, c] with ", " yields the
                // children a, ", ", b, ", ", c. An empty stream yields an empty text component,
                // and a null delimiter joins the elements directly.
                for (final Iterator<Component> iterator = ls.iterator(); iterator.hasNext(); ) {
                    txt.append(iterator.next());
                    if (iterator.hasNext() && delimiter!=null) txt.append(delimiter);
                }
                return txt.build();
            });
        }
    }
}
