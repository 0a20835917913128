/*
 * Hands back the same wrapped fragment every time it is invoked.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import androidx.fragment.app.Fragment

private class FragmentOwnerProvider(val fragment: Fragment) : Function0<Fragment> by { fragment }
