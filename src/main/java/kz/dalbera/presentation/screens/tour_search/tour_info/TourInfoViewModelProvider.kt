/*
 * Gets the TourInfoViewModel through Koin on each invoke, stored in the ViewModelStore of
 * whichever owner the producer returns. Creation extras are picked by falling back through up to
 * three sources. Koin resolution always uses this fragment's scope together with the optional
 * qualifier and parameters.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class TourInfoViewModelProvider(fragment: Fragment, qualifier: Qualifier?, ownerProducer: Function0<ViewModelStoreOwner>, extrasProducer: Function0<CreationExtras>?, parameters: Function0<ParametersHolder>?) : Lambda<TourInfoViewModel>(0), Function0<TourInfoViewModel> {
    /**
     * Gives the Koin scope and the last-resort creation extras; it is not necessarily the store
     * owner.
     */
    private final val fragment: Fragment
    private final val qualifier: Qualifier?
    private final val ownerProducer: Function0<ViewModelStoreOwner>
    /**
     * May be null, or may produce null; either way the fallback below takes over.
     */
    private final val extrasProducer: Function0<CreationExtras>?
    private final val parameters: Function0<ParametersHolder>?

    init {
        this.fragment = fragment
        this.qualifier = qualifier
        this.ownerProducer = ownerProducer
        this.extrasProducer = extrasProducer
        this.parameters = parameters
    }

    override fun invoke(): TourInfoViewModel {
        // The owner is produced on each call, so repeated calls against the same owner reuse the
        // model kept in its store.
        val owner = this.ownerProducer.invoke()
        val viewModelStore = owner.viewModelStore
        var defaultViewModelCreationExtras: CreationExtras? = this.extrasProducer?.invoke()
        // Without given extras, use the owner activity's defaults, then the fragment's
        if (defaultViewModelCreationExtras == null) {
            // An owner that is not a ComponentActivity, such as another fragment, yields null
            // here, so the fragment's own defaults are used next.
            defaultViewModelCreationExtras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
        }

        if (defaultViewModelCreationExtras == null) {
            defaultViewModelCreationExtras = this.fragment.defaultViewModelCreationExtras
        }

        val koinScope = this.fragment.getKoinScope()
        // The null key argument leaves the choice of store key to Koin.
        return resolveViewModel(TourInfoViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, this.qualifier, koinScope, this.parameters)
    }
}
