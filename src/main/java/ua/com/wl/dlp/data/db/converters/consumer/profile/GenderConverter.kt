/*
 * Room converters that keep a Gender as its constant name and read it back.
 */
package ua.com.wl.dlp.data.db.converters.consumer.profile

import androidx.room.TypeConverter
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/** Keeps a [Gender] in a text column by its name. */
class GenderConverter {

    @TypeConverter
    fun fromGender(gender: Gender?): String? = gender?.name

    /**
     * Gender.valueOf throws IllegalArgumentException for a name that matches no constant.
     */
    @TypeConverter
    fun toGender(name: String?): Gender? = name?.let(Gender::valueOf)
}
