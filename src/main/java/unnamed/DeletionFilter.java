/*
 * Hook consulted for each expired row; a true result from shouldSkip keeps that row from being
 * deleted.
 */
package unnamed;

@Deprecated
public interface DeletionFilter {

    boolean shouldSkip();
}
