/*
 * Implements the typed from-string converter contract for a generic target type.
 */
package org.joda.convert;

final class ConstructorFromStringConverter<T> implements TypedFromStringConverter<T> {

    @Override
    public Class<T> getEffectiveType() {
        throw null;
    }
}
