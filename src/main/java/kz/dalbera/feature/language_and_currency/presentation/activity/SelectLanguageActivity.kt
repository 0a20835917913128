/*
 * Hosts the language and currency chooser. It gives the base activity its view binding inflater,
 * the fragment to display and the id of the view that holds that fragment.
 */
package kz.dalbera.feature.language_and_currency.presentation.activity

import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.databinding.ActivitySelectLanguageBinding
import kz.dalbera.feature.language_and_currency.presentation.fragment.SelectLanguageAndCurrencyFragment

class SelectLanguageActivity :
    BaseAppActivityWithFragments<ActivitySelectLanguageBinding>(ActivitySelectLanguageBinding::inflate) {

    /**
     * Builds a new fragment, with no arguments, on every call.
     */
    override fun fragment(): SelectLanguageAndCurrencyFragment {
        return SelectLanguageAndCurrencyFragment()
    }

    override fun getContainerID(): Int = R.id.flContainerSelectLanguage

}
