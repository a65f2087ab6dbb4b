/*
 * Builds, once at construction, a map from tab type to the ordered pages that tab shows, asking
 * TabVisibilityHelper which optional pages to include. Each page pairs a wording key and analytics
 * screen with a factory lambda, so fragments are made only when a tab asks for them. The companion
 * holds the shared indexer and the last page shown as process-wide static state.
 */
package unnamed

import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.google.common.collect.ImmutableList
import com.pelderio.shared.analytics.ScreenView

/**
 * The pages inside each TabsFragment (the car, profile and help tabs, by the tab type that
 * FragmentFactory gives them), each page kept only where TabVisibilityHelper lets it show.
 */
class FragmentIndexer(private val visibilityHelper: TabVisibilityHelper) {

    /**
     * One page of a tab: the wording key of its title, the screen view it logs when selected (if
     * any) and how to make its fragment.
     */
    class NavUnit(val titleKey: String,
                  val screenView: ScreenView?,
                  private val fragmentMaker: () -> Fragment) {

        /**
         * Calls the maker each time, so every call returns a new fragment.
         */
        fun makeFragment(): Fragment = fragmentMaker()
    }

    class NavUnitIndex(private val navUnits: SparseArray<List<NavUnit>>) {

        /**
         * Null for a tab type that has no pages.
         */
        fun getNavUnitList(tabType: Int): List<NavUnit>? = navUnits.get(tabType)
    }

    /**
     * Only keys 0, 2 and 3 exist. Tab type 1, or any other, gets null from getNavUnitList, while a
     * help tab whose optional pages are all hidden gets an empty list.
     */
    val navUnitIndex: NavUnitIndex = NavUnitIndex(SparseArray<List<NavUnit>>().apply {
        put(CAR_TAB, carPages())
        put(PROFILE_TAB, profilePages())
        put(HELP_TAB, helpPages())
    })

    /**
     * Status always comes first, then maintenance, contracts and offers in that order when shown;
     * the insertion order is the tab's page order.
     */
    private fun carPages(): List<NavUnit> = ImmutableList.builder<NavUnit>().apply {
        add(NavUnit("car_menu_status", ScreenView.CarStatus) { CarStatusFragment.newInstance() })
        if (visibilityHelper.shouldShowMaintenance()) {
            add(NavUnit("car_menu_maintenance", ScreenView.Maintenance) { MaintenanceFragment.newInstance() })
        }
        if (visibilityHelper.shouldShowContractAndWarranty()) {
            // The contracts page logs no screen view.
            add(NavUnit("car_menu_contracts", null) { ContractsWarrantiesFragment.newInstance() })
        }
        if (visibilityHelper.shouldShowOffers()) {
            add(NavUnit("car_offers_header_title", ScreenView.Offers) { OffersFragment.newInstance() })
        }
    }.build()

    /**
     * Infos and settings are always present, so this list holds two or three pages.
     */
    private fun profilePages(): List<NavUnit> = ImmutableList.builder<NavUnit>().apply {
        add(NavUnit("profile_menu_infos", ScreenView.Profile) { ProfileInfosFragment.newInstance() })
        if (visibilityHelper.shouldShowNotifSettings()) {
            add(NavUnit("profile_menu_alertes", ScreenView.MyAlertsPage) { NotifSettingsFragment.newInstance() })
        }
        add(NavUnit("profile_menu_settings", ScreenView.ParametersPage) { ProfileSettingsFragment.newInstance() })
    }.build()

    /**
     * E-guides also need a car of the garage with a guide (MainActivity stores that flag and
     * rebuilds the indexer when it changes).
     */
    private fun helpPages(): List<NavUnit> = ImmutableList.builder<NavUnit>().apply {
        if (visibilityHelper.shouldShowContactUs()) {
            add(NavUnit("contact_us_tab", ScreenView.ContactUs) { ContactUsFragment.newInstance() })
        }
        if (visibilityHelper.shouldShowFaq()) {
            add(NavUnit("faq_tab", ScreenView.FAQ) { FaqFragment.newInstance() })
        }
        if (visibilityHelper.shouldShowAdvices()) {
            add(NavUnit("advices_tab", ScreenView.Advices) { AdvicesFragment.newInstance() })
        }
        // The preference is read only when the helper allows e-guides, and only while the indexer
        // is being built.
        if (visibilityHelper.shouldShowEguides() && PreferencesManager.getInstance().getBoolean("DISPLAY_EGUIDES")) {
            add(NavUnit("eguides_tab", ScreenView.NoticesEGuides) { EGuideNoticeFragment.newInstance() })
        }
    }.build()

    companion object {
        // Tab type keys; no page list exists for 1.
        const val CAR_TAB = 0
        const val PROFILE_TAB = 2
        const val HELP_TAB = 3

        /**
         * The indexer the tabs share; MainActivity replaces it when the pages to show change.
         */
        @JvmStatic
        var instance: FragmentIndexer? = null

        /**
         * The page last shown, dropped when the user signs out.
         */
        @JvmField
        var currentFragment: Fragment? = null
    }
}
