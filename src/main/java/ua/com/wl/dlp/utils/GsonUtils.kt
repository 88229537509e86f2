package ua.com.wl.dlp.utils

import com.google.gson.Gson

/** The Gson instance that the database converters write and read their JSON columns with. */
fun gson(): Gson = Gson()
