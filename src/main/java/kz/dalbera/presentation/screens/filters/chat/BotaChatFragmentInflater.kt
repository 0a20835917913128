/*
 * Wraps the three-argument FragmentSmartFilterChatBinding.inflate in one shared function object,
 * so code expecting a (LayoutInflater, ViewGroup?, Boolean) function can build the chat screen
 * binding.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.databinding.FragmentSmartFilterChatBinding

internal object BotaChatFragmentInflater : FunctionReferenceImpl(
    3,
    FragmentSmartFilterChatBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkz/dalbera/databinding/FragmentSmartFilterChatBinding;",
    0
), kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentSmartFilterChatBinding {
        // All three arguments pass straight through; p2 decides whether the inflated view is
        // attached to p1.
        return FragmentSmartFilterChatBinding.inflate(p0, p1, p2)
    }
}
