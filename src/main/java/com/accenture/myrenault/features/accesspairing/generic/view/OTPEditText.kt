/*
 * Draws an EditText's content as a row of fixed slots, one per expected character, in place of
 * normal text rendering. onSizeChanged computes an origin that centres the row, and onDraw walks
 * the slots from there, drawing each typed character above an underline drawable and each empty
 * slot with a grey one. A TextWatcher set up in init fires the completion callback once the text
 * reaches the slot count, locking the field first when lockOnComplete is set. lock and unlock
 * switch the enabled state together with the soft keyboard.
 */
package com.accenture.myrenault.features.accesspairing.generic.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.accenture.myrenault.R

/**
 * EditText dedicated for entering an OTP password
 */
class OTPEditText @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : EditText(context, attributeSet, defStyleAttr), View.OnClickListener {
    private val activeDrawable: Drawable
    private val inactiveDrawable: Drawable
    private val textPaint: Paint
    private val textHeight: Float
    private val textBaselineOffset: Float
    private val pinNumber: Int
    private val pinSpacing: Float
    private var originX = 0f
    private var originY = 0f
    private val numericKeyboard: Boolean
    private val lockOnComplete: Boolean
    private var onOTPComplete: (() -> Unit)? = null

    /**
     * super.onDraw is not called, so the EditText's own text and cursor are never painted, only
     * the slot row. Nothing is drawn while either origin is 0, which is the case before the first
     * onSizeChanged.
     */
    override fun onDraw(canvas: Canvas?) {
        if (originX != 0f && originY != 0f) {
            canvas?.let {
                it.save()
                // Moves the canvas to the first slot's baseline. Both drawables have bounds
                // starting at 0,0, so each is drawn at the current translation, with its character
                // drawn textBaselineOffset above it.
                it.translate(originX, originY + textHeight + paddingTop)
                for (i in 0 until pinNumber) {
                    // Characters past pinNumber are never drawn.
                    if (i < text.length) {
                        val text = text[i].toString()
                        val width = textPaint.measureText(text)
                        it.drawText(
                                text,
                                (activeDrawable.intrinsicWidth - width) / 2f,
                                -textBaselineOffset,
                                textPaint
                        )
                        activeDrawable.draw(it)
                    } else {
                        inactiveDrawable.draw(it)
                    }
                    // Every slot advances by the active drawable's width plus spacing, even where
                    // the grey drawable was drawn.
                    it.translate(activeDrawable.intrinsicWidth + pinSpacing, 0f)
                }
                it.restore()
            }

        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Left margin that centres the row. For example, width 600, no padding, 60px drawables, 6
        // slots and 20px spacing give 600 - 360 - 100 = 140, which is halved to 70.
        originX = width - paddingEnd - paddingStart - (activeDrawable.intrinsicWidth * pinNumber) - (pinSpacing * (pinNumber - 1))
        originX /= 2f
        // Centres the block made of the text height plus the drawable height vertically within the
        // padded area.
        originY = height - textHeight - paddingTop - paddingBottom - activeDrawable.intrinsicHeight
        originY /= 2f
    }

    override fun onClick(v: View?) {
        showKeyboard()
    }

    /**
     * @param listener called when the otp is complete (everytime there's a new text change event)
     */
    fun setOnOTPCompleteListener(listener: (() -> Unit)?) {
        // Setting a listener also re-enables a field that lock() disabled.
        isEnabled = true
        onOTPComplete = listener
    }

    fun lock() {
        isEnabled = false
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun unlock() {
        isEnabled = true
        requestFocus()
        showKeyboard()
    }

    private fun showKeyboard() {
        // Posted so the keyboard request runs on a later pass of the UI message queue, not inside
        // the click, focus or unlock call that triggered it.
        post {
            (getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also {
                it.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        setOnClickListener(this)
        activeDrawable = resources.getDrawable(R.drawable.ivi_otp_bottom_drawable, null)
        // Bounds start at 0,0 because onDraw positions each slot by translating the canvas.
        activeDrawable.setBounds(0, 0, activeDrawable.intrinsicWidth, activeDrawable.intrinsicHeight)
        inactiveDrawable = resources.getDrawable(R.drawable.ivi_otp_bottom_drawable_grey, null)
        inactiveDrawable.setBounds(0, 0, inactiveDrawable.intrinsicWidth, inactiveDrawable.intrinsicHeight)
        textPaint = Paint()
        textPaint.isAntiAlias = true
        // Copies the field's default text colour, size and typeface, so slot characters match the
        // styled EditText.
        textPaint.color = textColors.defaultColor
        textPaint.textSize = textSize
        textPaint.typeface = typeface
        // ascent is negative and descent is positive, so this is the full line height. It is used
        // both for centring and for the baseline offset in onDraw.
        textHeight = Math.abs(textPaint.ascent() - textPaint.descent())
        context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.OTPEditText,
                0, 0
        ).apply {
            // When an attribute is absent, the defaults are 20dp spacing, 6 slots, a 4sp baseline
            // offset, a numeric keyboard and locking on complete.
            try {
                // attribute indices within R.styleable.OTPEditText
                pinSpacing = getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, this@OTPEditText.resources.displayMetrics))
                pinNumber = getInteger(2, 6)
                textBaselineOffset = getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4f, this@OTPEditText.resources.displayMetrics))
                numericKeyboard = getBoolean(1, true)
                lockOnComplete = getBoolean(0, true)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }

        onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showKeyboard()
            }
        }
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every change while the text has pinNumber or more characters, so
                // the callback can fire more than once. With lockOnComplete, the field is disabled
                // and the keyboard hidden before the callback runs.
                if (text.length >= pinNumber) {
                    if (lockOnComplete) lock()
                    onOTPComplete?.invoke()
                }
            }
        })
        if (numericKeyboard) {
            inputType = InputType.TYPE_CLASS_NUMBER
        }
    }
}
