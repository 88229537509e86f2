package ua.com.wl.dlp.data.api.responses.history.notifications

import ua.com.wl.dlp.data.api.responses.PagedResponse

/** A page of the consumer's notifications. */
class NotificationsResponse(
    items: List<NotificationResponse>,
    pageNumber: Int?,
    countPerPage: Int?,
    totalPagesCount: Int?,
    totalItemsCount: Int?,
    prevPageUrl: String?,
    nextPageUrl: String?
) : PagedResponse<NotificationResponse>(
    items, pageNumber, countPerPage, totalPagesCount, totalItemsCount, prevPageUrl, nextPageUrl
)
