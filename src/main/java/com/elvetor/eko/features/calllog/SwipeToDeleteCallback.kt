package com.elvetor.eko.features.calllog

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elvetor.eko.R

/**
 * Lets a call log row be swiped left or right. Rows cannot be dragged; what a swipe does is left
 * to onSwiped. While a row slides, a red strip with a white delete icon shows behind it.
 */
abstract class SwipeToDeleteCallback(context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.red))
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_white)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        if (dX != 0f) {
            // The strip covers only the part of the row that the swipe has uncovered.
            val left = if (dX > 0) item.left else item.right + dX.toInt()
            val right = if (dX > 0) item.left + dX.toInt() else item.right
            background.setBounds(left, item.top, right, item.bottom)
            background.draw(c)
            deleteIcon?.let { icon ->
                val margin = (item.height - icon.intrinsicHeight) / 2
                val iconLeft = if (dX > 0) item.left + margin else item.right - margin - icon.intrinsicWidth
                icon.setBounds(iconLeft, item.top + margin, iconLeft + icon.intrinsicWidth, item.top + margin + icon.intrinsicHeight)
                c.save()
                c.clipRect(left, item.top, right, item.bottom)
                icon.draw(c)
                c.restore()
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
