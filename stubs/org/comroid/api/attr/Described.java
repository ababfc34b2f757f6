/** Stand-in for the outside helper library org.comroid.api, which no registry serves. */
package org.comroid.api.attr;

public interface Described {
    String getDescription();
}
