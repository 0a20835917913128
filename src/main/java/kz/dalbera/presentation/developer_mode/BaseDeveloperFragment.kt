/*
 * Base for developer screens hosted by DeveloperActivity or DeveloperDialog. The host copies the
 * two action callbacks when it builds the fragment, and it registers a callback that lets the
 * screen enable or disable the host's submit button.
 */
package kz.dalbera.presentation.developer_mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment

abstract class BaseDeveloperFragment<VB : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BaseAppFragment<VB>(bindingInflater) {
    /**
     * Stays null until a host calls setActiveButtonCallback, so setIsButtonActive does nothing
     * before then.
     */
    private var activateButtonCallback: ((Boolean) -> Unit)? = null

    /**
     * Hosts copy these values right after creating the fragment, so any replacement must be
     * assigned before that.
     */
    var onInvalidateCallback: () -> Unit = ::invalidate
    var onSaveCallback: () -> Unit = ::saveChanges

    abstract fun invalidate()

    abstract fun saveChanges()

    fun setActiveButtonCallback(callback: (Boolean) -> Unit) {
        this.activateButtonCallback = callback
    }

    fun setIsButtonActive(isEnable: Boolean) {
        activateButtonCallback?.invoke(isEnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
    }
}
