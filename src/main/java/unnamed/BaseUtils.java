package unnamed;

/**
 * Base of the static helper classes (ImageLoader): they hold only static methods.
 */
public abstract class BaseUtils {
}
