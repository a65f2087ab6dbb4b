/*
 * Shows a swipeable carousel of images, with a caption for each page, explaining a process. The
 * images and captions come from a list passed in the launching intent. bundleForDataPrivacy and
 * bundleForPbo build those extras, each pairing a CarouselResource list with a toolbar title key.
 * onCreate sets the toolbar, shows the first caption, builds the adapter, loads the images and
 * sizes the indicator. After that, a page listener swaps the caption whenever a page is selected.
 * All titles and captions are wording keys resolved through getOrKey.
 */
package com.accenture.myrenault.features.accesspairing.ivi

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.ivi_process_data_privacy.*
import dagger.android.AndroidInjection
import unnamed.BaseActivity
import unnamed.CarViewModel3
import unnamed.CarouselResource
import unnamed.PairingImagePagerAdapter
import unnamed.ToolbarHelper
import unnamed.getOrKey

class IviSeeProcessActivity : BaseActivity() {

    @Inject lateinit var carListCache: CarViewModel3
    @Inject lateinit var wording: Map<String, String>
    lateinit var listOfDataPrivacyResource: List<CarouselResource>
    lateinit var adapter: PairingImagePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that wording and carListCache are filled before onCreate reads
        // them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ivi_process_data_privacy)
        toolbar_data_privacy.apply {
            ToolbarHelper.setupToolbar(this@IviSeeProcessActivity,
                this,
                wording.getOrKey(intent.getStringExtra(TITLE_KEY)))
        }

        // The list must be supplied under CAROUSEL_RESOURCES_KEY, as the companion bundle helpers
        // do.
        listOfDataPrivacyResource = intent.getParcelableArrayListExtra(CAROUSEL_RESOURCES_KEY)
        // If the list is empty, no caption is set before the first page change.
        listOfDataPrivacyResource.firstOrNull()?.let { resource ->
            updateTextInfo(wording.getOrKey(resource.title))
        }

        // The adapter is created here, and must be, before updateImagesAdapter and
        // updatePagerIndicator, since both read the lateinit adapter.
        initDataPrivacyAdapter()
        updateImagesAdapter(listOfDataPrivacyResource.map { it.image })
        updatePagerIndicator()
    }

    private fun initDataPrivacyAdapter() {
        adapter = PairingImagePagerAdapter(this@IviSeeProcessActivity)
        pager.adapter = adapter
        pager.addOnPageChangeListener(pagerIndicator)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                //Do nothing
            }

            override fun onPageSelected(position: Int) {
                // position indexes the same list that supplied the images, so caption and image
                // stay paired. For the data-privacy set, position 2 gives
                // "data_privacy_process_message_picture_3".
                val titleList = listOfDataPrivacyResource.map { it.title }
                updateTextInfo(titleList[position])
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Do nothing
            }
        })
    }

    private fun updateImagesAdapter(imageList: List<Int>) {
        adapter.updateImages(imageList)
    }

    private fun updateTextInfo(newText: String) {
        info.text = wording.getOrKey(newText)
    }

    private fun updatePagerIndicator() {
        // This runs after the images are loaded, so count matches the list size: 3 for data
        // privacy, 4 for pbo.
        pagerIndicator.pagerSize = adapter.count
        // The highlight colour follows carListCache.isElectric, matching the done button styling
        // in the pairing fragment.
        pagerIndicator.selectedIndicatorColor = 
            if (carListCache.isElectric()) R.color.colorZe else R.color.colorRenault
        
    }

    companion object {
        const val CAROUSEL_RESOURCES_KEY = "carousel_resources"
        const val TITLE_KEY = "title"

        /**
         * These are three pages, in display order; each image is paired with its caption key.
         */
        private val dataPrivacyResources = arrayListOf(
            CarouselResource(
                image = R.drawable.screen_data_privacy_1,
                title = "data_privacy_process_message_picture_1"
            ),
            CarouselResource(
                image = R.drawable.screen_data_privacy_2,
                title = "data_privacy_process_message_picture_2"
            ),
            CarouselResource(
                image = R.drawable.screen_data_privacy_3,
                title = "data_privacy_process_message_picture_3"
            )
        )

        /**
         * These are four pages, used only by bundleForPbo.
         */
        private val pboResources = arrayListOf(
            CarouselResource(
                image = R.drawable.screen_pbo_1,
                title = "pbo_see_the_process_1"
            ),
            CarouselResource(
                image = R.drawable.screen_pbo_2,
                title = "pbo_see_the_process_2"
            ),
            CarouselResource(
                image = R.drawable.screen_pbo_3,
                title = "pbo_see_the_process_3"
            ),
            CarouselResource(
                image = R.drawable.screen_pbo_4,
                title = "pbo_see_the_process_4"
            )
        )

        /**
         * Both helpers pass the same title key "data_privacy_process" and differ only in which
         * carousel list they send.
         */
        @JvmStatic
        fun bundleForPbo() = bundleOf(CAROUSEL_RESOURCES_KEY to pboResources,
            TITLE_KEY to "data_privacy_process")

        /**
         * IviDataPrivacyFragment passes this bundle as navigation arguments when the process
         * button is clicked.
         */
        @JvmStatic
        fun bundleForDataPrivacy() = bundleOf(CAROUSEL_RESOURCES_KEY to dataPrivacyResources,
            TITLE_KEY to "data_privacy_process")
    }
}
