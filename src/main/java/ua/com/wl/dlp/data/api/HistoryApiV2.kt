/*
 * Retrofit declarations for notification and transaction history. Both lists take a required page
 * number and page size.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.history.NotificationsReadRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationsCounterResponse
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationsResponse
import ua.com.wl.dlp.data.api.responses.history.transactions.TransactionResponse

/** The signed-in consumer's history: notifications (and marking them read) and balance changes. */
interface HistoryApiV2 {

    /**
     * Unlike transactions, notifications arrive as a NotificationsResponse inside the envelope
     * rather than a PagedResponse.
     */
    @GET(value = "/api/mobile/v2/consumer/notifications/")
    suspend fun getNotifications(
        @Query(value = "page") pageNumber: Int,
        @Query(value = "page_size") countPerPage: Int
    ): Response<DataResponse<NotificationsResponse>>

    /** Answers how many of the consumer's notifications stay unread. */
    @POST(value = "/api/mobile/v2/consumer/notifications/read/")
    suspend fun markNotificationsAsRead(
        @Body request: NotificationsReadRequest
    ): Response<DataResponse<NotificationsCounterResponse>>

    /**
     * Transactions use the generic PagedResponse inside the envelope.
     */
    @GET(value = "/api/mobile/v2/consumer/transactions/")
    suspend fun getTransactions(
        @Query(value = "page") pageNumber: Int,
        @Query(value = "page_size") countPerPage: Int
    ): Response<DataResponse<PagedResponse<TransactionResponse>>>
}
