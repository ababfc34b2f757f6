/*
 * Abstract JPA mapped superclass with no fields of its own; Lombok supplies a no-argument
 * constructor, a super-builder, equals, hashCode and toString for its subclasses.
 */
package com.evvira.libmod.api.entity;

import javax.persistence.MappedSuperclass;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@NoArgsConstructor
@EqualsAndHashCode
@ToString
@MappedSuperclass
public abstract class DbObject {}
