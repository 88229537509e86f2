package ua.com.wl.dlp.domain.interactors.events
