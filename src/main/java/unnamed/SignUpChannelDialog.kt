/*
 * Shows a dialog asking, for each active contact channel in its arguments, whether the user agrees
 * to be contacted through it. newInstance stores the channels in the arguments, and onViewCreated
 * inflates one ViewStub row per active channel, which StubInflateListener fills. On confirm,
 * getChannels reads each row's buttons back and sends updated copies to the host's listener before
 * dismissing. The listener is taken from the host context on attach and cleared on detach.
 */
package unnamed

import dagger.android.support.AndroidSupportInjection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.instabug.all.R
import com.pelderio.personrepo.sharedmodels.ChannelCommunicationCheckState

open class SignUpChannelDialog : BaseDialogFragment2() {

    /**
     * The host receives the channels with the user's choices when confirm is pressed. It is not
     * called on cancel.
     */
    interface ContactChannelsChangedListener {
        fun onContactChannelsChanged(contactChannels: ContactChannels?)
    }

    companion object {
        private const val ARGS_CHANNELS = "args_channels"

        @JvmStatic
        fun newInstance(contactChannels: ContactChannels?): SignUpChannelDialog {
            return SignUpChannelDialog().apply {
                // The channels travel as a Parcelable in the fragment arguments. getChannels reads
                // them again from there instead of keeping a field.
                arguments = bundleOf(ARGS_CHANNELS to contactChannels)
            }
        }
    }

    /**
     * This must be assigned before onViewCreated and before any row inflates, since both read it.
     * Reading it while unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var wording: Map<String, String>

    var contactChannelsChangedListener: ContactChannelsChangedListener? = null

    private lateinit var binding: ViewSummaryBinding

    /**
     * Injects members before attaching
     */
    override fun onAttach(context: Context) {
        injectMembers(context)
        super.onAttach(context)
    }

    protected open fun injectMembers(context: Context) {
        AndroidSupportInjection.inject(this)
        // The host context must implement ContactChannelsChangedListener, or this cast throws
        // ClassCastException during attach.
        contactChannelsChangedListener = context as ContactChannelsChangedListener
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops the dialog from holding the host after detach. The confirm
        // handler calls the listener through a safe call.
        contactChannelsChangedListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, com.accenture.bradeza.R.layout.activity_sign_up_channel_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.messageView.text = wording.getOrKey("alerts_choose_channels")
        // If the argument is missing, contactChannels is null and no rows are inflated. The
        // message, buttons and subtitle are still set.
        val contactChannels = arguments?.getParcelable<ContactChannels>(ARGS_CHANNELS)

        // toStub returns null for an inactive channel, so only active channels get a row. Each row
        // starts from the channel's stored check state.
        contactChannels?.let {
            it.email?.let {emailChannel ->
                emailChannel.toStub(
                    com.accenture.bradeza.R.id.stub_email,
                    com.accenture.bradeza.R.drawable.ic_communication_email,
                    emailChannel.channelCommunicationCheckState
                )?.let {
                    // Setup email stub with contact channel information
                    setUpStub(it, view)
                }
            }
        }

        contactChannels?.let {
            it.postal?.let {postalChannel ->
                postalChannel.toStub(
                    com.accenture.bradeza.R.id.stub_mail,
                    com.accenture.bradeza.R.drawable.ic_communication_mail,
                    postalChannel.channelCommunicationCheckState
                )?.let {
                    // Setup postal stub with contact channel information
                    setUpStub(it, view)
                }
            }
        }

        contactChannels?.let {
            it.sms?.let {smsChannel ->
                smsChannel.toStub(
                    com.accenture.bradeza.R.id.stub_sms,
                    com.accenture.bradeza.R.drawable.ic_communication_sms,
                    smsChannel.channelCommunicationCheckState
                )?.let {
                    // Setup sms stub with contact channel information
                    setUpStub(it, view)
                }
            }
        }

        contactChannels?.let {
            it.phone?.let {phoneChannel ->
                phoneChannel.toStub(
                    com.accenture.bradeza.R.id.stub_phone,
                    com.pelderio.help.R.drawable.ic_communication_phone,
                    phoneChannel.channelCommunicationCheckState
                )?.let {
                    // Setup phone stub with contact channel information
                    setUpStub(it, view)
                }
            }
        }

        binding.confirmButton.text = wording.getOrKey("generic_validate")
        // The channels are read from the rows before dismiss, while the views still hold the
        // user's choices.
        binding.confirmButton.setOnClickListener {
            contactChannelsChangedListener?.onContactChannelsChanged(getChannels())
            dismiss()
        }

        // The title view acts as cancel. It dismisses without calling the listener, so no choices
        // are reported.
        with(binding.titleView) {
            text = wording.getOrKey("generic_cancel")
            setOnClickListener {
                dismiss()
            }
        }


        binding.subtitleView.text = wording.getOrKey("signup_optin_undefined_info")
    }

    /**
     * Copies each channel from the arguments with the state read from its row. A channel missing
     * from the arguments stays null. An inactive channel has no inflated row, so its id still
     * names the ViewStub and the lookup falls back to DEFAULT.
     */
    private fun getChannels(): ContactChannels {
        val contactChannels = arguments?.getParcelable<ContactChannels>(ARGS_CHANNELS)
        val isContactChannelAgreed = extractChannelCommunicationCheckState(com.accenture.bradeza.R.id.stub_email)
        val isPostAgreed = extractChannelCommunicationCheckState(com.accenture.bradeza.R.id.stub_mail)
        val isPhoneAgreed = extractChannelCommunicationCheckState(com.accenture.bradeza.R.id.stub_phone)
        val isSmsAgreed = extractChannelCommunicationCheckState(com.accenture.bradeza.R.id.stub_sms)
        val email = contactChannels?.email?.copy(
            channelCommunicationCheckState = isContactChannelAgreed
        )

        val postal = contactChannels?.postal?.copy(
            channelCommunicationCheckState = isPostAgreed
        )

        val phone = contactChannels?.phone?.copy(
            channelCommunicationCheckState = isPhoneAgreed
        )

        val sms = contactChannels?.sms?.copy(
            channelCommunicationCheckState = isSmsAgreed
        )

        return ContactChannels(
            email,
            postal,
            phone,
            sms
        )
    }

    /**
     * Gives DEFAULT when no row is found for the id. Otherwise ChannelCommunicationCheckState.from
     * decides the state from the two buttons' checked flags.
     */
    private fun extractChannelCommunicationCheckState(
        idRadioSubGroup: Int
    ): ChannelCommunicationCheckState {
        return findChannelView(idRadioSubGroup)?.let {
            val isCheckYes = it.findViewById<RadioButton>(com.accenture.bradeza.R.id.radio_button_popin_sign_up_yes).isChecked
            val isCheckNo = it.findViewById<RadioButton>(com.accenture.bradeza.R.id.radio_button_popin_sign_up_no).isChecked
            ChannelCommunicationCheckState.from(isCheckYes, isCheckNo)
        } ?: ChannelCommunicationCheckState.DEFAULT
    }

    /**
     * Any view under this id that is not a ConstraintLayout, such as an uninflated ViewStub, fails
     * the typed lookup's cast. The catch turns that ClassCastException into null.
     */
    private fun findChannelView(
        id: Int
    ): View? = try {
        view?.findViewById<ConstraintLayout?>(id)
    } catch (exception: ClassCastException) {
        null
    }

    private fun ContactChannel.toStub(
        idStub: Int,
        drawableResource: Int,
        channelCommunicationCheckState: ChannelCommunicationCheckState
    ): StubUnit? {
        return if (this.isActive) {
            StubUnit(
                this.type,
                idStub,
                drawableResource,
                channelCommunicationCheckState
            )
        } else {
            null
        }
    }



    /**
     * Configure receive stub
     */
    private fun setUpStub(channelStub: StubUnit, view: View) {
        view.findViewById<ViewStub>(channelStub.idStub).apply {
            // The listener must be registered before inflate(), because ViewStub calls it during
            // inflation. A ViewStub can be inflated only once, since it replaces itself in the
            // hierarchy.
            setOnInflateListener(StubInflateListener(this, this@SignUpChannelDialog, channelStub))
            inflate()
        }
    }

    /**
     * Holds what a row needs: the label text, the ViewStub id to inflate, the icon drawable and
     * the initial check state.
     */
    data class StubUnit(
        val type: String?,
        val idStub: Int,
        val drawableResource: Int,
        val channelCommunicationCheckedState: ChannelCommunicationCheckState
    )
}
