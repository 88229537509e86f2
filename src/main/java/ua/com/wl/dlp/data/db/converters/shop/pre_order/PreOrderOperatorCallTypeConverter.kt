/*
 * Plugs PreOrderOperatorCallback into AbsEnumConverter's enum conversion, despite the class name
 * saying call type.
 */
package ua.com.wl.dlp.data.db.converters.shop.pre_order

import ua.com.wl.dlp.data.db.converters.AbsEnumConverter
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback

class PreOrderOperatorCallTypeConverter : AbsEnumConverter<PreOrderOperatorCallback>()
