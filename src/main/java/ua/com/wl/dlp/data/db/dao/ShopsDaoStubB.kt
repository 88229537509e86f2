/*
 * call and finalize each throw NullPointerException every time, so no value is ever produced.
 */
package ua.com.wl.dlp.data.db.dao

import java.util.concurrent.Callable

class ShopsDaoStubB : Callable<Any?> {
    override fun call(): Any? {
        throw NullPointerException()
    }

    fun finalize() {
        throw NullPointerException()
    }
}
