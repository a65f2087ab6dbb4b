/*
 * Lets the user pick charging plugs from a three-column grid and returns the choice to the calling
 * screen. Previously chosen plugs arrive as a parcelable list under "selected_plug_key" and are
 * passed to the view model, which builds the grid items. The adapter reports changes in the
 * selection count through nbItemSelectedChanged, which keeps the validate button enabled only
 * while at least one plug is selected. Validating sends the adapter's selected plugs back under
 * the same key with RESULT_OK and closes the screen.
 */
package com.accenture.myrenault.features.smartrouteplanner.onboarding.plug_selection

import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import javax.inject.Inject
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.ItemSelectionListener
import unnamed.PlugListViewModel
import unnamed.PlugSelectionAdapter
import unnamed.ToolbarHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.getOrKey

class PlugSelectionActivity : BaseActivity(), ItemSelectionListener {

    lateinit var viewModel: PlugListViewModel
    lateinit var adapter: PlugSelectionAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var wording: Map<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate because viewModelFactory and wording are read
        // further down in this method.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_plug_selection)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ToolbarHelper.setup(this, toolbar, wording["srp_onboarding_plugs_popup_title"])

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PlugListViewModel::class.java)

        val previousPlugs = intent
            .getParcelableArrayListExtra<Plug>("selected_plug_key") ?: arrayListOf()

        // The button's first state follows the incoming selection; after that, only the adapter's
        // count callbacks change it.
        findViewById<Button>(R.id.validate_button).isEnabled = previousPlugs.size > 0
        findViewById<Button>(R.id.validate_button).text = wording.getOrKey("srp_onboarding_validate_cta")
        findViewById<TextView>(R.id.tips).text = wording.getOrKey("srp_onboarding_plugs_popup_subtitle")
        val items = viewModel.buildPlugList(previousPlugs)
        // The activity is passed twice, once as context and once as the ItemSelectionListener that
        // receives the count changes.
        adapter = PlugSelectionAdapter(this, items.toMutableList(), wording, this)

        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter

        findViewById<Button>(R.id.validate_button).setOnClickListener {
            val intent = Intent()
            // The selection is copied into an ArrayList because the parcelable extra requires one.
            // The key matches the one read on entry, so callers read the result the same way they
            // supply the input.
            intent.putParcelableArrayListExtra("selected_plug_key", ArrayList(adapter.getSelectedPlug()))
            setResult(RESULT_OK, intent)
            this.finish()
        }
    }

    override fun nbItemSelectedChanged(nbItemSelected: Int) {
        findViewById<Button>(R.id.validate_button).isEnabled = nbItemSelected > 0
    }

    companion object
}
