/*
 * Tests NotifyEvent's builder defaults, its Type predicate over entity types, a Hibernate round
 * trip through an in-memory H2 database, and its byte converter. Every equality check compares the
 * six-field list built by values, so a field left out of values goes unchecked.
 */
package com.evvira.libmod.api.messaging;

import com.evvira.libmod.api.model.EntityType;

import java.math.BigInteger;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NotifyEventTest {
    /**
     * Arrays.asList rather than List.of, because ident and the related fields can be null and
     * List.of throws on null elements.
     */
    static List<Object> values(NotifyEvent event) {
        return Arrays.asList(event.getIdent(), event.getTimestamp(), event.getType(), event.getRelatedId(), event.getRelatedType(), event.getAcknowledge());
    }

    @Test
    void builderAndType() {
        // Taken before build so the test can show that the default timestamp is set no earlier
        // than the build call.
        var before = Instant.now();
        var event  = NotifyEvent.builder().build();
        assertFalse(event.getTimestamp().isBefore(before));
        // Defaults expected: no ident, the build-time timestamp, SYNC, no related id or type, and
        // acknowledge ZERO.
        assertEquals(Arrays.asList(null, event.getTimestamp(), NotifyEvent.Type.SYNC, null, null, BigInteger.ZERO), values(event));

        // Constructing this type registers it under java.lang.Object in the shared registry, where
        // it stays for later tests in the same JVM; SYNC must accept it as well as NotifyEvent's
        // own type.
        var later = new EntityType<>(Object::new, null, Object.class, Object.class);
        assertTrue(NotifyEvent.Type.SYNC.test(NotifyEvent.TYPE));
        assertTrue(NotifyEvent.Type.SYNC.test(later));
        assertFalse(NotifyEvent.Type.HELLO.test(NotifyEvent.TYPE));
    }

    @Test
    void storeAndLoad() {
        // Truncated to milliseconds so the reloaded timestamp can equal the original, and so the
        // same value can rebuild each primary key below.
        var now   = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        var sync  = NotifyEvent.builder().ident(BigInteger.ONE).timestamp(now).relatedId(UUID.randomUUID()).relatedType(NotifyEvent.TYPE).build();
        var hello = NotifyEvent.builder().ident(BigInteger.TWO).timestamp(now).type(NotifyEvent.Type.HELLO).build();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between the two sessions, and
        // hbm2ddl "create" builds the table from NotifyEvent's mapping.
        try (var factory = new Configuration()
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:libmod;DB_CLOSE_DELAY=-1")
                .setProperty("hibernate.hbm2ddl.auto", "create")
                .addAnnotatedClass(NotifyEvent.class)
                .buildSessionFactory()) {
            try (var session = factory.openSession()) {
                var transaction = session.beginTransaction();
                List.of(sync, hello).forEach(session::persist);
                transaction.commit();
            }
            // A second session, so get reads rows from the database and not from the first
            // session's cache.
            try (var session = factory.openSession()) {
                for (var event : List.of(sync, hello)) {
                    // The primary key is the ident and timestamp pair, so both values are needed
                    // to find each row.
                    var key = new NotifyEvent.CompositeKey().setIdent(event.getIdent()).setTimestamp(now);
                    assertEquals(values(event), values(session.get(NotifyEvent.class, key)));
                }
            }
        }
    }

    @Test
    void converter() {
        // No timestamp or type is given, so the builder defaults also travel through the byte
        // round trip.
        var event = NotifyEvent.builder().ident(BigInteger.TEN).relatedId(UUID.randomUUID()).relatedType(NotifyEvent.TYPE).build();
        assertEquals(values(event), values(NotifyEvent.CONVERTER.fromBytes(NotifyEvent.CONVERTER.toBytes(event))));
    }
}
