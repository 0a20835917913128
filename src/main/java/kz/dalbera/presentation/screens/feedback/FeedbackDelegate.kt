/*
 * Drives a rating prompt: startFlow shows a FeedbackDialog, and the chosen rating decides the next
 * step. Ratings of GOOD_FEEDBACK or more report through onRated and then open a store review via
 * DeepLinksManager; lower ratings open FeedbackActivity through the caller's resultLauncher. Only
 * create sets the onRated and onAskMeLater hooks, so a delegate built with the plain constructor
 * skips both. Nothing in the flow calls showThanksDialog, so the caller invokes it separately.
 */
package kz.dalbera.presentation.screens.feedback

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.presentation.dialogs.OneActionDialog
import kz.dalbera.presentation.dialogs.feedback.FeedbackDialog
import kz.dalbera.utils.managers.DeepLinksManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeedbackDelegate(
    private val activity: Activity,
    private val resultLauncher: ActivityResultLauncher<Intent>,
    private val fragmentManager: FragmentManager
) : KoinComponent {

    private val deepLinksManager: DeepLinksManager by inject()

    private var onRated: ((rating: Int) -> Unit)? = null
    private var onAskMeLater: (() -> Unit)? = null

    private var ratingDialog: FeedbackDialog? = null

    fun startFlow() {
        openRatingDialog(fragmentManager, ::receiveFeedbackRating)
    }

    fun showThanksDialog() {
        OneActionDialog.build(
            title = activity.getString(R.string.thanks_for_help_string),
            description = activity.getString(R.string.we_will_take_note_string),
            textButton = activity.getString(R.string.continue_text)
        ).apply {
            buttonAction = { dismiss() }
            show(this@FeedbackDelegate.fragmentManager)
        }
    }

    private fun launchMarketReview(rating: Int) {
        onRated?.invoke(rating)
        // Posting to the main looper runs the store launch as a later message, after the dialog's
        // rating callback has returned.
        Handler(Looper.getMainLooper()).post {
            deepLinksManager.launchMarketReview(activity)
        }
    }

    private fun receiveFeedbackRating(rating: Int) {
        // With GOOD_FEEDBACK at 4, a rating of 4 goes to the store review and a rating of 3 goes
        // to FeedbackActivity.
        if (rating >= GOOD_FEEDBACK) {
            launchMarketReview(rating)
        } else {
            FeedbackActivity.openForResult(activity, resultLauncher, rating)
        }
    }

    private fun openRatingDialog(
        fragmentManager: FragmentManager,
        onChooseRating: ((rating: Int) -> Unit)
    ) {
        ratingDialog = FeedbackDialog.show(fragmentManager, onChooseRating).apply {
            // The ask-me-later hook is attached as the dialog's dismiss callback only when one was
            // supplied.
            onAskMeLater?.let {
                onDismissCallback(it)
            }
        }
    }

    companion object {
        const val GOOD_FEEDBACK = 4

        fun create(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            fragmentManager: FragmentManager,
            onRated: ((rating: Int) -> Unit),
            onAskMeLater: (() -> Unit)
        ): FeedbackDelegate {
            return FeedbackDelegate(activity, resultLauncher, fragmentManager).apply {
                this.onAskMeLater = onAskMeLater
                this.onRated = onRated
            }
        }
    }
}
