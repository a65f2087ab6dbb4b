/*
 * Builds the eco-advice screen at runtime. onCreate picks the advice types for the car's energy,
 * drops those with no configured advices and inflates one section per remaining type into the
 * container. Each section's texts come from the injected wording map, under keys built from the
 * type's prefix, and its picture URL comes from Konfig.
 */
package com.accenture.myrenault.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.accenture.myrenault.R
import com.accenture.myrenault.models.advices.AdviceType
import com.bradeza.configurator.central.model.configuration.Konfig
import com.bumptech.glide.Glide
import dagger.android.AndroidInjection
import javax.inject.Inject
import unnamed.BaseActivity
import unnamed.CarViewModel3
import unnamed.ToolbarHelper
import unnamed.getOrKey

/**
 * Eco-driving advice, opened from the car page. One section per advice type of the car page
 * configuration: the electric types for an electric car, the driving types for the others. Each
 * section shows the type's picture and as many numbered advices from the wording as the
 * configuration allows for that type.
 */
class EcoAdvicesActivity : BaseActivity() {

    @Inject
    lateinit var konfig: Konfig

    @Inject
    lateinit var wording: Map<String, @JvmSuppressWildcards String>

    @Inject
    lateinit var carListCache: CarViewModel3

    override fun onCreate(savedInstanceState: Bundle?) {
        // All three lateinit fields are read later in this method, and a lateinit field throws if
        // it is read before it is set, so injection has to come first.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eco_advices)
        ToolbarHelper.setStandardToolbar(this, findViewById<Toolbar>(R.id.eco_advices_toolbar), wording.getOrKey("eco_advice_title"))

        val container = findViewById<LinearLayout>(R.id.eco_advices_container)
        // Sections appear in the order adviceTypes lists them; isElectric chooses between the
        // three electric types and the four driving types.
        adviceTypes(carListCache.isElectric())
                // A type the configuration gives no advice for gets no section.
                .filter { it.getMaxAdviseNb(konfig) > 0 }
                .forEach { addSection(container, it) }
    }

    private fun addSection(container: LinearLayout, type: AdviceType) {
        val inflater = LayoutInflater.from(this)
        // Inflated with attachToRoot false, so the section takes the container's layout params but
        // is added only at the end, once it is filled.
        val section = inflater.inflate(R.layout.eco_advice_section, container, false)
        section.findViewById<TextView>(R.id.eco_advice_title).text = wording.getOrKey("${type.prefixWordingKey}_title")
        val picture = type.getImageUrl(konfig)
        // An empty URL skips the Glide load and leaves the image view as the layout defines it.
        if (picture.isNotEmpty()) {
            Glide.with(this).load(picture).into(section.findViewById<ImageView>(R.id.eco_advice_picture))
        }
        val items = section.findViewById<LinearLayout>(R.id.eco_advice_items)
        // Numbering starts at 1 to match the wording keys: a maximum of 3 with prefix p reads
        // p_title_1 to p_title_3 and p_text_1 to p_text_3.
        for (index in 1..type.getMaxAdviseNb(konfig)) {
            val item = inflater.inflate(R.layout.advices_simple_response, items, false)
            item.findViewById<TextView>(R.id.advices_question).text = wording.getOrKey("${type.prefixWordingKey}_title_$index")
            item.findViewById<TextView>(R.id.advices_response_txt).text = wording.getOrKey("${type.prefixWordingKey}_text_$index")
            items.addView(item)
        }
        container.addView(section)
    }

    /**
     * The toolbar's up arrow closes this screen instead of navigating to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * JvmStatic lets Java callers use EcoAdvicesActivity.adviceTypes without going through
         * Companion.
         */
        @JvmStatic
        fun adviceTypes(electric: Boolean): List<AdviceType> =
                if (electric) listOf(AdviceType.ElectricConduct, AdviceType.ElectricTyre, AdviceType.ElectricConso)
                else listOf(AdviceType.OverallRating, AdviceType.Acceleration, AdviceType.GearShift, AdviceType.Anticipation)
    }
}
