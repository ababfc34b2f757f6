/** Stand-in for the outside helper library org.comroid.api, which no registry serves. */
package org.comroid.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import lombok.SneakyThrows;

public interface ByteConverter<T> {
    byte[] toBytes(T value);

    T fromBytes(byte[] bytes);

    static <T> ByteConverter<T> jackson(Class<T> type) {
        var mapper = new ObjectMapper().registerModule(new JavaTimeModule());
        return new ByteConverter<>() {
            @Override
            @SneakyThrows
            public byte[] toBytes(T value) { return mapper.writeValueAsBytes(value); }

            @Override
            @SneakyThrows
            public T fromBytes(byte[] bytes) { return mapper.readValue(bytes, type); }
        };
    }
}
