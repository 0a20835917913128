/*
 * Gets the TourSearchGlobalViewModel through Koin on each invoke, stored in the ViewModelStore of
 * the owner the producer returns. If that owner is the activity, every fragment resolving from the
 * same activity store gets the same model. Creation extras come from the supplied producer, then
 * the owner if it is a ComponentActivity, then this fragment. The lookup itself uses this
 * fragment's Koin scope with the optional qualifier and parameters.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class TourSearchGlobalViewModelProvider(fragment: Fragment, qualifier: Qualifier?, ownerProducer: Function0<ViewModelStoreOwner>, extrasProducer: Function0<CreationExtras>?, parameters: Function0<ParametersHolder>?) : Lambda<TourSearchGlobalViewModel>(0), Function0<TourSearchGlobalViewModel> {
    /**
     * Supplies the Koin scope and the final fallback extras, even when the store belongs to
     * another owner.
     */
    private final val fragment: Fragment
    private final val qualifier: Qualifier?
    private final val ownerProducer: Function0<ViewModelStoreOwner>
    /**
     * Optional; a null producer or a null result moves the choice on to the owner and then the
     * fragment.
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

    override fun invoke(): TourSearchGlobalViewModel {
        // The owner is produced per call, not captured, so it is read at the moment the model is
        // first needed.
        val owner = this.ownerProducer.invoke()
        val viewModelStore = owner.viewModelStore
        var defaultViewModelCreationExtras: CreationExtras? = this.extrasProducer?.invoke()
        // Without given extras, use the owner activity's defaults, then the fragment's
        if (defaultViewModelCreationExtras == null) {
            // For example, an activity owner gives its own defaults here, while a fragment owner
            // gives null and drops through to the check below.
            defaultViewModelCreationExtras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
        }

        if (defaultViewModelCreationExtras == null) {
            defaultViewModelCreationExtras = this.fragment.defaultViewModelCreationExtras
        }

        val koinScope = this.fragment.getKoinScope()
        // The null key argument lets Koin pick the key the model is stored under.
        return resolveViewModel(TourSearchGlobalViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, this.qualifier, koinScope, this.parameters)
    }
}
