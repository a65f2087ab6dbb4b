/*
 * Supplies a screen height and a maximum height ratio that ScreenHeightMeasurer reads as a
 * percent.
 */
package unnamed;

public interface ScreenHeightProvider {
    float getScreenHeight();
    float getMaxHeightRatio();
}
