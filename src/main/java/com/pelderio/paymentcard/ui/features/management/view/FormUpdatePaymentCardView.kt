/*
 * Shows a form for editing a card's label, with its expiry text and brand icon. The validate
 * button passes the entered text to onValidateButtonClicked. Setting paymentCardUiModel fills the
 * fields and attaches a CardNameTextWatcher built with the validate button. Setting info supplies
 * the hints, the button text and the isElectric flag. The watcher is removed on detach only if
 * paymentCardUiModel was set at least once.
 */
package com.pelderio.paymentcard.ui.features.management.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.pelderio.paymentcard.R
import unnamed.CardIconProvider
import unnamed.CardNameTextWatcher
import unnamed.CardFormBinding
import unnamed.PaymentCardUiModel
import unnamed.placeCursorToEnd

class FormUpdatePaymentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CardFormBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.form_payment_card,
        this,
        true
    )
    private val cardIconMapper = CardIconProvider(context)
    private lateinit var editTextWatcherButtonEnabler: CardNameTextWatcher

    var onValidateButtonClicked: ((cardName: String) -> Unit)? = null
    var paymentCardUiModel: PaymentCardUiModel? = null
        set(value) {
            field = value
            // A null model leaves the title field and expiry text empty.
            binding.editTitle.setText(value?.label)
            // Moves the cursor past the pre-filled label so typing appends to it.
            binding.editTitle.placeCursorToEnd()
            editTextWatcherButtonEnabler = CardNameTextWatcher(binding.buttonValidate)
            binding.editTitle.addTextChangedListener(editTextWatcherButtonEnabler)
            binding.tvCardExpiration.text = value?.expiryDateFormatted
            binding.icCardBrand.setImageResource(cardIconMapper.getCardIconRes(value))
        }

    var info: Info? = null
        set(value) {
            field = value
            binding.editTitle.hint = value?.textViewTitleLabel
            binding.buttonValidate.text = value?.buttonValidateLabel
            // A null info turns isElectric off rather than keeping the previous value.
            binding.buttonValidate.isElectric = value?.isElectric ?: false
            binding.mandatoryLabel.hint = value?.textViewMandatoryLabel
        }

    init {
        binding.buttonValidate.setOnClickListener {
            val text = binding.editTitle.text.toString()
            // Empty input is dropped, so the callback never gets an empty name, though
            // whitespace-only text still passes.
            if (text.isNotEmpty()) {
                onValidateButtonClicked?.invoke(text)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Skipped if detached before paymentCardUiModel was ever set, since the lateinit watcher is
        // then uninitialised.
        if (::editTextWatcherButtonEnabler.isInitialized) {
            binding.editTitle.removeTextChangedListener(editTextWatcherButtonEnabler)
        }
    }

    /**
     * Holds the texts and flag that the info setter copies into the form.
     */
    data class Info(
        val isElectric: Boolean,
        val buttonValidateLabel: String,
        val textViewTitleLabel: String,
        val textViewMandatoryLabel: String
    )
}
