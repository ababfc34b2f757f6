/*
 * Entity types keyed by the fully qualified name of their entity class. Each constructor call
 * stores the new type in one shared concurrent map. Jackson writes a type as that key and reads it
 * back through valueOf, so a key resolves only after its type has been constructed in this JVM. A
 * second type built for the same class replaces the earlier one in the map.
 */
package com.evvira.libmod.api.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.Getter;

import org.jetbrains.annotations.Nullable;

@Getter
public final class EntityType<T, B> {
    /**
     * Shared by every instance and filled only by the constructor; a key that was never registered
     * reads back as null through valueOf.
     */
    public static final Map<String, EntityType<?, ?>> REGISTRY = new ConcurrentHashMap<>();

    private final           Supplier<B>      builder;
    private final @Nullable EntityType<?, ?> parent;
    private final           Class<T>         entityClass;
    private final           Class<B>         builderClass;

    public EntityType(Supplier<B> builder, @Nullable EntityType<?, ?> parent, Class<T> entityClass, Class<B> builderClass) {
        this.builder      = builder;
        this.parent       = parent;
        this.entityClass  = entityClass;
        this.builderClass = builderClass;
        REGISTRY.put(getKey(), this);
    }

    @JsonValue
    public String getKey() {
        // For a type over Object.class this gives "java.lang.Object". JSON output and
        // EntityTypeConverter both store this string.
        return entityClass.getName();
    }

    @JsonCreator
    public static @Nullable EntityType<?, ?> valueOf(@Nullable String key) {
        // A null key and an unregistered key both give null, so a caller cannot tell the two cases
        // apart.
        return key == null ? null : REGISTRY.get(key);
    }
}
