package ua.com.wl.dlp.data.db.entities.embedded.offer.variety
