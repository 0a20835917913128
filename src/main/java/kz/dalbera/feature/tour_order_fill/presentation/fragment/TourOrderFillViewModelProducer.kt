/*
 * Supplies a TourOrderFillViewModel through Koin from the ViewModelStore of the owner given by
 * ownerProducer, so creation can wait until the view model is first read.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.feature.tour_order_fill.presentation.viewmodel.TourOrderFillViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class TourOrderFillViewModelProducer(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
	override fun invoke(): ViewModel {
		// The owner is fetched on every call, and its store sets the scope. A fragment's store
		// ties the view model to that fragment, while an activity's store shares it across that
		// activity's fragments.
		val viewModelStore = ownerProducer().viewModelStore
		// Extras from extrasProducer override the fragment's default creation extras, which
		// otherwise provide its arguments and saved-state source.
		var extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
		// Passing a null key lets Koin derive the store key, so a second call on the same store
		// returns the instance already held there.
		return resolveViewModel(TourOrderFillViewModel::class, viewModelStore, null, extras, qualifier, fragment.getKoinScope(), parameters)
	}
}
