/*
 * Shows the current car's service-contract state during pairing, and sets the screen's texts, icon
 * and call-to-action button to match it. initView reads the car from the injected cache and picks
 * one of four state setters. Each setter switches between the activated group and the other-state
 * group, and makes the button continue, exit or dial assistance. All text comes from the wording
 * map through the index-to-key table that the subclass supplies, along with its in-progress
 * animation and its next step. The views must exist when initView runs, because every setter uses
 * requireView.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.PairCheckActivity
import com.airbnb.lottie.LottieAnimationView
import com.bradeza.configurator.central.model.configuration.Konfig
import com.pelderio.carrepo.models.connectivity.ServiceStatusEnum
import com.pelderio.myrui.buttons.MyrRoundedButton
import javax.inject.Inject

abstract class ContractCheckFragment : PairingStepFragment() {

    @Inject
    lateinit var carListCache: CarViewModel3

    companion object

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var konfig: Konfig

    @Inject
    lateinit var wording: Map<String, String>

    override fun getFragmentLayout() = R.layout.fragment_contract_check

    override fun initView() {
        // Does nothing when no car is current, and a null status leaves the layout as it was
        // inflated.
        val car = carListCache.getCurrentCar() ?: return
        when (car.serviceStatus) {
            ServiceStatusEnum.ACTIVATED -> setActivated()
            ServiceStatusEnum.ACTIVATION_IN_PROGRESS -> setActivationInProgress()
            ServiceStatusEnum.EXPIRED -> setExpired()
            ServiceStatusEnum.TO_BE_ACTIVATED -> setToBeActivated()
            // NOT_CONCERNED reuses the expired screen, so both states offer the assistance call.
            ServiceStatusEnum.NOT_CONCERNED -> setExpired()
            null -> {}
        }
    }

    protected open fun setActivated() {
        requireView().findViewById<Group>(R.id.group_check_other_state).visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_check_activated).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.txv_contract_checking).text =
            wording.getOrKey(wordingKey[1]?:"").fromHtml()
        setImage(R.drawable.ic_ok)

        // With no car or no end date, the line shows only the label followed by a space.
        val carEndDate = carListCache.getCurrentCar()?.serviceEndDate?.let { DateUtils3.dateToString(it, "dd/MM/yyyy") } ?: ""
        val dueDateText = "${wording.getOrKey(wordingKey[2]?:"")} $carEndDate"
        requireView().findViewById<TextView>(R.id.txv_contract_due_date).text = dueDateText
        // Without a context the font is null, which leaves the default typeface.
        val font = context?.let { ResourcesCompat.getFont(it, com.pelderio.help.R.font.renaultlife_bold) }
        requireView().findViewById<TextView>(R.id.txv_contract_due_date).typeface = font

        requireView().findViewById<MyrRoundedButton>(R.id.btn_cta).text =
            wording.getOrKey(wordingKey[12]?:"")
        requireView().findViewById<MyrRoundedButton>(R.id.btn_cta).setOnClickListener {
            navigateToNext()
        }
    }

    protected open fun setActivationInProgress() {
        requireView().findViewById<Group>(R.id.group_check_activated).visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_check_other_state).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.txv_contract_checking).text =
            wording.getOrKey(wordingKey[3]?:"").fromHtml()
        // Unlike the other states, this one plays the subclass's animation and keeps the view's
        // current size instead of calling setImage.
        requireView().findViewById<LottieAnimationView>(R.id.imv_animation).setAnimation(getInProgressAnimation())

        // Builds a bold heading, a blank line and then the body, and parses them as HTML together.
        val checkingInProgressText = "<b>${wording.getOrKey(wordingKey[4]?:"")}</b><br><br>${wording.getOrKey(wordingKey[5]?:"")}".fromHtml()
        requireView().findViewById<TextView>(R.id.txv_help_text).text = checkingInProgressText

        requireView().findViewById<MyrRoundedButton>(R.id.btn_cta).text =
            wording.getOrKey(wordingKey[6]?:"")
        requireView().findViewById<MyrRoundedButton>(R.id.btn_cta).setOnClickListener {
            // If listener is null, the tap does nothing.
            listener?.navigate(PairCheckActivity.NavigationActionType.EXIT)
        }
    }

    protected open fun setExpired() {
        requireView().findViewById<Group>(R.id.group_check_activated).visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_check_other_state).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.txv_contract_checking).text =
            wording.getOrKey(wordingKey[7]?:"").fromHtml()
        setImage(R.drawable.ic_no_ok)

        requireView().findViewById<TextView>(R.id.txv_help_text).text =
            wording.getOrKey(wordingKey[8]?:"").fromHtml()

        requireView().findViewById<MyrRoundedButton>(R.id.btn_cta).text =
            wording.getOrKey(wordingKey[9]?:"")
        requireView().findViewById<MyrRoundedButton>(R.id.btn_cta).setOnClickListener {
            callRenaultAssistance()
        }
    }

    /**
     * Uses the same layout as expired but with its own title and a bold help text that is not
     * parsed as HTML; key 9 supplies the button label in both states.
     */
    protected open fun setToBeActivated() {
        requireView().findViewById<Group>(R.id.group_check_activated).visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_check_other_state).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.txv_contract_checking).text =
            wording.getOrKey(wordingKey[10]?:"").fromHtml()
        setImage(R.drawable.ic_no_ok)

        requireView().findViewById<TextView>(R.id.txv_help_text).text =
            wording.getOrKey(wordingKey[11]?:"")
        val font = context?.let { ResourcesCompat.getFont(it, com.pelderio.help.R.font.renaultlife_bold) }
        requireView().findViewById<TextView>(R.id.txv_help_text).typeface = font

        requireView().findViewById<MyrRoundedButton>(R.id.btn_cta).text =
            wording.getOrKey(wordingKey[9]?:"")
        requireView().findViewById<MyrRoundedButton>(R.id.btn_cta).setOnClickListener {
            callRenaultAssistance()
        }
    }

    private fun callRenaultAssistance() {
        IntentUtils.dialPhone(requireActivity(), konfig.contact.renaultAssistance.phoneNumber)
    }

    /**
     * Gives the image view the same size in both directions, then sets a static drawable in place
     * of an animation; the existing layout params object is changed in place.
     */
    private fun setImage(@DrawableRes resId: Int){
        requireView().findViewById<LottieAnimationView>(R.id.imv_animation).layoutParams.also {
            it.height = activity?.resources?.getDimensionPixelSize(com.pelderio.help.R.dimen.icon_size_check_service_contrat)!!
        }.also {
            it.width = activity?.resources?.getDimensionPixelSize(com.pelderio.help.R.dimen.icon_size_check_service_contrat)!!
        }
        requireView().findViewById<LottieAnimationView>(R.id.imv_animation).setImageResource(resId)
    }
    /**
     * Built once, by the first setter that reads a text. Subclasses must map indices 1 to 12, and
     * an absent index falls back to an empty key instead of failing.
     */
    private val wordingKey by lazy { getAllWordingKeys() }
    abstract fun getAllWordingKeys(): Map<Int, String>
    /**
     * Returns the resource passed to setAnimation for the in-progress state.
     */
    abstract fun getInProgressAnimation(): Int
    abstract fun navigateToNext()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
