/*
 * Exposes the generated binding's inflate method as a function object.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dalbera.databinding.FragmentHotelsListBinding

/**
 * Delegates invoke(inflater, parent, attachToParent) to FragmentHotelsListBinding.inflate.
 */
object FragmentHotelsListBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentHotelsListBinding> by FragmentHotelsListBinding::inflate
