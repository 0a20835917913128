/*
 * Singleton function that inflates the main activity's view binding from a LayoutInflater.
 */
package kz.dalbera.presentation.screens.main

import android.view.LayoutInflater
import kz.dalbera.databinding.ActivityMainBinding

internal object ActivityMainBindingInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater)
}
