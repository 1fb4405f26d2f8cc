package com.jaltabex.salonpresse.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

/** A FastAdapter item made from its layout, its view holder factory and its type id. */
abstract class MVIItem<Item : MVIItem<Item, VH>, VH : RecyclerView.ViewHolder>(
    private val layoutRes: Int,
    private val viewHolderFactory: (View) -> VH,
    private val type: Int
) : AbstractItem<Item, VH>() {
    override fun getType() = type

    override fun getLayoutRes() = layoutRes

    override fun getViewHolder(v: View): VH = viewHolderFactory(v)
}
