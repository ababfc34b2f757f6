/*
 * Describes one persisted messaging event, keyed jointly by ident and timestamp, that can point at
 * a related entity through an optional UUID and entity type. Instances are built with the
 * generated builder and can be turned into bytes through the Jackson-based converter. The nested
 * Type enum acts as a predicate that decides which entity types a given event kind accepts.
 */
package com.evvira.libmod.api.messaging;

import com.evvira.libmod.api.entity.DbObject;
import com.evvira.libmod.api.model.EntityType;
import com.evvira.libmod.api.model.convert.EntityTypeConverter;
import com.evvira.libmod.api.model.convert.UuidVarchar36Converter;

import java.io.Serializable;
import java.math.BigInteger;
import java.time.Instant;
import java.util.Collection;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.AllArgsConstructor;
import lombok.Builder.Default;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import org.comroid.api.ByteConverter;
import org.comroid.api.Polyfill;
import org.comroid.api.attr.Named;
import org.comroid.api.data.seri.DataNode;
import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nullable;

/**
 * Equality and hashing compare timestamp plus the superclass fields, not ident; the text form
 * leaves out ident and acknowledge.
 */
@ApiStatus.Internal
@SuperBuilder
@Getter
@Setter
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(of = "timestamp", callSuper = true)
@ToString(callSuper = true, exclude = { "ident", "acknowledge" })
@Entity
@IdClass(NotifyEvent.CompositeKey.class)
@Table(
        name = "libmod_messaging",
        uniqueConstraints = @UniqueConstraint(columnNames = { "ident", "timestamp" })
)
public final class NotifyEvent extends DbObject implements DataNode {
    // The unchecked cast only re-types the generic builder parameter; the builder factory is what
    // creates instances.
    public static final EntityType<NotifyEvent, NotifyEvent.Builder<NotifyEvent, ?>> TYPE = Polyfill.uncheckedCast(new EntityType<>(
            NotifyEvent::builder,
            null,
            NotifyEvent.class,
            NotifyEvent.Builder.class
    ));
    public static final ByteConverter<NotifyEvent> CONVERTER = ByteConverter.jackson(NotifyEvent.class);

    // ident and timestamp together form the key and must stay in step with CompositeKey and the
    // unique constraint.
    @Id
    private BigInteger ident;
    @Id
    @Default
    private Instant    timestamp    = Instant.now();
    @Default
    private Type       type         = Type.SYNC;
    // Stored as 36-character text, with the named converter switched off in favour of the
    // uuid-char type.
    @Nullable
    @Column(columnDefinition = "varchar(36)")
    @org.hibernate.annotations.Type(type = "uuid-char")
    @Convert(converter = UuidVarchar36Converter.class, disableConversion = true)
    @Default
    private UUID       relatedId    = null;
    @Nullable
    @Convert(converter = EntityTypeConverter.class)
    @Default
    private EntityType<?, ?> relatedType = null;
    @Default
    @Column(columnDefinition = "bigint")
    private BigInteger       acknowledge = BigInteger.ZERO;


    // JPA matches these fields to the @Id fields by name and type, so renaming either side breaks
    // the mapping.
    @Data
    @NoArgsConstructor
    @Accessors(chain = true)
    public static class CompositeKey implements Serializable {
        private BigInteger ident;
        private Instant    timestamp;
    }

    public enum Type implements Named, Predicate<EntityType<?, ?>> {
        /**
         * HELLO takes the varargs constructor with no arguments, giving an empty set, so it
         * accepts no entity type.
         */
        HELLO, SYNC(EntityType.REGISTRY.values());

        @Getter
        private final Collection<EntityType> allowedTypes;

        /**
         * SYNC keeps the registry's live values, so entity types registered later are allowed too.
         */
        Type(Collection<EntityType<?, ?>> allowedTypes) {
            this.allowedTypes = Polyfill.uncheckedCast(allowedTypes);
        }

        Type(EntityType... allowedTypes) {
            // Set.of throws if a type is null or listed twice.
            this.allowedTypes = Set.of(allowedTypes);
        }

        @Override
        public boolean test(EntityType<?, ?> entityType) {
            return allowedTypes.contains(entityType);
        }
    }
}
