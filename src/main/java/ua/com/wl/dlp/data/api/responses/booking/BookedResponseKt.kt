package ua.com.wl.dlp.data.api.responses.booking
