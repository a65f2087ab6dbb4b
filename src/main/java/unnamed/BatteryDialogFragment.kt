/*
 * Shows a dialog where the user picks a battery percentage on a seek bar, with a label that
 * follows the thumb. The starting value comes from the fragment arguments written by newInstance.
 * Validate passes the bar's value to the host activity, then dismisses the dialog. Cancel only
 * dismisses it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.accenture.myrenault.R
import kotlinx.android.synthetic.main.fragment_dialog_battery.*

class BatteryDialogFragment : WordingDialogFragment() {

    // Mirrors the bar on every change, so the one-shot layout listener can place the label for the
    // current value.
    var progress = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dialog_battery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = wording.getOrKey("srp_onboarding_starting_battery_popup_title")
        tips_text.text = wording.getOrKey("srp_onboarding_starting_battery_popup_subtitle")
        validate_button.text = wording.getOrKey("srp_onboarding_validate_cta")
        cancel_button.text = wording.getOrKey("generic_cancel")

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, progressValue: Int, fromUser: Boolean) {
                progress = progressValue
                setProgressValueTextview(progressValue)
            }

            override fun onStartTrackingTouch(seekbar: SeekBar) {}

            override fun onStopTrackingTouch(seekbar: SeekBar) {

            }
        })

        // This is read after the listener is attached, so setting seekbar.progress can fire
        // onProgressChanged and refresh the label. A missing bundle gives 0.
        progress = arguments?.getInt(PROGRESS_VALUE) ?: 0
        seekbar.progress = progress

        // The thumb bounds are only known once the seek bar is laid out
        seekbar.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so it places the label once; later moves are
                // handled by onProgressChanged.
                seekbar.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                setProgressValueTextview(progress)
            }
        })

        validate_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Only an activity implementing BatteryDialogListener gets the value; otherwise it
                // is dropped, and the dialog is dismissed either way.
                activity?.let {
                    if (it is BatteryDialogListener)
                        it.onBatteryDialogResult(seekbar.progress)
                }
                dismiss()
            }
        })

        cancel_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
    }

    // Places the percentage label under the seek bar thumb
    private fun setProgressValueTextview(progressValue: Int) {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val seekBar = seekbar
        layoutParams.addRule(RelativeLayout.BELOW, R.id.seekbar)
        val seekBarBounds = seekBar.thumb.bounds
        val percentstr = String.format("%d%%", progressValue)
        val textview = seekbar_value_textview
        val progressTextWidth = textview.paint.measureText(percentstr).toInt()
        // Thumb centre minus a quarter of the text width, plus the seek bar's start margin. For
        // example, centre 200 px, text 40 px and margin 16 px give 200 - 10 + 16 = 206. The cast
        // requires the seek bar to sit in a RelativeLayout.
        val marginLeft = seekBarBounds.centerX() - progressTextWidth/4 + ((seekBar.layoutParams) as RelativeLayout.LayoutParams).marginStart
        // 16 dp in pixels: 32 px at density 2.0.
        val marginTop = (16 * resources.displayMetrics.density).toInt()
        layoutParams.setMargins(marginLeft, marginTop, 0, 0)
        seekbar_value_textview.layoutParams = layoutParams
        seekbar_value_textview.text = percentstr
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            it.screenView("srp | battery", "smart route planner")
        }
    }

    companion object {

        val TAG = this::class.java.simpleName ?: ""
        private const val PROGRESS_VALUE = "progress_value_key"

        /**
         * The value travels in the arguments, so onViewCreated finds it again after the fragment
         * is recreated.
         */
        @JvmStatic fun newInstance(progressValue: Int): BatteryDialogFragment =
            BatteryDialogFragment().apply {
            arguments = Bundle().apply { putInt(PROGRESS_VALUE, progressValue) } }
    }

}
