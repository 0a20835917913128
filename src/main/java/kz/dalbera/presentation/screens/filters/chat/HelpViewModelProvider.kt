/*
 * Supplies HelpViewModel on demand for a fragment: each call reads the view-model store from the
 * owner producer, picks creation extras, takes the fragment's Koin scope and hands all of it to
 * Koin's resolveViewModel.
 */
package kz.dalbera.presentation.screens.filters.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kz.dalbera.presentation.screens.help.HelpViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [HelpViewModel] through Koin in the store of the owner given by [ownerProducer],
 * falling back to the fragment's default creation extras.
 */
class HelpViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?,
) : Lambda<ViewModel>(0), Function0<ViewModel> {
  override operator fun invoke(): ViewModel {
    // The owner producer is called on every invocation, so the view model lives in the store of
    // whatever owner it returns, which need not be the fragment itself.
    val store = ownerProducer().viewModelStore
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    // The Koin scope always comes from the fragment, even when the store belongs to a different
    // owner.
    val scope = fragment.getKoinScope()
    // The null key leaves key choice to Koin, and while the store already holds a matching
    // instance, that instance is returned instead of a new one.
    return resolveViewModel(
      HelpViewModel::class,
      store,
      null,
      extras,
      qualifier,
      scope,
      parameters
    )
  }
}
