package ua.com.wl.dlp.domain.interactors.impl.assistants
