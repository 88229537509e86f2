package ua.com.wl.dlp.data.api.responses.consumer.info
