package ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile

/**
 * One of the profile's balance changes (`balance_changes` of the profile). The app reads none of
 * their fields yet.
 */
class ProfileOperationDto
