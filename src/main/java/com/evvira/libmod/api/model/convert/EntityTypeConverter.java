/*
 * JPA attribute converter that stores an EntityType as its class-name key and resolves it through
 * the registry on load, so a stored key whose type was not constructed before the load reads back
 * as null.
 */
package com.evvira.libmod.api.model.convert;

import com.evvira.libmod.api.model.EntityType;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter
public class EntityTypeConverter implements AttributeConverter<EntityType<?, ?>, String> {
    @Override
    public String convertToDatabaseColumn(EntityType<?, ?> type) {
        return type == null ? null : type.getKey();
    }

    @Override
    public EntityType<?, ?> convertToEntityAttribute(String key) {
        return EntityType.valueOf(key);
    }
}
