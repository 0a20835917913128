/*
 * Exposes ActivityHotelsListBinding.inflate as a single stateless (LayoutInflater) -> binding
 * function object.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.view.LayoutInflater

import kz.dalbera.databinding.ActivityHotelsListBinding

private object ActivityHotelsListBindingInflater : (LayoutInflater) -> ActivityHotelsListBinding {
    override fun invoke(p1: LayoutInflater) = ActivityHotelsListBinding.inflate(p1)
}
