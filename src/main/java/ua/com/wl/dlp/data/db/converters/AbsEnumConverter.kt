/*
 * Room type converters that store an enum by its constant name and read it back, with the enum
 * class found once per instance by reflection.
 */
package ua.com.wl.dlp.data.db.converters

import androidx.room.TypeConverter
import java.lang.reflect.ParameterizedType

/**
 * Stores an enum column [E] by its constant's name; a subclass names [E] as its type argument
 * (`class XConverter : AbsEnumConverter<X>()`).
 */
abstract class AbsEnumConverter<E : Enum<E>> {

    /**
     * This reads the subclass's direct generic superclass, so it works only when that subclass
     * names a concrete enum as its type argument.
     */
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<E>

    @TypeConverter
    fun fromEnum(value: E?): String? = value?.name

    /**
     * Enum.valueOf throws IllegalArgumentException for text that names no constant; null stays
     * null.
     */
    @TypeConverter
    fun toEnum(value: String?): E? = value?.let { java.lang.Enum.valueOf(enumClass, it) }
}
