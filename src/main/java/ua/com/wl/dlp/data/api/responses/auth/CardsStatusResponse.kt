/*
 * Reply holding one card status value, read from either card_status or cards_status.
 */
package ua.com.wl.dlp.data.api.responses.auth

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.auth.CardsStatusEnum

data class CardsStatusResponse(@SerializedName("card_status", alternate = ["cards_status"]) val cardsStatus: CardsStatusEnum
)
