package ua.com.wl.presentation.screens.history.notifications
