/*
 * Supplies the Fragment to show for a given position index.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment(int position);
}
