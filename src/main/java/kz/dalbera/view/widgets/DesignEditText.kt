/*
 * Text input layout that adds its own line under the field and colors it for errors whenever an
 * error is set. validate wires in caller checks: an input check runs on every text change, an
 * optional focus check runs when focus is lost, and both can also run immediately. Their result is
 * kept in isValid and passed to an optional callback. validateFiled reruns both checks on demand,
 * but only after validate was given a focus check. The floating hint is disabled at construction.
 */
package kz.dalbera.view.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputLayout

import kz.dalbera.R

class DesignEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in onViewAdded. Because it is lateinit, calling setError or clearError before any
     * such child is added throws.
     */
    private lateinit var bottomLine: BottomLine
    var isValid = true
        private set

    /**
     * When set, this replaces the default emptiness rule in checkEmpty and receives the trimmed
     * text.
     */
    var onCheckEmptyCustomAction: ((String) -> Boolean)? = null
    private var checkValidationAction: (() -> Unit)? = null

    /**
     * Under the default rule, trimmed text shorter than this counts as empty: "a" is empty, "ab"
     * is not.
     */
    private val MIN_FIELD_LENGTH = 2

    init {
        isHintEnabled = false
    }

    /**
     * Adding the BottomLine calls this method again, so that case must be skipped or it would
     * recurse without end. Any other non-LinearLayout child creates a new line and replaces the
     * reference.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        when (child) {
            is BottomLine -> Unit
            is LinearLayout -> Unit
            else -> {
                bottomLine = BottomLine(context)
                addView(bottomLine)
            }
        }
    }

    /**
     * Any non-null text, even an empty string, turns the line to the error color.
     */
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        if (errorText != null) {
            bottomLine.setError()
        } else {
            bottomLine.clearError()
        }
    }

    fun checkEmpty(): Boolean {
        return if (onCheckEmptyCustomAction == null)
            getText().length < MIN_FIELD_LENGTH || getText().isBlank()
        else
            onCheckEmptyCustomAction?.invoke(getText()) ?: false
    }

    /**
     * Hides the error area and resets the line directly, without going through setError.
     */
    fun clearError() {
        isErrorEnabled = false
        bottomLine.clearError()
    }

    fun getText(): String {
        return editText?.text?.trim().toString()
    }

    fun validate(
        mainInputValidator: ((String) -> Boolean)? = null,
        errorMessageInputResult: String? = null,
        mainFocusValidator: ((String) -> Boolean)? = null,
        errorMessageFocusResult: String? = null,
        checkAtOnce: Boolean = false,
        additionalAction: ((Editable?, Boolean) -> Unit)? = null
    ) {
        // Checks the current text immediately instead of waiting for the first edit.
        if (checkAtOnce) {
            validationInput(
                editText?.text,
                mainInputValidator ?: { true },
                errorMessageInputResult,
                mainFocusValidator ?: { true },
                additionalAction
            )
        }
        // Each call adds another watcher, and earlier watchers stay registered.
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validationInput(
                    s,
                    mainInputValidator ?: { true },
                    errorMessageInputResult,
                    mainFocusValidator ?: { true },
                    additionalAction
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Without a focus check, no focus listener is set and checkValidationAction keeps its
        // earlier value, which may be null.
        if (mainFocusValidator != null) {
            if (checkAtOnce) {
                validationFocus(
                    editText?.text,
                    mainFocusValidator,
                    errorMessageFocusResult,
                    mainInputValidator ?: { true },
                    additionalAction
                )
            }
            // Replaces any existing focus listener on the edit text.
            editText?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        validationFocus(
                            editText?.text,
                            mainFocusValidator,
                            errorMessageFocusResult,
                            mainInputValidator ?: { true },
                            additionalAction
                        )
                    }
                }
            // Runs the input check first and the focus check second. The focus error therefore
            // appears only when the input check passes, and an input error otherwise stays
            // visible.
            this.checkValidationAction = {
                validationInput(
                    editText?.text,
                    mainInputValidator ?: { true },
                    errorMessageInputResult,
                    mainFocusValidator ?: { true },
                    additionalAction
                )
                validationFocus(
                    editText?.text,
                    mainFocusValidator,
                    errorMessageFocusResult,
                    mainInputValidator ?: { true },
                    additionalAction
                )
            }
        }
    }

    // Runs the stored checks; returns true when the field currently shows an error
    fun validateFiled(): Boolean {
        // With no stored action, this only reports the error that is already set.
        checkValidationAction?.invoke()
        return !this.error.isNullOrBlank()
    }

    private fun validationInput(
        s: Editable?,
        mainInputValidator: (String) -> Boolean,
        errorMessageInputResult: String?,
        mainFocusValidator: ((String) -> Boolean)?,
        additionalAction: ((Editable?, Boolean) -> Unit)?
    ) {
        // A missing editable is treated as empty text.
        val input = s?.toString() ?: ""
        if (!mainInputValidator(input)) {
            setError(errorMessageInputResult ?: "")
            isValid = false
        } else {
            clearError()
            // A passing input check shows no error here, yet validity still depends on the focus
            // check. In validate, a missing focus check is replaced by one that always returns
            // true.
            isValid = mainFocusValidator?.invoke(input) == true
        }
        // Empty input never leaves an error visible. For example, clearing the field after a
        // failed check removes the message while isValid stays false.
        if (isValid || input.isEmpty()) clearError()
        additionalAction?.invoke(s, isValid)
    }

    fun validationFocus(
        s: Editable?,
        mainFocusValidator: (String) -> Boolean,
        errorMessageFocusResult: String?,
        mainInputValidator: (String) -> Boolean,
        additionalAction: ((Editable?, Boolean) -> Unit)?
    ) {
        val input = s?.toString() ?: ""
        // The focus check runs only when the input check passes, so an input error is never
        // overwritten. Otherwise isValid keeps its previous value.
        if (mainInputValidator(input)) {
            isValid = mainFocusValidator(input)
            if (isValid)
                clearError()
            else
                setError(errorMessageFocusResult ?: "")
        }
        // The callback runs on every check, even when isValid did not change.
        additionalAction?.invoke(s, isValid)
    }

    /**
     * Full-width line whose height is the normal_1dp dimension, drawn as a background color that
     * switches between the normal and error colors.
     */
    inner class BottomLine(context: Context) : View(context) {
        private val normalColor: Int = resources.getColor(R.color.primaryBlue_op_40, null)
        private val errorColor: Int = resources.getColor(R.color.pink_56_color, null)

        init {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.normal_1dp)
            )
            setBackgroundColor(normalColor)
        }

        fun setError() {
            setBackgroundColor(errorColor)
        }

        fun clearError() {
            setBackgroundColor(normalColor)
        }
    }
}
