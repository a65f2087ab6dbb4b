/*
 * Backs a fragment pager with a fixed list of onboarding page fragments: the page count is the
 * list size, and position i returns the i-th fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class OnboardingPagerAdapter extends BaseFragmentPagerAdapter {
    List<OnboardingPageFragment> pages;

    public OnboardingPagerAdapter(FragmentManager fragmentManager, List<OnboardingPageFragment> list) {
        super(fragmentManager);
        pages = list;
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return pages.get(i);
    }
}
