/*
 * Binds one transaction-history list row from a TransactionResponse given through setVariable. On
 * executeBindings it picks a title icon and a localized title from the operation type, prefixes
 * the amount with a sign chosen by the accounting type, and fills a description whose source also
 * depends on the operation type. Setting the item sets dirty bit 1 and requests a rebind.
 * invalidateAll sets bit 2, which runs the same work and also puts the coin drawable on the amount
 * view. executeBindings reads and clears the flags under a lock before touching any view.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.core.extensions.widgets.show
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.TransactionDetailsDto
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum
import ua.com.wl.dlp.data.api.responses.history.transactions.TransactionResponse
import ua.com.wl.presentation.views.binding.AttrsTransactionsHistory
import ua.com.wl.presentation.views.binding.setCompoundDrawable

/**
 * Built only through the secondary constructor, which asks mapBindings for five views. Indices 0–3
 * are the card and the three text views found by their layout tags. Index 4 is the view with id
 * time; it goes to the base class, and executeBindings never touches it.
 */
class ItemTransactionHistoryBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    objects: Array<Any>
) : ItemTransactionHistoryBinding(component, view, objects[4] as MaterialTextView) {

    /**
     * Shown only when a non-empty description applies; otherwise it is made INVISIBLE, so the row
     * keeps the same space either way.
     */
    val descriptionView: MaterialTextView
    /**
     * Pending-work bits: 1 means the item changed, 2 means a full rebind that also styles the
     * amount view, and 0 means nothing is pending. Outside the constructor, every read and write
     * happens inside synchronized(this).
     */
    var mDirtyFlags: Long
    val titleView: MaterialTextView
    val amountView: MaterialTextView

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, ItemTransactionHistoryBindingImpl.sViewsWithIds)
    )

    init {
        // Only transient: invalidateAll at the end of this block replaces it with 2 before
        // construction finishes.
        mDirtyFlags = -1L

        (objects[0] as MaterialCardView).setTag(null)

        this.titleView = objects[1] as MaterialTextView
        this.titleView.setTag(null)
        this.amountView = objects[2] as MaterialTextView
        this.amountView.setTag(null)
        this.descriptionView = objects[3] as MaterialTextView
        this.descriptionView.setTag(null)

        // Keeps this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this)
        // Schedules the first bind; with bit 2 set, both blocks of executeBindings run.
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 2 passes both the 3 mask and the 2 mask in
            // executeBindings, so any pending item bit is already covered.
            mDirtyFlags = 2
        }
        this.requestRebind()
    }


    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false
    }

    /**
     * The return value tells the caller whether this binding handled the id; only BR.item is
     * accepted.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.item == variableId) {
            // A null item is accepted and binds the fallback icon, the unknown-operation title, an
            // empty sign and a hidden description.
            this.mTransaction = value as TransactionResponse?
            synchronized(this) {
                // ORing keeps a pending bit 2 if the item is set before the first bind.
                mDirtyFlags = mDirtyFlags or 1L
            }
            this.notifyPropertyChanged(BR.item)
            this.requestRebind()
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing in one locked step means a setVariable that arrives mid-bind
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val transaction = this.mTransaction
        var string: String? = null
        val operationType: OperationTypeEnum? = if (dirtyFlags and 3L != 0L) transaction?.transactionDetails?.operationType else null
        // Bits 1 and 2 both pass the 3 mask. A null operation type gives index -1, which matches
        // no case and falls to every else branch. Otherwise the enum's ordinal indexes the mapping
        // array, and the resulting index drives both the icon and the title.
        if (dirtyFlags and 3L != 0L) {
            // ordinal mapping generated for the when over OperationTypeEnum in AttrsTransactionsHistory
            val operationType2 = if (operationType == null) -1 else AttrsTransactionsHistory.WhenMappings.`$SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$OperationTypeEnum`[operationType.ordinal]

            val titleView: AppCompatTextView = this.titleView

            // Index 3 gives ic_history_rank and 14 gives ic_history_order. Index 2, every index
            // from 17 upward and -1 all end at ic_history_consumer.
            val titleDrawable = when (operationType2) {
                1 -> {
                    R.drawable.ic_history_synchronization
                }
                2 -> {
                    R.drawable.ic_history_consumer
                }
                3 -> {
                    R.drawable.ic_history_rank
                }
                4 -> {
                    R.drawable.ic_history_donat
                }
                5 -> {
                    R.drawable.ic_history_shop
                }
                6 -> {
                    R.drawable.ic_history_gift
                }
                7, 8, 9 -> {
                    R.drawable.ic_history_bonuses
                }
                10, 11, 12, 13 -> {
                    R.drawable.ic_history_article
                }
                14, 15, 16 -> {
                    R.drawable.ic_history_order
                }
                17, 18, 19, 20, 21, 22, 23, 24, 25, 26 -> {
                    R.drawable.ic_history_consumer
                }
                27, 28, 29 -> {
                    R.drawable.ic_history_consumer
                }
                31, 32 -> {
                    R.drawable.ic_history_consumer
                }
                else -> R.drawable.ic_history_consumer
            }

            // Puts the icon in the left slot only; a 0 resource id leaves the top, right and
            // bottom slots empty.
            titleView.setCompoundDrawablesWithIntrinsicBounds(titleDrawable, 0, 0, 0)


            val titleTextView: MaterialTextView = this.titleView
            // Each index from 1 to 32 has its own string, and any other index, including -1, shows
            // the unknown-operation text. Only index 3 passes an argument, the rank name, into its
            // format.
            when (operationType2) {
                1 -> {
                    string = titleTextView.context.getString(R.string.BALANCE_TRANSFER)
                }
                2 -> {
                    string = titleTextView.context.getString(R.string.TITLE_REFSYS_CAMPAIGN_BONUSES)
                }
                3 -> {
                    string = titleTextView.context.getString(R.string.RANK_REWARD_HISTORY_MOMENT, transaction?.transactionDetails?.rank?.name)
                }
                4 -> {
                    string = titleTextView.context.getString(R.string.DONATION)
                }
                5 -> {
                    string = titleTextView.context.getString(R.string.SHOP_REWARD)
                }
                6 -> {
                    string = titleTextView.context.getString(
                        R.string.BIRTHDAY_REWARD
                    )
                }
                7 -> {
                    string = titleTextView.context.getString(R.string.SYSTEM_GIFT)
                }
                8 -> {
                    string = titleTextView.context.getString(R.string.PAYMENT)
                }
                9 -> {
                    string = titleTextView.context.getString(R.string.REFSYS_SHOP_FOLLOWER_REWARD)
                }
                10 -> {
                    string = titleTextView.context.getString(R.string.NEWS_ITEM_VIEW)
                }
                11 -> {
                    string = titleTextView.context.getString(R.string.OFFER_VIEW)
                }
                12 -> {
                    string = titleTextView.context.getString(R.string.OFFER_SHARE)
                }
                13 -> {
                    string = titleTextView.context.getString(R.string.NEWS_ITEM_SHARE)
                }
                14 -> {
                    string = titleTextView.context.getString(R.string.CASH_BACK)
                }
                15 -> {
                    string = titleTextView.context.getString(R.string.CANCELLATION)
                }
                16 -> {
                    string = titleTextView.context.getString(R.string.CASH_CHANGE)
                }
                17 -> {
                    string = titleTextView.context.getString(R.string.REGISTRATION)
                }
                18 -> {
                    string = titleTextView.context.getString(R.string.PROVIDE_PERSONAL_FIRST_NAME)
                }
                19 -> {
                    string = titleTextView.context.getString(R.string.PROVIDE_PERSONAL_PATRONYMIC)
                }
                20 -> {
                    string = titleTextView.context.getString(R.string.PROVIDE_PERSONAL_LAST_NAME)
                }
                21 -> {
                    string = titleTextView.context.getString(R.string.PROVIDE_PERSONAL_EMAIL)
                }
                22 -> {
                    string = titleTextView.context.getString(R.string.PROVIDE_PERSONAL_MOBILE_PHONE)
                }
                23 -> {
                    string = titleTextView.context.getString(R.string.PROVIDE_PERSONAL_ADDRESS)
                }
                24 -> {
                    string = titleTextView.context.getString(R.string.PROVIDE_PERSONAL_BIRTH_DATE)
                }
                25 -> {
                    string = titleTextView.context.getString(R.string.PROVIDE_PERSONAL_IS_MARRIED)
                }
                26 -> {
                    string = titleTextView.context.getString(R.string.PROVIDE_PERSONAL_GENDER)
                }
                27 -> {
                    string = titleTextView.context.getString(R.string.REFSYS_LEADER_REWARD)
                }
                28 -> {
                    string = titleTextView.context.getString(R.string.REFSYS_LEADER_REGULAR_REWARD)
                }
                29 -> {
                    string = titleTextView.context.getString(R.string.REFSYS_FOLLOWER_REWARD)
                }
                30 -> {
                    string = titleTextView.context.getString(R.string.SYSTEM_GIFT)
                }
                31 -> {
                    string = titleTextView.context.getString(R.string.REFILL)
                }
                32 -> {
                    string = titleTextView.context.getString(R.string.EXCLUSIVE_CASH_BACK)
                }
                else -> {
                    string = titleTextView.context.getString(R.string.transactions_history_text_operation_unknown)
                }
            }
            titleTextView.setText(string)

            val amountTextView: TextView = this.amountView
            // The accounting type uses its own mapping array, separate from the operation-type
            // one.
            val accountingTypeEnum = transaction?.accountingType
            val accountingType = if (accountingTypeEnum == null) -1 else AttrsTransactionsHistory.WhenMappings.`$SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$AccountingTypeEnum`[accountingTypeEnum.ordinal]
            // Index 1 gives "+" and index 2 gives "-"; a null accounting type (-1) or any other
            // index gives an empty sign.
            val sign = when (accountingType) {
                1 -> {
                    "+"
                }
                2 -> {
                    "-"
                }
                else -> ""
            }
            val roundedAmount: Int? = transaction?.transactionDetails?.amount
            // A space always separates the sign from the amount, so index 1 with amount 50 shows
            // "+ 50", and an unmapped type shows " 50".
            val text = "$sign $roundedAmount"
            amountTextView.setText(text)


            val descriptionTextView: MaterialTextView = this.descriptionView
            // This re-reads the same transaction within the same call, so the index computed here
            // equals the one used for the title.
            val base: TransactionDetailsDto? = transaction?.transactionDetails
            val operationType4 = base?.operationType

            val opTypeIndex = if (operationType4 == null) -1 else AttrsTransactionsHistory.WhenMappings.`$SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$OperationTypeEnum`[operationType4.ordinal]
            // The !! on base cannot fail in the numbered branches, because a non-negative index
            // needs a non-null operation type, which needs non-null details. When the sub-object a
            // branch reads is missing, it returns an empty string, which hides the view below.
            val description: String? = when (opTypeIndex) {
                4 -> {
                    base!!.charity?.let { "${it.name}" } ?: ""
                }
                8, 14 -> {
                    // For index 8 or 14 the text always starts with the ORDER string and a space.
                    // The formatted order number follows only when an order exists, so a missing
                    // order leaves just "ORDER ".
                    StringBuilder().apply {
                        append(descriptionTextView.context.getString(R.string.ORDER))
                        append(" ")
                        base!!.order?.let {
                            append(descriptionTextView.context.getString(R.string.ORDER_NUMBER, it.number))
                        }
                    }.toString()
                }
                10, 13 -> {
                    base!!.article?.let { "${it.title}" } ?: ""
                }
                11, 12 -> {
                    base!!.offer?.let { "${it.title}" } ?: ""
                }
                16 -> {
                    // For index 16 the order number, if there is one, runs straight into the
                    // cash-change text with no separator. The format receives cashSum converted to
                    // Float, plus amount.
                    StringBuilder().apply {
                        base!!.order?.let {
                            append(descriptionTextView.context.getString(R.string.ORDER_NUMBER, it.number))
                        }
                        append(
                            descriptionTextView.context.getString(
                                R.string.CASH_CHANGE_HISTORY_MOMENT_DESCRIPTION_FORMAT,
                                base.cashSum.toFloat(),
                                base.amount
                            )
                        )

                    }.toString()
                }
                5, 9 -> {
                    base!!.shop?.let { "${it.name}" } ?: ""
                }
                else -> base?.description
            }
            // Null and empty are handled alike: the view is hidden, and its previous text stays
            // set. Otherwise the new text is set before show() is called.
            if (description == null || description.isEmpty()) {
                descriptionTextView.visibility = View.INVISIBLE
            } else {
                descriptionTextView.text = description
                descriptionTextView.show()
            }
        }
        // Only invalidateAll sets bit 2, so the coin icon is applied on the first bind and on full
        // rebinds, not on every item change. Both size arguments use the 16dp dimension, and 3 is
        // passed through to setCompoundDrawable.
        if (dirtyFlags and 2L != 0L) {
            setCompoundDrawable(amountView, AppCompatResources.getDrawable(amountView.context, R.drawable.ic_coins), amountView.resources.getDimension(R.dimen.unit_dp_16), amountView.resources.getDimension(R.dimen.unit_dp_16), 3)
        }
    }

    companion object {
        /**
         * Maps the time view's id to binding index 4, which makes mapBindings put that view at
         * objects[4].
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.time, 4)
        }
    }

}
