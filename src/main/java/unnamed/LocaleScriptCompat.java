/*
 * Finds a locale's script subtag after filling in likely subtags, so a locale given without a
 * script can still report one. The static block resolves reflective methods by API level before
 * any call. Below Lollipop these are string-based getScript and addLikelySubtags. From Lollipop up
 * to N it is a Locale-based addLikelySubtags. From N on no lookup is done, since ULocale is used
 * directly. getScript2 then takes the matching path.
 */
package unnamed;

import android.icu.util.ULocale;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleScriptCompat {

    public static String getScript2(Locale locale) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Example: zh_TW expands to zh_Hant_TW, giving script Hant.
            return ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The method is non-null on this path, because the static block throws
            // IllegalStateException if the lookup fails. An invocation failure falls back to the
            // locale's own, unexpanded script.
            try {
                Object[] args = new Object[]{locale};
                return ((Locale) addLikelySubtagsMethod.invoke(null, args))
                        .getScript();
            } catch (InvocationTargetException | IllegalAccessException e) {
                return locale.getScript();
            }
        } else {
            // Below Lollipop the work is string-based: the locale's toString form, such as zh_TW,
            // is expanded and then parsed for its script.
            String script = addLikelySubtagsLegacy(locale);
            if (script != null) {
                return getScript(script);
            }
            return null;
        }
    }

    /**
     * Returns null when the reflective method is missing or its invocation fails.
     */
    private static String getScript(String scriptTag) {

        try {
            if (getScriptMethod != null) {
                Object[] args = new Object[]{scriptTag};
                return (String) getScriptMethod
                                        .invoke(null, args);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
        }
        return null;
    }

    /**
     * Falls back to the unexpanded tag when the method is missing or the invocation fails, so the
     * result is non-null unless the reflective call itself returns null.
     */
    private static String addLikelySubtagsLegacy(Locale locale) {

        String localeTag = locale.toString();
        try {
            if (addLikelySubtagsMethod != null) {
                Object[] args = new Object[]{localeTag};
                return (String) addLikelySubtagsMethod
                                        .invoke(null, args);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
        }
        return localeTag;
    }

    private static Method getScriptMethod;
    private static Method addLikelySubtagsMethod;

    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                final Class<?> clsICU = Class.forName("libcore.icu.ICU");
                if (clsICU != null) {
                    getScriptMethod = clsICU.getMethod("getScript",
                            new Class[]{String.class});
                    addLikelySubtagsMethod = clsICU.getMethod("addLikelySubtags",
                            new Class[]{String.class});
                }
            } catch (Exception e) {
                getScriptMethod = null;
                addLikelySubtagsMethod = null;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                final Class<?> clsICU = Class.forName("libcore.icu.ICU");
                addLikelySubtagsMethod = clsICU.getMethod("addLikelySubtags",
                        new Class[]{Locale.class});
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
