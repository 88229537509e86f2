/*
 * Without @SerializedName, Gson matches the constants' names exactly, so renaming one breaks
 * parsing.
 */
package ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile

/** The consumer's gender as the API writes it. */
enum class GenderEnum {
    MALE,
    FEMALE
}
