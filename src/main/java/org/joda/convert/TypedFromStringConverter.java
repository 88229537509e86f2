/*
 * Extends the from-string converter contract with a query for the effective target class.
 */
package org.joda.convert;

interface TypedFromStringConverter<T> extends FromStringConverter<T> {
    Class<T> getEffectiveType();
}
