package ua.com.wl.dlp.data.api.requests.booking
