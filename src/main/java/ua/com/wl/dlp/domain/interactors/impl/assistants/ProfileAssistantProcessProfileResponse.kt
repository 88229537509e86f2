/*
 * Saves a profile response locally and reacts to what changed. It keeps a single happy-birthday
 * story in step with the birth date, and rebuilds the stored profile from the response while
 * keeping the blocked flag and QR code from the stored copy. When the city id changes, it upserts
 * that city and marks it native. It then passes the old and new profiles to applyProfileChanges.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import java.text.SimpleDateFormat
import java.util.Calendar
import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse
import ua.com.wl.dlp.data.api.responses.shop.city.toCity
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.db.entities.embedded.story.StoryType
import ua.com.wl.dlp.data.db.entities.story.Story
import ua.com.wl.presentation.screens.stories.splitStoryDates

@Suppress("MagicNumber")
internal suspend fun ProfileAssistant.processProfileResponseBody(profileResponse: ProfileResponse) {
    val birthday = profileResponse.birthDate
    if (!birthday.isNullOrBlank()) {
        val (date, name) = birthday.splitStoryDates()
        val storiesDao = database.storiesDao()
        // The birthday story is deleted first, and deleteById returns it. If neither branch below
        // inserts a story, it stays deleted.
        val oldBirthdayStory = storiesDao.deleteById(StoryType.HAPPY_BIRTHDAY.value)
        if (oldBirthdayStory != null) {
            // The Calendar starts at the current time, so if parse yields no date the year falls
            // back to the current one.
            val year = {
                val oldDate = oldBirthdayStory.date
                val oldYear = Calendar.getInstance()
                SimpleDateFormat("yyyy-MM-dd")
                    .parse(oldDate)
                    ?.let {
                        oldYear.time = it
                    }
                oldYear[Calendar.YEAR]
            }.invoke()
            val currentYear = {
                val newDate = date
                val newYear = Calendar.getInstance()
                SimpleDateFormat("yyyy-MM-dd")
                    .parse(newDate)
                    ?.let {
                        newYear.time = it
                    }
                newYear[Calendar.YEAR]
            }.invoke()

            // For example, an old story dated 2023-05-10 and a new date of 2024-05-10 give 2024 >
            // 2023, so the story is inserted again. A repeated story within the same year is not.
            if (currentYear > year || !oldBirthdayStory.isRepeated) {
                val story = oldBirthdayStory.copy(date = date, name = name)
                storiesDao.insert(story)
            }
        } else {
            // No story existed before, so a new one is created with priority 1.
            val story = Story(
                type = StoryType.HAPPY_BIRTHDAY,
                priority = 1,
                date = date,
                name = name
            )
            storiesDao.insert(story)
        }
    }
    // The profile is read before the insert below, so the carried-over fields and the city
    // comparison use the previous state.
    val oldProfile = consumerDao().getProfile()
    val profile = Profile(
        isBlocked = oldProfile?.isBlocked,
        firstName = profileResponse.firstName,
        patronymic = profileResponse.patronymic,
        familyName = profileResponse.familyName,
        email = profileResponse.email,
        phone = profileResponse.phone,
        cityId = profileResponse.city?.id,
        cityName = profileResponse.city?.name,
        address = profileResponse.address,
        birthDate = profileResponse.birthDate,
        gender = profileResponse.gender?.name?.let { Gender.valueOf(it) },
        isMarried = profileResponse.isMarried,
        comment = profileResponse.comment,
        language = profileResponse.language,
        timezone = profileResponse.timezone,
        moneyBalance = profileResponse.moneyBalance,
        bonusesBalance = profileResponse.bonusesBalance,
        qrCode = oldProfile?.qrCode,
        inviteCode = profileResponse.inviteCode,
        referralCode = profileResponse.referralCode,
        referralUrl = profileResponse.referralUrl,
        unreadNotificationCount = with(profileResponse.unreadNotificationsCount) {
            // Negative counts are clamped, so -3 is stored as 0.
            if (this >= 0) this else 0
        }
    )
    consumerDao().insertProfile(profile)
    // With no stored profile, any non-null cityId counts as a change. If both ids are null,
    // nothing happens.
    if (profile.cityId != oldProfile?.cityId) {
        profileResponse.city?.toCity(true)?.also { city ->
            database.citiesDao().also { dao ->
                if (dao.containsCity(city.id)) {
                    dao.updateCity(city)
                } else {
                    dao.insertCity(city)
                }
            }
            // The profile's city becomes the one native city; the one before it is native no more.
            database.citiesDao().setNativeCity(city.id)
        }
    }
    applyProfileChanges(newProfile = profile, oldProfile = oldProfile)
}
