/*
 * Hosts a ViewPager with its TabLayout, whose pages depend on a tab type taken from the arguments
 * or from saved state. onCreate builds the TabsPagerAdapter once, and each view created later
 * reuses it. The adapter asks the shared FragmentIndexer for the navigation units of that tab
 * type. When a page becomes current, onPageSelected fires that page's screen view event and, if
 * its fragment is alive and implements Selectable, calls onSelected. The tab indicator color
 * follows whether the current car is electric.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.accenture.myrenault.R
import com.google.android.material.tabs.TabLayout
import com.google.common.collect.ImmutableList
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Named

class TabsFragment : Fragment(), ViewPager.OnPageChangeListener {

    companion object Factory {
        /**
         * Stores the tab type under the argument key that onCreate reads back.
         */
        fun newInstance(@TabType tabType: Int) : TabsFragment =
                TabsFragment().apply {
                    arguments = Bundle().apply {
                        putInt("ARG-TAB-TYPE-INT", tabType)
                    }
                }
    }

    /**
     * Page fragments that implement this are told when their page becomes current, including the
     * first page shown.
     */
    interface Selectable {
        fun onSelected()
    }

    @TabType
    private var mTabType = -1

    @Inject
    lateinit var carListCache: CarViewModel3

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    @field:Named("tab_menu")
    lateinit var wordingMap: Map<String, String>

    private val disposables = CompositeDisposable()

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var pagerAdapter: TabsPagerAdapter

    override fun onAttach(context: Context) {
        // Injection comes first so the fields are set before onCreate passes them to the adapter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mTabType = arguments?.getInt("ARG-TAB-TYPE-INT", -1) ?: - 1
        // Runs after the argument read so a saved tab type overrides the argument.
        updateValuesFromBundle(savedInstanceState)

        val visibilityHelper = TabVisibilityHelper(carListCache, remoteConfig)
        // The adapter uses childFragmentManager, so the page fragments are nested in this
        // fragment.
        pagerAdapter = TabsPagerAdapter(requireContext(), childFragmentManager, mTabType, wordingMap, visibilityHelper)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_tabs, container, false)

        viewPager = root.findViewById(R.id.fragment_tabs_view_pager)
        viewPager.adapter = pagerAdapter

        tabLayout = root.findViewById(R.id.fragment_sliding_tabs)
        // The tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager)

        // Added for each new view and removed in onDestroyView, so a re-created view does not
        // register the listener twice.
        viewPager.addOnPageChangeListener(this)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewPager.removeOnPageChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var pageIndex = viewPager.currentItem
        if (savedInstanceState != null && savedInstanceState.containsKey("saved-tab-index")) {
            val previousTabIndex = savedInstanceState.getInt("saved-tab-index")
            if (previousTabIndex != pageIndex) {
                // getTabAt returns null for an index past the current tab count; pageIndex then
                // stays at the current item.
                tabLayout.getTabAt(previousTabIndex)?.apply {
                    select()
                    pageIndex = previousTabIndex
                }
            }
        }

        // Posted so it runs after the pager has laid out and instantiated its pages, letting
        // getFragmentAt find the fragment; it also makes the first page get its screen view event
        // and onSelected call.
        viewPager.post { onPageSelected(pageIndex) }

        // Observed with this fragment as lifecycle owner; a null car leaves the color unchanged.
        carListCache
                .currentCarData
                .observe(this, Observer { currentCar ->
                    currentCar?.let {
                        val tabIndicatorColor = if (currentCar.isElectric())
                            com.pelderio.help.R.color.colorZe
                        else
                            com.pelderio.help.R.color.colorRenault

                        tabLayout.setSelectedTabIndicatorColor(ColorResolver.resolveColor(resources, tabIndicatorColor))
                    }
                })
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back by updateValuesFromBundle on the next onCreate.
        outState.putInt("saved-tab-type", mTabType)

        val tabIndex = viewPager.currentItem
        outState.putInt("saved-tab-index", tabIndex)

        super.onSaveInstanceState(outState)
    }

    private fun updateValuesFromBundle(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }

        if (savedInstanceState.keySet().contains("saved-tab-type")) {
            mTabType = savedInstanceState.getInt("saved-tab-type")
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        pagerAdapter.screenViewEvent(position)

        // Null when the page is not instantiated yet or its fragment was collected; then only the
        // screen view event happens.
        val selected = pagerAdapter.getFragmentAt(position)
        if (selected is Selectable) {
            selected.onSelected()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    class TabsPagerAdapter(private val context: Context,
                           fm: FragmentManager,
                           @TabType tabType: Int,
                           private val wording: Map<String, String>,
                           private val visibilityHelper: TabVisibilityHelper)
        : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val navUnits: List<FragmentIndexer.NavUnit>

        init {
            // The first adapter creates the shared indexer with its own visibilityHelper; later
            // adapters reuse that instance, so their helper is not used for indexing.
            val fragmentIndexer = FragmentIndexer.instance ?: FragmentIndexer(visibilityHelper)
            FragmentIndexer.instance = fragmentIndexer
            // A null list gives an empty adapter with zero pages.
            navUnits = fragmentIndexer.navUnitIndex.getNavUnitList(tabType) ?: ImmutableList.of()
        }

        /**
         * Weak references keyed by position, so the adapter does not keep page fragments alive.
         */
        private val fragmentRefs = SparseArray<WeakReference<Fragment>>()

        override fun getItem(position: Int): Fragment {
            // FragmentPagerAdapter calls this only when its fragment manager holds no fragment yet
            // for the position.
            return navUnits[position].makeFragment()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            // append replaces any earlier reference stored for the same position.
            fragmentRefs.append(position, WeakReference(fragment))
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            fragmentRefs.remove(position)
        }

        override fun getCount(): Int {
            return navUnits.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            val titleKey = navUnits[position].titleKey
            // Falls back to the key itself when the wording map has no entry for it.
            return wording[titleKey] ?: titleKey
        }

        internal fun screenViewEvent(tabIndex: Int) {
            val screenViewRef = navUnits[tabIndex].screenView
            // Pages without a screen view reference send no event.
            if (screenViewRef != null) {
                context.screenView(screenViewRef)
            }
        }

        fun getFragmentAt(position: Int): Fragment? {
            val fragmentRef = fragmentRefs.get(position)
            return fragmentRef?.get()
        }
    }
}
