/** Stand-in for the outside helper library org.comroid.api, which no registry serves. */
package org.comroid.api;

public interface Polyfill {
    @SuppressWarnings("unchecked")
    static <T> T uncheckedCast(Object object) {
        return (T) object;
    }
}
