/*
 * Inflates the story layout through the base fragment and adds no behavior.
 */
package kz.dalbera.feature.stories.presentation.fragment

import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.FragmentStoryBinding

class EmptyStoryFragment :
    BaseAppFragment<FragmentStoryBinding>(FragmentStoryBinding::inflate) {
}
