/*
 * Plugs PreOrderPaymentMethod into the enum conversion that AbsEnumConverter supplies; no members
 * are added.
 */
package ua.com.wl.dlp.data.db.converters.shop.pre_order

import ua.com.wl.dlp.data.db.converters.AbsEnumConverter
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

class PreOrderPaymentMethodTypeConverter : AbsEnumConverter<PreOrderPaymentMethod>()
