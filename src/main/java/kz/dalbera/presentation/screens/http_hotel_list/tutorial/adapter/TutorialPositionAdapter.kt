/*
 * Shows one dot per tutorial step in a RecyclerView to mark progress. The list of step indices is
 * submitted once at construction. Each bound holder reads its index through getItem and compares
 * it with the adapter's tutorialPosition and itemCount to pick a drawable.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kz.dalbera.R
import kz.dalbera.databinding.ItemTutorialTabBinding

internal class TutorialPositionAdapter(
    val tutorialPosition: Int,
    private val allTutorialsCount: Int,
) : ListAdapter<Int, TutorialPositionAdapter.TutorialPositionViewHolder>(
    TutorialPositionDiffCallback
) {

    init {
        submitList(
            (0..allTutorialsCount).toList()
        )
    }

    override fun getItemCount(): Int {
        // Caps the dots at allTutorialsCount although the submitted list holds one more index, so
        // only indices 0 to allTutorialsCount - 1 are bound.
        return allTutorialsCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialPositionViewHolder {
        val binding: ItemTutorialTabBinding = ItemTutorialTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TutorialPositionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TutorialPositionViewHolder, position: Int) {
        // The list is 0..n, so the item equals its adapter position.
        val position = getItem(position)
        holder.bind(position)
    }

    inner class TutorialPositionViewHolder(
        val binding: ItemTutorialTabBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // On the last step every dot turns white; otherwise dots up to the current step are
            // selected, e.g. with 4 dots and step 1, dots 0 and 1 are selected while 2 and 3 keep
            // the layout's image.
            if (tutorialPosition == itemCount - 1) {
                binding.root.setImageResource(R.drawable.tutorial_dot_white)
            } else if (tutorialPosition >= position) {
                binding.root.setImageResource(R.drawable.tutorial_dot_selected)
            }
        }
    }


    object TutorialPositionDiffCallback : DiffUtil.ItemCallback<Int>() {

        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }
}
