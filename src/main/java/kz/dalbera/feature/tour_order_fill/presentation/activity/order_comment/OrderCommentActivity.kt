/*
 * Edits an order comment and returns it to the screen that opened it. The start helpers put the
 * current comment and a source label into the launch intent. onCreate fills the editor from that
 * intent. The add button logs the comment with its source, then returns the trimmed text with
 * RESULT_OK under the same key and closes.
 */
package kz.dalbera.feature.tour_order_fill.presentation.activity.order_comment

import android.content.Intent
import android.os.Bundle
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityOrderCommentBinding
import kz.dalbera.feature.tour_order_fill.presentation.analytics.TourOrderFillAnalyticsLogger
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject

class OrderCommentActivity
    : BaseAppActivity<ActivityOrderCommentBinding>
    (ActivityOrderCommentBinding::inflate) {
    private val tourOrderFillAnalyticsLogger: TourOrderFillAnalyticsLogger by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            // A missing extra gives an empty editor instead of null.
            etOrderCommentEditor.setText(intent.getStringExtra(ORDER_COMMENT_KEY).orEmpty())
            etOrderCommentEditor.requestFocus()
            // Puts the cursor after the prefilled text, so a 12-character comment leaves it at
            // position 12.
            etOrderCommentEditor.setSelection(etOrderCommentEditor.text?.length ?: 0)
            tbOrderCommentEditor.setNavigationOnClickListener {
                // Leaving this way sets no result, so the caller receives Android's default
                // RESULT_CANCELED.
                onBackPressed()
            }
            btnAddOrderCommentEditor.onSingleClick {
                // Trimming turns input made only of spaces into an empty string, not null.
                val comment = etOrderCommentEditor.text?.trim()?.toString()
                tourOrderFillAnalyticsLogger.orderCommentClickAdd(
                    fromWhichCase = intent.getStringExtra(KEY_FROM_WHICH_CASE_VALUE),
                    comment = comment,
                )
                // This local shadows the activity's intent, so it carries only the result and not
                // the launch extras.
                val intent = Intent().apply {
                    putExtra(ORDER_COMMENT_KEY, comment)
                }
                // The result must be set before onBackPressed finishes the activity, or the caller
                // does not receive it.
                setResult(RESULT_OK, intent)
                onBackPressed()
            }
        }
    }

    companion object {
        private const val ORDER_COMMENT_KEY = "order_comment"
        private const val KEY_FROM_WHICH_CASE_VALUE = "KEY_FROM_WHICH_CASE_VALUE"
        /**
         * Callers compare against this code in their result handling to recognise the returned
         * comment.
         */
        const val REQUEST_CODE = 1942
        fun start(
            activity: BaseAppActivity<*>,
            comment: String? = null,
            fromWhichCase: String?,
        ) = activity.startActivityForResult(
            Intent(activity, OrderCommentActivity::class.java).apply {
                putExtra(ORDER_COMMENT_KEY, comment)
                putExtra(KEY_FROM_WHICH_CASE_VALUE, fromWhichCase)
            },
            REQUEST_CODE
        )

        fun start(
            fragment: BaseAppFragment<*>,
            comment: String? = null,
            fromWhichCase: String?,
        ) = fragment.startActivityForResult(
            Intent(fragment.requireActivity(), OrderCommentActivity::class.java).apply {
                putExtra(ORDER_COMMENT_KEY, comment)
                putExtra(KEY_FROM_WHICH_CASE_VALUE, fromWhichCase)
            },
            REQUEST_CODE
        )
    }
}
