/*
 * Binds TravelMemoBean rows for BaseListAdAdapter, which mixes ad slots into the list. Each row's
 * three click targets get a TravelMemoItemClickListener with action 0, 1 or 2. The three
 * TravelMemoActionHandler fields are built for the fragment with the same numbers. The ad hooks
 * are left empty.
 */
package com.zalvenor.kreplacement.ui.memo

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.memo.TravelMemoActionHandler
import app.memo.TravelMemoItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csszx.swapout.R
import com.zalvenor.kreplacement.entity.TravelMemoBean
import com.zalvenor.kreplacement.ui.main.BaseListAdAdapter
import common.ClickBinder

/** The memo rows with ad slots between them: a row opens the memo, its buttons edit or delete it. */
class TravelMemoAdapter(activity: FragmentActivity, fragment: TravelMemoFragment) : BaseListAdAdapter(activity) {
    /** The rows as shown, ad slots included (items). */
    val displayItems get() = items

    /** The memos alone (cachedItems). */
    val sourceItems get() = cachedItems

    /**
     * Built once per adapter rather than per row. Indices 0, 1 and 2 pair with the row listeners
     * for open, edit and delete.
     */
    val onOpen = TravelMemoActionHandler(fragment, 0)
    val onEdit = TravelMemoActionHandler(fragment, 1)
    val onDelete = TravelMemoActionHandler(fragment, 2)

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as TravelMemoBean
        holder.getView<TextView>(R.id.tv_memo_title).text = bean.title
        holder.getView<TextView>(R.id.tv_memo_content).text = bean.content
        holder.getView<TextView>(R.id.tv_memo_time).text = bean.shownTime
        // Listeners are set on every bind, so a recycled holder gets the bean of its new position,
        // not the one it showed before.
        ClickBinder.onClick(holder.itemView, TravelMemoItemClickListener(this, bean, holder, 0))
        ClickBinder.onClick(holder.getView(R.id.tv_memo_edit), TravelMemoItemClickListener(this, bean, holder, 1))
        ClickBinder.onClick(holder.getView(R.id.tv_memo_delete), TravelMemoItemClickListener(this, bean, holder, 2))
    }

    /**
     * These overrides are empty, so this list adds nothing of its own at those ad steps.
     */
    override fun prepareAdView() {}
    override fun onFullWidthSpan() {}
    override fun getLayoutId() = R.layout.item_travel_memo
    override fun onAdLoadStart() {}
}
