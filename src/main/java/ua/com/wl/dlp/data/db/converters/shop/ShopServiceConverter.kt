package ua.com.wl.dlp.data.db.converters.shop

import ua.com.wl.dlp.data.db.converters.AbsObjListConverter

/** A shop's available services (their names) stored as one JSON text column. */
class ShopServiceConverter : AbsObjListConverter<String>()
