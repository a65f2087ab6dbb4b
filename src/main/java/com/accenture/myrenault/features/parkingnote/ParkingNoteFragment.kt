/*
 * Shows and edits the parking note of the car whose VIN is stored as current in preferences.
 * onCreate gets the view model and starts observing the car, and each successful load rebuilds
 * boundView from the car and refreshes the label and offset state. The right icon opens an edit
 * dialog and the left icon clears the note. Both go through updateParkingNote, which writes the
 * text into boundView and the car, saves the car and rebinds on success. Failures end in a generic
 * error snackbar, or in a rebind from whatever car is held.
 */
package com.accenture.myrenault.features.parkingnote

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import com.accenture.myrenault.widget.ClearableEditText
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import javax.inject.Inject
import unnamed.CarSettingsViewModel
import androidx.databinding.DataBindingUtil
import unnamed.DialogBuilder
import dagger.android.support.AndroidSupportInjection
import unnamed.GuidelineBinding
import androidx.lifecycle.Observer
import unnamed.CarViewModel2
import unnamed.PreferencesManager
import unnamed.RemoteConfig
import unnamed.SnackbarHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

class ParkingNoteFragment : Fragment() {

    companion object {
        fun newInstance(): ParkingNoteFragment {
            return ParkingNoteFragment()
        }

        /**
         * Preferences manager fetched once when the companion is initialized and used to read the
         * current VIN.
         */
        val prefs: PreferencesManager = PreferencesManager.getInstance()
    }

    private lateinit var viewModel: CarViewModel2
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    lateinit var binding: GuidelineBinding

    private var boundView: CarSettingsViewModel? = null
    var vin: String? = ""
    var car: Car? = null
    @Inject
    lateinit var wording: Map<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is injected in onAttach, which runs before onCreate, so it is ready here.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CarViewModel2::class.java)
        // A null stored VIN keeps the current value of vin instead of overwriting it.
        vin = prefs.getCurrentCarVin() ?: vin
        vin?.let { loadCar(vin!!) }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parking_note, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.rightIcon.setOnClickListener { showEditionDialog() }
        binding.leftIcon.setOnClickListener { updateParkingNote("") }
    }

    private fun showEditionDialog() {
        // If the dialog cannot be built, or its input view is missing, the method returns without
        // showing anything.
        val dialog = DialogBuilder().buildDialog(
                context!!,
                R.layout.dialog_register_parking_note,
                wording["navigation_save_parking_note"],
                wording["navigation_validate_note"],
                wording["navigation_cancel_note"], true) ?: return

        val input = dialog.findViewById<ClearableEditText>(R.id.dialog_parking_note_input) ?: return
        input.setText(setInputText())
        input.hint = wording["navigation_note_placeholder"]
        input.requestFocus()
        val onYesHandler = View.OnClickListener {
            // The typed text is saved as is, so a blank entry later reads as no note.
            updateParkingNote(input.text.toString())
            dialog.dismiss()
        }

        /** A simple dismiss */
        val onNoHandler = DismissClickListener(dialog = dialog)
        DialogBuilder().setYesNoDialog(dialog, input, null, onYesHandler, onNoHandler)
    }

    private fun bindingUIWithCarData(car: Car?) {
        boundView = car?.toBoundView(remoteConfig)
        // Example: a note of only spaces counts as no note, so the offset is disabled and the
        // label shows the navigation_no_parking_note wording.
        binding.setOffsetEnabled(hasNote())
        binding.rightLabel.text = setPNText()
    }

    private fun hasNote() = !boundView?.parkingNote.isNullOrBlank()

    private fun setPNText() =
        if (hasNote()) boundView?.parkingNote
        else wording["navigation_no_parking_note"]

    private fun setInputText() =
        if (hasNote()) boundView?.parkingNote
        else ""

    private fun loadCar(vin: String) {
        viewModel.getCar(vin).observe(this,
                object : Observer<Resource<Car>> {
                    override fun onChanged(response: Resource<Car>?) {
                        // Any non-success status, including a null response, goes to catchError
                        // with the VIN.
                        if (response is Resource<Car> && Status.SUCCESS == response.status) {

                            car = response.data
                            // A successful load without car data rebinds with a null car, leaving
                            // boundView null.
                            if (car == null) {
                                getOrUpdateDataFailed()
                                return
                            }
                            bindingUIWithCarData(car)

                        } else {
                            catchError(ErrorType.LOAD_CAR_FAILED, vin)
                        }
                    }
                })
    }

    private fun updateParkingNote(newValue: String) {
        // boundView and the car hold the new note before the save starts, and they keep it
        // whatever the save returns.
        boundView?.parkingNote = newValue
        car?.vehicleDetails?.parkingNote = newValue
        // With no loaded car nothing is saved, and catchError reports CAR_IS_NULL with the new
        // note.
        if (car != null) {
            viewModel.updateCar(car!!).observe(this,
                    object : Observer<Resource<Int>> {
                        override fun onChanged(result: Resource<Int>?) {
                            if (result is Resource<Int> && Status.SUCCESS == result.status) {
                                val data = result.data

                                // Example: a result of 0 or 1, or no data at all, counts as saved
                                // and rebinds; only -1 goes to getOrUpdateDataFailed.
                                if (data == null || data != -1) {
                                    bindingUIWithCarData(car)
                                    return
                                }
                                getOrUpdateDataFailed()

                            } else {
                                catchError(ErrorType.UPDATE_NOTE_FAILED, newValue)
                            }
                        }
                    })
        } else catchError(ErrorType.CAR_IS_NULL, newValue)

    }

    private fun getOrUpdateDataFailed() {
        "Error when loading or updating data for $vin "
        // Rebinds from the held car; when that car is null the label falls back to the no-note
        // wording.
        bindingUIWithCarData(car)
    }

    private fun catchError(type: ErrorType, logParam: String) {
        "Error when retrieving $type offers"
        // Each error type maps to its own message built from logParam.
        val log = when (type) {
            ErrorType.LOAD_CAR_FAILED -> "Error when loading data for $logParam "
            ErrorType.UPDATE_NOTE_FAILED -> " Updated of parking note : $logParam has failed "
            ErrorType.CAR_IS_NULL -> " Updated of parking note : $logParam has failed - Car is NULL "
        }
        // The fragment's view must still exist when this runs, since it is read with a non-null
        // assertion.
        SnackbarHelper.showErrorResource(this.view!!, R.string.generic_error)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields exist before onCreate uses
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    enum class ErrorType {
        LOAD_CAR_FAILED, UPDATE_NOTE_FAILED, CAR_IS_NULL
    }

}
