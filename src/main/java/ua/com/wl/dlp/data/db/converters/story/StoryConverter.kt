/*
 * Plugs StoryType into the enum conversion that AbsEnumConverter provides.
 */
package ua.com.wl.dlp.data.db.converters.story

import ua.com.wl.dlp.data.db.converters.AbsEnumConverter
import ua.com.wl.dlp.data.db.entities.embedded.story.StoryType

class StoryConverter : AbsEnumConverter<StoryType>()
