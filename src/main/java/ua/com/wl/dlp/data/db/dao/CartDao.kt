/*
 * Keeps the pre-order cart rows keyed by shop and offer: reads one row, writes it whole, and
 * deletes one row or a whole shop's cart.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.Cart

/** The pre-order cart: one row per shop and offer. */
@Dao
interface CartDao {

    /**
     * Emits the row or null, then again after each change to the Cart table.
     */
    @Query("SELECT * FROM Cart WHERE shopId = :shopId AND offerId = :offerId")
    fun observeCart(shopId: Int, offerId: Int): Flow<Cart?>

    @Query("SELECT * FROM Cart WHERE shopId = :shopId AND offerId = :offerId")
    suspend fun findCart(shopId: Int, offerId: Int): Cart?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCart(cart: Cart)

    /**
     * The shop's other cart rows stay.
     */
    @Query("DELETE FROM Cart WHERE shopId = :shopId AND offerId = :offerId")
    suspend fun deleteCart(shopId: Int, offerId: Int)

    @Query("DELETE FROM Cart WHERE shopId = :shopId")
    suspend fun deleteShopCart(shopId: Int)
}
