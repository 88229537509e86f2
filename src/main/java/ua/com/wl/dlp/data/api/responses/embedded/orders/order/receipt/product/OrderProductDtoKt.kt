package ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt.product
