/*
 * Stores string lists through the inherited JSON writing.
 */
package ua.com.wl.dlp.data.db.converters

/** A list of strings (photo links) stored as one JSON text column. */
class StringListConverter : AbsObjListConverter<String>() {

    companion object {
        /**
         * A single shared instance serves every companion call; it holds no state of its own.
         */
        private val converter = StringListConverter()

        /** The list as JSON text, or null when it is null or empty. */
        fun serialize(list: List<String>?): String? = converter.serialize(list)
    }
}
