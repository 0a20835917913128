/*
 * Exposes FragmentSmartFilterChatBinding.inflate as a shared three-argument function of inflater,
 * optional parent and attach flag, which returns the inflated binding.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.databinding.FragmentSmartFilterChatBinding

/**
 * No bound receiver is given, because inflate is static on the binding class.
 */
internal class SmartFilterChatBindingInflater : FunctionReferenceImpl(
    3,
    FragmentSmartFilterChatBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lkz/dalbera/databinding/FragmentSmartFilterChatBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
  override operator fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean,
  ): FragmentSmartFilterChatBinding = FragmentSmartFilterChatBinding.inflate(p1, p2, p3)

  companion object {
    // JvmField makes INSTANCE a plain static field, so Java callers read it without a getter.
    @JvmField
    val INSTANCE = SmartFilterChatBindingInflater()
  }
}
