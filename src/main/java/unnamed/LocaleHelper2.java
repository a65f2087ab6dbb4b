/*
 * Turns a Locale into a language tag drawn from a fixed set of supported languages. A static table
 * lists the allowed countries for each language, and a separate set holds the Norwegian codes.
 * toLocaleTag checks the language first, then resolves the country against that table.
 * isSupportedCountry and getCountriesForLanguage feed its decisions, and anything unsupported
 * becomes "default".
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LocaleHelper2 {
    public final Context context;

    public LocaleHelper2(Context context) {
        this.context = context;
    }

    /**
     * Map of countries supported for each language.
     */
    static final Map<String, List<String>> countriesByLanguage = new HashMap<>();

    static {
        // Only "pt" and "zh" get country lists here; every other language maps to an empty list,
        // which toLocaleTag treats as "language only".
        countriesByLanguage.put("en", getCountriesForLanguage("en"));
        countriesByLanguage.put("ar", getCountriesForLanguage("ar"));
        countriesByLanguage.put("cs", getCountriesForLanguage("cs"));
        countriesByLanguage.put("da", getCountriesForLanguage("da"));
        countriesByLanguage.put("de", getCountriesForLanguage("de"));
        countriesByLanguage.put("es", getCountriesForLanguage("es"));
        countriesByLanguage.put("fr", getCountriesForLanguage("fr"));
        countriesByLanguage.put("it", getCountriesForLanguage("it"));
        countriesByLanguage.put("ja", getCountriesForLanguage("ja"));
        countriesByLanguage.put("ko", getCountriesForLanguage("ko"));
        countriesByLanguage.put("nl", getCountriesForLanguage("nl"));
        countriesByLanguage.put("no", getCountriesForLanguage("no"));
        countriesByLanguage.put("pl", getCountriesForLanguage("pl"));
        countriesByLanguage.put("pt", getCountriesForLanguage("pt"));
        countriesByLanguage.put("ru", getCountriesForLanguage("ru"));
        countriesByLanguage.put("sk", getCountriesForLanguage("sk"));
        countriesByLanguage.put("sv", getCountriesForLanguage("sv"));
        countriesByLanguage.put("tr", getCountriesForLanguage("tr"));
        countriesByLanguage.put("zh", getCountriesForLanguage("zh"));
    }

    /**
     * Both "no" and "nb" count as supported, even though only "no" is a key of
     * countriesByLanguage.
     */
    private static final Set<String> norwegianCodes = new HashSet<>();
    static {
        norwegianCodes.add("no");
        norwegianCodes.add("nb");
    }

    public static boolean isSupportedLanguage(String languageCode) {
        return countriesByLanguage.containsKey(languageCode) || norwegianCodes.contains(languageCode);
    }

    private static List<String> getCountriesForLanguage(String languageCode) {
        switch (languageCode) {
            case "pt":  // Portuguese
                List<String> countrylist = new ArrayList<>();
                countrylist.add("PT");
                countrylist.add("BR");
                return countrylist;
            case "zh":  // Chinese
                List<String> countriesForZh = new ArrayList<>();
                countriesForZh.add("CN");
                countriesForZh.add("TW");
                return countriesForZh;
            default:
                return Collections.emptyList();
        }
    }

    /**
     * The checks run in a fixed order: Norwegian, then language-only, then exact country, then the
     * first listed country. Examples: (nb, any) gives "nb-NO"; (en, US) gives "en"; (pt, BR) gives
     * "pt-BR"; (pt, US) gives "pt-PT"; (xx, YY) gives "default".
     */
    public static String toLocaleTag(final Locale locale) {
        final String languageCode = ((Locale) locale).getLanguage();
        final String countryCode = locale.getCountry();
        if (isSupportedLanguage(languageCode)) {
            // The Norwegian branch comes first, so "no" returns "nb-NO" before its empty list in
            // the table is looked at.
            if (isSupportedLanguage(languageCode) && norwegianCodes.contains(languageCode)) {
                if (languageCode.equals("no") || languageCode.equals("nb")) {
                    return "nb-NO";
                }
            } else {
                List<String> countries = countriesByLanguage.get(languageCode);
                // An empty country list means the tag is just the language code, with the locale's
                // country dropped.
                if (isSupportedLanguage(languageCode) && (isSupportedLanguage(languageCode) && (countries == null || countries.isEmpty()))) {
                    return languageCode;
                }
                if (isSupportedLanguage(languageCode) && isSupportedCountry(languageCode, countryCode)) {
                    return languageCode + "-" + countryCode;
                }
                // Reached only when the country list is non-empty, so get(0) picks the first
                // supported country. For zh with HK that gives "zh-CN".
                if (isSupportedLanguage(languageCode) && !isSupportedCountry(languageCode, countryCode)) {
                    StringBuilder builder = new StringBuilder().append(languageCode).append("-");
                    List<String> supportedCountries = getCountriesForLanguage(languageCode);
                    return builder.append(supportedCountries.size() > 0 ? supportedCountries.get(0) : "").toString();
                }
            }
        }
        return "default";
    }

    /**
     * Country codes are matched exactly against the stored uppercase codes, the same form
     * Locale.getCountry returns.
     */
    private static boolean isSupportedCountry(String languageCode, String countryCode) {
        if (!isSupportedLanguage(languageCode)) {
            return false;
        }
        List<String> supportedCountries = countriesByLanguage.get(languageCode);
        return supportedCountries != null && supportedCountries.contains(countryCode);
    }
}
