package ua.com.wl.dlp.domain.interactors.impl.assistants

import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse
import ua.com.wl.dlp.data.api.responses.shop.city.toCity
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

internal suspend fun ProfileAssistant.processProfileResponseBody(profileResponse: ProfileResponse) {
    // The first commit also keeps a birthday story from the birth date here; it comes back with
    // the stories (Story, StoryType and the stories DAO are not built yet).
    // The previous profile supplies the blocked flag and QR code, which the profile response does
    // not carry; both stay null on first load.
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
            // Negative counts from the server are clamped to zero, e.g. -3 becomes 0.
            if (this >= 0) this else 0
        }
    )
    consumerDao().insertProfile(profile)
    // The city is stored only when the city id changed, including the first load when no old
    // profile exists.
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
    // The old profile is passed along so listeners can compare it with the new values.
    applyProfileChanges(newProfile = profile, oldProfile = oldProfile)
}
