/*
 * JPA converter that stores a UUID as its 36-character hyphenated text and parses it back; null
 * passes through in both directions, and malformed column text makes UUID.fromString throw
 * IllegalArgumentException.
 */
package com.evvira.libmod.api.model.convert;

import java.util.UUID;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter
public class UuidVarchar36Converter implements AttributeConverter<UUID, String> {
    @Override
    public String convertToDatabaseColumn(UUID id) {
        return id == null ? null : id.toString();
    }

    @Override
    public UUID convertToEntityAttribute(String str) {
        return str == null ? null : UUID.fromString(str);
    }
}
