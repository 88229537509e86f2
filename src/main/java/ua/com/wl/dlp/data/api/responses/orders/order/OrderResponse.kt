package ua.com.wl.dlp.data.api.responses.orders.order

/** One order (`GET api/mobile/v2/order/{id}/`), in the list's shape until the order screen's step. */
class OrderResponse(
    id: Int,
    openedAt: String?,
    closedAt: String?,
    moneyCashBack: String?,
    bonusesCashBack: Long?,
    comment: String?,
) : BaseOrderResponse(id, openedAt, closedAt, moneyCashBack, bonusesCashBack, comment)
