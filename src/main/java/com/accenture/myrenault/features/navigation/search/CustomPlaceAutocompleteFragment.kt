/*
 * Shows a search field with a search button and a clear button, and hands place lookup to
 * SearchActivity. Tapping the field or the search button starts SearchActivity with the current
 * text and hint, and its result goes to customPlaceListener and back into the field. The
 * resultRequested flag allows only one launch until a result arrives. The views are lateinit, so
 * setHint, setText and setLeftDrawableVisibility work only after onCreateView has run.
 */
package com.accenture.myrenault.features.navigation.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.accenture.myrenault.R
import com.google.android.gms.maps.model.LatLng
import unnamed.PlaceSearchListener

/**
 * Custom implementation of the Google location autocomplete component.
 * Currently, only custom element is the trailing clear button which allows the end
 * user to clear all of the text field.
 *
 * Use Android standard startActivityForResult to fetch suggestions and put the selected
 * one in the search input
 */
class CustomPlaceAutocompleteFragment : Fragment() {

    /**
     * Gets the selection, clear and error callbacks; while it is null, these events are dropped.
     */
    var customPlaceListener: PlaceSearchListener? = null
    private lateinit var searchInput: EditText
    private lateinit var clearButton: ImageButton
    private lateinit var searchButton: ImageButton
    /**
     * Set when SearchActivity is launched and cleared in onActivityResult, so a double tap starts
     * only one search.
     */
    private var resultRequested: Boolean = false
    /**
     * Read only by refreshClearButton, so a change shows at the next setText call or view
     * creation.
     */
    var clearButtonEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_place_autocomplete_custom, container, false)

        searchButton = root.findViewById(R.id.place_autocomplete_search_button)
        searchInput = root.findViewById(R.id.place_autocomplete_search_input)
        clearButton = root.findViewById<View>(R.id.place_autocomplete_clear_button) as ImageButton

        val searchRedirect: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if(!resultRequested) {
                    startSearchActivity()
                }
            }
        }
        searchButton.setOnClickListener(searchRedirect)
        searchInput.setOnClickListener(searchRedirect)

        clearButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Clearing through setText also makes refreshClearButton hide the button, since
                // the text is now empty.
                setText("")
                customPlaceListener?.onInputClear()
            }
        })

        // Sets the starting state: the field is empty at creation, so the clear button starts
        // invisible.
        refreshClearButton()
        return root;
    }

    fun setHint(hint: CharSequence) {
        searchInput.hint = hint
        searchButton.contentDescription = hint
    }

    fun setText(input: CharSequence?) {
        searchInput.setText(input)
        refreshClearButton()
    }

    fun setLeftDrawableVisibility(state: Int)
    {
        searchButton.visibility = state
    }

    /**
     * When enabled, "Paris" makes the button VISIBLE and "" makes it INVISIBLE. When disabled, a
     * visible button becomes INVISIBLE, which keeps its layout space, and a GONE button stays
     * GONE.
     */
    private fun refreshClearButton() {
        if (!clearButtonEnabled) {
            if (clearButton.visibility == View.VISIBLE) clearButton.visibility = View.INVISIBLE
        } else {
            clearButton.visibility =
                    if (searchInput.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    //region SearchActivity
    private fun startSearchActivity() {
        resultRequested = true
        val searchActivityIntent: Intent = Intent(context, SearchActivity::class.java)
        searchActivityIntent.putExtra("com:renault:navigation:input-extra-arg", searchInput.text.toString())
        searchActivityIntent.putExtra("com:renault:navigation:hint-extra-arg", searchInput.hint.toString())
        // onActivityResult matches this same request code before it reads any extras.
        startActivityForResult(searchActivityIntent, 44144)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reset before the request code is checked, so any returning result allows a new launch.
        resultRequested = false

        if (requestCode == 44144) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A RESULT_OK with no data changes nothing and does not call the listener.
                    data?.let {
                        val latLng = it.getParcelableExtra<LatLng>("com:renault:navigation:lat-lng")
                        val primaryText = it.getStringExtra("com:renault:navigation:primary-text")
                        val placeId = it.getStringExtra("com:renault:navigation:google-place-id")
                        // The listener hears about the place before the field changes; a null
                        // primaryText empties the field and hides the clear button.
                        customPlaceListener?.onPlaceSelected(primaryText, latLng, placeId)
                        setText(primaryText)
                    }
                }
                // search error reported by SearchActivity
                3 -> {
                    val message = data?.getStringExtra("com:renault:navigation:error-msg")
                    customPlaceListener?.onError(message)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
