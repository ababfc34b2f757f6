/** Stand-in for the outside helper library org.comroid.api, which no registry serves. */
package org.comroid.api.model.minecraft.model;

public enum DefaultPermissionValue { FALSE, OP }
