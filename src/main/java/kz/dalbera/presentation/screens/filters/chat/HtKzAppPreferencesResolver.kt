/*
 * Gets HtKzAppPreferences from the Koin scope of the given ComponentCallbacks each time invoke
 * runs, forwarding the optional qualifier and parameters to pick and configure the definition.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HtKzAppPreferencesResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<HtKzAppPreferences>(0), Function0<HtKzAppPreferences> {
    /**
     * Every call queries the scope again, so this object holds no reference to the preferences.
     */
    override fun invoke(): HtKzAppPreferences =
        callbacks.getKoinScope().get(
            clazz = HtKzAppPreferences::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
