package kz.dalbera.feature.tour_order_fill.presentation.dialogs

import kz.dalbera.core.BaseAppViewModel

/**
 * View model for the passport dialog that adds nothing to BaseAppViewModel.
 */
class PassportBottomDialogViewModel : BaseAppViewModel() {

}
