package unnamed;

import com.instabug.library.core.plugin.PluginPromptOption;

/**
 * Static helper for locating a {@link PluginPromptOption} by its integer identifier.
 */
public final class PluginPromptOptionFinder {

    /**
     * Returns the first option whose identifier matches, or null when none does; includeDisabled
     * is passed through to the option source.
     */
    public static PluginPromptOption findPromptOption(int targetId, boolean includeDisabled) {
        for (PluginPromptOption option : com.instabug.library.core.plugin.a.a(includeDisabled)) {
            if (option.getPromptOptionIdentifier() == targetId) {
                return option;
            }
        }
        return null;
    }
}
