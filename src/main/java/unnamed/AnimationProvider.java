/*
 * Supplies an enter animation value and an exit animation value as ints.
 */
package unnamed;

public interface AnimationProvider {
    int getEnterAnimation();

    int getExitAnimation();
}
