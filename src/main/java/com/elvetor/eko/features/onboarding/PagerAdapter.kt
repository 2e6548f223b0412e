/*
 * Backs the onboarding ViewPager2 with a list of drawable ids, one page per id, and each page
 * loads its image through ImageUtil. Items are only appended, through addImageList, which notifies
 * just the inserted range.
 */
package com.elvetor.eko.features.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvetor.eko.databinding.ItemOnBoardingBinding
import com.elvetor.eko.util.ImageUtil

class PagerAdapter : RecyclerView.Adapter<PagerAdapter.PagerViewHolder>() {

    inner class PagerViewHolder(val binding: ItemOnBoardingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Passes the drawable id and the view's current controller to ImageUtil.buildControllerId
         * with the fixed values 450 and 650, then sets the result as the controller.
         */
        fun bind(id: Int) {
            binding.sdvOnBoarding.run {
                controller = ImageUtil.buildControllerId(
                    id,
                    binding.sdvOnBoarding.controller,
                    450,
                    650
                )
            }
        }
    }

    /**
     * The position of an id in this list is its page index.
     */
    val imageList = mutableListOf<Int>()

    fun addImageList(imageList: List<Int>) {
        this.imageList.addAll(imageList)
        // The parameter shadows the field, so the range starts at the old size: adding 3 ids to an
        // empty list notifies positions 0 to 2, and adding 3 more notifies 3 to 5.
        notifyItemRangeInserted(this.imageList.size - imageList.size, imageList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        return PagerViewHolder(
            ItemOnBoardingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: PagerViewHolder,
        position: Int
    ) {
        holder.bind(imageList[position])
    }

    override fun getItemCount(): Int = imageList.size
}
