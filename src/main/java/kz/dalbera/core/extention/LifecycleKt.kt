@file:JvmName("LifecycleKt")

package kz.dalbera.core.extention

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import kz.dalbera.core.brander.exception.Failure

/**
 * Observes liveData for as long as this owner is alive; body gets each new value.
 */
fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) =
    liveData.observe(this, Observer(body))

/**
 * Same as observe, for the failure LiveData of a view model.
 */
fun <L : LiveData<Failure>> LifecycleOwner.failure(liveData: L, body: (Failure?) -> Unit) =
    liveData.observe(this, Observer(body))

/**
 * Navigates only when the current destination knows the action, so a second tap after the
 * screen has already changed does nothing instead of throwing.
 */
fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(resId) != null) navigate(resId, args)
}
