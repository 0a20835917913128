/*
 * Hands back the held fragment on each call, and since a Fragment is a ViewModelStoreOwner, it
 * fits HelpViewModelProvider's owner producer.
 */
package kz.dalbera.presentation.screens.filters.chat

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelOwnerFragment(
  private val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {
  override operator fun invoke(): Fragment = this.fragment
}
