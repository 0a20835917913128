/*
 * Wraps one Fragment in a no-argument function that returns that same fragment on every call.
 */
package kz.dalbera.presentation.screens.filters.chat

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

public class FragmentProviderForBotaChat(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
