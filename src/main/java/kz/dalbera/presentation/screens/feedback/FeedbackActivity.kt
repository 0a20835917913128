/*
 * Collects a written comment for a rating chosen elsewhere and submits both through
 * FeedbackViewModel. Callers start it with openForResult, which puts the rating in the Intent and
 * launches it through their ActivityResultLauncher, so the outcome arrives in that launcher's
 * callback. Toolbar navigation returns RESULT_CANCELED, and a successful send returns RESULT_OK.
 */
package kz.dalbera.presentation.screens.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.extention.failure
import kz.dalbera.databinding.ActivityFeedbackBinding
import kz.dalbera.view.listeners.onSingleClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackActivity : BaseAppActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    companion object {

        const val KEY_RATING = "rating"

        const val REQUEST_CODE = 193

        fun openForResult(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            rating: Int
        ) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            intent.putExtra(KEY_RATING, rating)
            resultLauncher.launch(intent)
        }
    }

    private val viewModel: FeedbackViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 if the activity was started without the extra.
        val rating = intent.getIntExtra(KEY_RATING, 0)

        failure(viewModel.failure, ::handleFailure)

        binding.apply {
            tbFeedback.setNavigationOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                onBackPressed()
            }
            btLeaveReviewFeedback.onSingleClick {
                viewModel.sendFeedback(
                    etFeedback.text.toString(),
                    rating
                ) {
                    // Returns the launching Intent, which still carries the rating under
                    // KEY_RATING for the caller.
                    setResult(Activity.RESULT_OK, intent)
                    onBackPressed()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // Focuses the comment field on every resume.
            etFeedback.requestFocus()
        }
    }
}
