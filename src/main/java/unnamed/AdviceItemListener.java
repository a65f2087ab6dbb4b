/*
 * Callback contract through which question rows report a tapped row's adapter position.
 */
package unnamed;

public interface AdviceItemListener {

    int getExpandedPosition();

    void onItemClick(int p);
}
