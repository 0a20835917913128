/*
 * Callback that passes a nullable string straight to the fragment's setupTitle.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

internal class TitleRef(private val fragment: HotHotelsListFragment) : (String?) -> Unit {

    override fun invoke(s: String?) {
        fragment.setupTitle(s)
    }
}
