/*
 * Provides a labeled text field configured from XML attributes: it can mask input behind a
 * tap-to-toggle password icon, cap itself at five wrapped lines, or show a send button for
 * question-style input. The initializer reads every attribute first and then installs behavior
 * from the resulting flags, so the line filter, text watcher and password styling exist only when
 * the matching attribute was set. Error and default states swap the field's background and toggle
 * an error label.
 */
package com.talvafen.commons.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.talvafen.commons.R
import com.talvafen.commons.databinding.BalEditTextBinding
import com.talvafen.commons.extensions.disableCopyPaste
import com.talvafen.commons.extensions.invisible
import com.talvafen.commons.extensions.visible
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALDensityUtils

@SuppressLint("ClickableViewAccessibility")
class BALEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    lateinit var binding: BalEditTextBinding
    /**
     * True while the text is masked and the show-password icon is shown; the click handler flips
     * it together with the icon and the transformation.
     */
    var passwordVisible: Boolean = true
    var rightColor: Int = context.getColor(R.color.balAccent)

    var isPassword: Boolean = false
    var hasRightButton: Boolean = false
    var isMultiline: Boolean = false
    /**
     * Restoring happens in the initializer whenever this is set, but saving happens only in the
     * text watcher, which is installed only when hasRightButton is true.
     */
    var isAutoSaveState: Boolean = false

    init {
        binding = BalEditTextBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL

        attrs?.also {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.BALEditTextView, 0, 0)
            val text = typedArray.getString(R.styleable.BALEditTextView_bal_text)
            val description = typedArray.getString(R.styleable.BALEditTextView_bal_description)
            val hint = typedArray.getString(R.styleable.BALEditTextView_bal_hint)
            isPassword = typedArray.getBoolean(R.styleable.BALEditTextView_bal_is_password, false)
            hasRightButton = typedArray.getBoolean(R.styleable.BALEditTextView_bal_is_right_button, false)
            isMultiline = typedArray.getBoolean(R.styleable.BALEditTextView_bal_is_multiline, false)
            isAutoSaveState = typedArray.getBoolean(R.styleable.BALEditTextView_bal_is_auto_save_state, false)

            if (isAutoSaveState) {
                // This runs before the text watcher is added, so setText does not write the value
                // back, and the send button is shown directly because no watcher exists yet to do
                // it.
                val editTextValue = BALSharedPreferencesManager.getInstance().getString(EDIT_TEXT_VALUE_KEY)
                if (editTextValue.isNotEmpty()) {
                    binding.btnSend.visible()
                }
                binding.editText.setText(editTextValue)
            }

            text?.also {
                binding.nameLabel.text = it
            }

            description?.also {
                binding.descriptionLabel.text = it
            }

            hint?.also {
                binding.editText.hint = it
            }

            // passwordVisible starts true here to match the masked text and show-password icon
            // just applied.
            if (isPassword) {
                binding.editText.apply {
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    transformationMethod = PasswordTransformationMethod.getInstance()
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_password, 0)
                    passwordVisible = true
                    disableCopyPaste()
                }
            }

            if (hasRightButton) {
                applyQuestionStyle()
                binding.btnSend.setOnClickListener {
                    // The listener property is read at click time, so it can be assigned after
                    // construction; while it is null, clicks do nothing.
                    onRightButtonClickListener?.invoke()
                }
            }

            typedArray.recycle()
        }

        if (isMultiline) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            binding.editText.layoutParams = params
            binding.editText.setPadding(
                BALDensityUtils.dpToPx(16),
                BALDensityUtils.dpToPx(16),
                BALDensityUtils.dpToPx(52),
                BALDensityUtils.dpToPx(16),
            )
            binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            binding.editText.gravity = Gravity.TOP or Gravity.START

            binding.editText.minLines = 1
            // The filter below reads maxLines as the cap on how many wrapped lines the text may
            // contain.
            binding.editText.maxLines = 5

            // Rejects an edit when the resulting text would exceed the maximum number of lines
            binding.editText.filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    val newText = dest!!.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length).toString()

                    // Before the first layout pass there is nothing to measure against, so the
                    // edit is accepted; returning null keeps the source unchanged.
                    binding.editText.layout ?: return@InputFilter null
                    val textPaint: TextPaint = binding.editText.paint
                    // The width is the content area between paddings, and the StaticLayout copies
                    // the field's paint, spacing and font padding so it wraps newText the way the
                    // field would.
                    val width = binding.editText.measuredWidth - binding.editText.paddingStart - binding.editText.paddingEnd

                    val dynamicLayout = StaticLayout.Builder.obtain(newText, 0, newText.length, textPaint, width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(binding.editText.lineSpacingExtra, binding.editText.lineSpacingMultiplier)
                        .setIncludePad(binding.editText.includeFontPadding)
                        .build()

                    // An empty string drops the entire inserted text: with maxLines 5, a paste
                    // that would wrap to 6 lines is rejected whole rather than trimmed, while an
                    // edit reaching exactly 5 lines passes.
                    if (dynamicLayout.lineCount > binding.editText.maxLines) "" else null
                }
            )
        }

        if (hasRightButton) {
            // Installed only with a right button, so the send button is shown only while the field
            // has text.
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.isNullOrEmpty()) {
                        binding.btnSend.invisible()
                    } else {
                        binding.btnSend.visible()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every change is written, including clearing to empty, so the stored value
                    // follows the latest text.
                    if (isAutoSaveState) {
                        BALSharedPreferencesManager.getInstance().apply {
                            applyString(EDIT_TEXT_VALUE_KEY, s.toString())
                        }
                    }
                }
            })
        }

        // The whole field is the tap target, so a tap anywhere toggles masking on a password
        // field; on any other field a tap clears a showing error state.
        binding.editText.setOnClickListener {
            if (isPassword) {
                if (passwordVisible) {
                    binding.editText.transformationMethod = null
                    binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide_password, 0)
                    passwordVisible = false
                    binding.editText.setSelection(binding.editText.length())
                } else {
                    binding.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_show_password, 0)
                    passwordVisible = true
                    binding.editText.setSelection(binding.editText.length())
                }
            } else {
                showDefaultState()
            }
        }
    }

    fun addFieldContainer(view: View) {
        binding.fieldContainerView.addView(view)
        binding.fieldContainerView.visibility = View.VISIBLE
    }

    /**
     * Only the stored value is cleared; the text currently in the field stays.
     */
    fun clearEditTextState() {
        BALSharedPreferencesManager.getInstance().apply {
            applyString(EDIT_TEXT_VALUE_KEY, "")
        }
    }

    fun setDescriptionLabel(value: String) {
        binding.descriptionLabel.text = value
    }

    fun setDrawableRightColor(color: Int) {
        rightColor = color
        binding.btnSend.backgroundTintList = ColorStateList.valueOf(color)
        // Rebuilds the send icon on a rounded background of the new color, replacing the icon
        // drawn earlier.
        setSendIcon(R.drawable.ic_send, color)

        // The cursor and selection-handle getters exist only from API 29, so older devices keep
        // the default cursor, highlight and handle colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.editText.textCursorDrawable?.setTint(color)
            binding.editText.highlightColor = color
            binding.editText.textSelectHandle?.setTint(color)
            binding.editText.textSelectHandleLeft?.setTint(color)
            binding.editText.textSelectHandleRight?.setTint(color)
        }
    }

    fun showDefaultState() {
        // Acts only while the error label is visible, so calling it in the default state leaves
        // any custom background alone.
        if (binding.errorLabel.visibility == View.VISIBLE) {
            binding.editText.background = ContextCompat.getDrawable(context, R.drawable.bg_bal_edit_text)
            // This clears every compound drawable, which on a password field also removes the
            // show/hide icon until the next tap sets it again.
            binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.errorLabel.visibility = View.GONE
        }
    }

    fun showErrorState(text: String = "") {
        binding.editText.background = ContextCompat.getDrawable(context, R.drawable.bg_bal_edit_text_error)
        binding.errorLabel.visibility = View.VISIBLE
        // An empty text falls back to the invalidData string, so the label gets a generic message
        // instead of an empty one.
        if (text.isNotEmpty()) {
            binding.errorLabel.text = text
        } else {
            binding.errorLabel.text = context.getString(R.string.invalidData)
        }
    }

    @SuppressLint("ServiceCast")
    fun hideKeyboard(view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun applyQuestionStyle() {
        binding.fieldContainerView.setBackgroundResource(R.drawable.bg_bal_question_edit_text)
        binding.editText.setBackgroundResource(R.drawable.bg_bal_question_edit_text)
    }

    /**
     * Layers the icon over a filled rounded rectangle: layer 0 is the background in color, layer 1
     * the icon inset by dpToPx(9) on each side, so the icon sits inside a colored margin.
     */
    fun setSendIcon(resId: Int, color: Int) {
        val icon = ContextCompat.getDrawable(context, resId)
        val padding = BALDensityUtils.dpToPx(9)
        val topPadding = padding
        val cornerRadius = BALDensityUtils.dpToPx(5).toFloat()

        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(color)
        }
        val layerDrawable = LayerDrawable(arrayOf<Drawable?>(background, icon))
        layerDrawable.setLayerInset(1, padding, topPadding, padding, padding)
        binding.btnSend.setImageDrawable(layerDrawable)
    }

    companion object {
        /**
         * One fixed key for every instance, so all auto-saving fields read and write the same
         * stored value.
         */
        const val EDIT_TEXT_VALUE_KEY = "editTextValue"
    }

    /**
     * Setting this fires the text watcher when one is installed, so on an auto-save field the new
     * value is stored as well.
     */
    var text: String
        get() {
            return binding.editText.text.toString()
        }
        set(value) { binding.editText.setText(value) }

    fun disableFocus() {
        binding.editText.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    var onRightButtonClickListener: (() -> Unit)? = null

    fun getEditTextView(): EditText {
        return binding.editText
    }
}
