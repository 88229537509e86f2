/*
 * Builds the strings that stories keep: the day range a story shows, birthday dates, referral id
 * lists and the names of story string resources. All dates are ISO text as LocalDate prints it.
 * The day range starts from the device's current date.
 */
@file:JvmName("StoriesUtils")

package ua.com.wl.presentation.screens.stories

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse

/** How many days a new story shows. */
private const val STORY_DAYS = 7L

/** The days a story made today shows: today to a week on, as "yyyy-MM-dd". */
fun getStoryDates(): Pair<String, String> {
    // Uses the date in the default time zone, so the range begins on the device's current day.
    // Near the end of a month plusDays rolls over: the 28th of a 31-day month gives the 4th of the
    // next month.
    val today = LocalDate.now()
    return today.toString() to today.plusDays(STORY_DAYS).toString()
}

/** The days of a story that restarts today (as [getStoryDates]). */
fun defaultDates(): Pair<String, String> = getStoryDates()

/**
 * A birth date ("yyyy-MM-dd") as the birthday story keeps it: the birthday in this year
 * ("yyyy-MM-dd") and its day and month as the story names it ("dd.MM").
 */
fun String.splitStoryDates(): Pair<String, String> {
    // Only the first ten characters are parsed, so a timestamp is cut down to its date. A shorter
    // or malformed string throws DateTimeParseException.
    val birthDate = LocalDate.parse(take(10))
    // A 29 February birth date becomes the 28th in a non-leap year, because withYear moves it to
    // the last valid day.
    val birthday = birthDate.withYear(LocalDate.now().year)
    return birthday.toString() to birthday.format(DateTimeFormatter.ofPattern("dd.MM"))
}

/** The referrals as a story keeps their ids: "id:first name" pairs, comma separated. */
fun List<ConsumerReferralsResponse>.referralsText(): String =
    joinToString(",") { "${it.id}:${it.firstName.orEmpty()}" }

/** The ids that [referralsText] wrote, with the names. */
fun String.parseIds(): Map<Int, String> = split(",").mapNotNull { pair ->
    val id = pair.substringBefore(":").toIntOrNull() ?: return@mapNotNull null
    // Only the first colon splits, so a name that contains a colon keeps the rest of it. A pair
    // with no number before its colon is dropped, and a repeated id keeps its last name. For
    // example, "5:Ann,7:" maps 5 to Ann and 7 to an empty name.
    id to pair.substringAfter(":", "")
}.toMap()

/** The friends' names as the story tells them, comma separated. */
fun Map<Int, String?>.storyText(): String = values.filterNot { it.isNullOrBlank() }.joinToString(", ")

/**
 * The title and text of a story that the app makes itself: the names of their strings
 * ("STORY_<story>_TITLE", "STORY_<story>_TEXT_<page>"), which the story screen looks up; [name] is
 * put in the title's place when given.
 */
fun storyTitleAndText(story: Int, page: Int, name: String?): Pair<String, String> =
    (name ?: "STORY_${story}_TITLE") to "STORY_${story}_TEXT_$page"
