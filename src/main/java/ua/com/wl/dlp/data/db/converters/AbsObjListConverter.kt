/*
 * Base for converters that keep a list in one Gson JSON column: subclasses inherit reflective
 * lookup of the element type and shared writing.
 */
package ua.com.wl.dlp.data.db.converters

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import ua.com.wl.dlp.utils.gson

/**
 * A list of objects stored as one JSON text column; an empty or null list is stored as NULL.
 */
abstract class AbsObjListConverter<T> {

    /** The list's type, for Gson. */
    fun listType(): Type {
        var cls: Class<*> = javaClass
        // Climbs from the runtime class to the class that directly extends this one, so deeper
        // subclasses still find the type argument.
        while (cls.superclass != AbsObjListConverter::class.java) cls = cls.superclass
        val elementType = (cls.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // For StringListConverter the element type is String, giving List<String>.
        return TypeToken.getParameterized(List::class.java, elementType).type
    }

    /** The list as JSON text, or null when it is null or empty. */
    fun serialize(list: List<*>?): String? = if (list.isNullOrEmpty()) null else gson().toJson(list)
}
