/*
 * A contact section that collapses and expands. Tapping the header toggles the content area
 * between two states: hidden with a border background and a down arrow, or shown with a grey
 * background and an up arrow. The isFavoriteDealer attribute is read once, when the view is
 * inflated. If set, it shows the working-days list and its title, and each expand asks the
 * listener for data. If not set, the list and title are hidden. The call button uses the same flag
 * to choose callDealer or call, and callers attach a WorkingDaysAdapter and a ClickEvents listener
 * after construction.
 */
package com.pelderio.help.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelderio.help.R
import androidx.core.content.ContextCompat
import unnamed.WorkingDaysAdapter

class ContactUsCollapsibleWidget(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * While this is null, every button and expand callback is silently dropped.
     */
    var clickEvents: ClickEvents? = null
    /**
     * Reassigning this later changes call routing and expand callbacks, but not the list and title
     * visibility chosen in init.
     */
    var isFavoriteDealer = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_contact_us_collapsible_widget, this, true)
        context.obtainStyledAttributes(attrs,
            R.styleable.ContactUsCollapsibleWidget).apply {
            isFavoriteDealer = getBoolean(R.styleable.ContactUsCollapsibleWidget_isFavoriteDealer, false)
            recycle()
        }
        // Runs after the attribute is read; otherwise the flag would still be false here.
        checkIsFavoriteDealer()
        initListeners()
        // Uses the same background that collapseLayout sets.
        this.setBackgroundResource(R.drawable.section_border)
    }

    /**
     * Attaches the adapter even when the list was hidden at init.
     */
    fun setAdapter(adapter: WorkingDaysAdapter) {
        val workingDays = findViewById<RecyclerView>(R.id.recycler_time)
        workingDays.adapter = adapter
    }

    private fun initListeners() {
        findViewById<ConstraintLayout>(R.id.header).setOnClickListener {
            // The content view's visibility is the only expanded state; INVISIBLE or GONE both
            // lead to expanding.
            if (findViewById<ConstraintLayout>(R.id.content_header).visibility == VISIBLE) {
                collapseLayout()
            } else {
                expandLayout()
            }
        }
        findViewById<Button>(R.id.call_button).setOnClickListener {
            if (isFavoriteDealer) {
                clickEvents?.callDealer()
            } else {
                clickEvents?.call()
            }
        }
        findViewById<Button>(R.id.write_button) .setOnClickListener {
            clickEvents?.writeDealer()
        }
    }

    private fun collapseLayout() {
        this.setBackgroundResource(R.drawable.section_border)
        findViewById<ImageView>(R.id.collapse_image).setImageResource(R.drawable.ic_arrow_down)
        findViewById<ConstraintLayout>(R.id.content_header).visibility = GONE
    }

    private fun expandLayout() {
        if (isFavoriteDealer) {
            // Fires on every expand, not only the first.
            clickEvents?.showData()
        }
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        findViewById<ConstraintLayout>(R.id.content_header).visibility = VISIBLE
        findViewById<ImageView>(R.id.collapse_image).setImageResource(R.drawable.ic_arrow_up)
    }

    private fun checkIsFavoriteDealer() {
        if (isFavoriteDealer) {
            initRecyclerView()
            findViewById<TextView>(R.id.content_title).visibility = VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.recycler_time).visibility = GONE
            findViewById<TextView>(R.id.content_title).visibility = GONE
            (findViewById<TextView>(R.id.content_description).layoutParams as  ViewGroup.MarginLayoutParams).topMargin = 1
            findViewById<TextView>(R.id.content_description).requestLayout()
        }
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_time)
        recyclerView.visibility = VISIBLE
        val timeRecycler = recyclerView.findViewById<RecyclerView>(R.id.recycler_time)
        val verticalLayoutManager = LinearLayoutManager(timeRecycler.context)
        verticalLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = verticalLayoutManager
        recyclerView.setHasFixedSize(true)
    }

    interface ClickEvents{
        fun call()
        fun callDealer()
        fun writeDealer()
        fun showData()
    }
    /**
     * Write button visibility is set independently of the favorite flag.
     */
    fun showWriteButton() {
        findViewById<Button>(R.id.write_button).visibility = VISIBLE
    }
    fun hideWriteButton() {
        findViewById<Button>(R.id.write_button).visibility = GONE
    }
}
