package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order
