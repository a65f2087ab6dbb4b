/*
 * Locale and date helpers: dates are formatted in the locale that BuildVariantUtils reports, not
 * the device's, while getCurrentLocale reads the device configuration.
 */
package com.accenture.myrenault.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BuildVariantUtils;

public class LocaleUtils {

    public static Locale getLocale(BuildVariantUtils buildVariantUtils) {
        return buildVariantUtils.getLocale();
    }

    public static Locale getCurrentLocale(Context context) {
        Resources resources = context.getResources();
        // Without resources, falls back to the JVM default locale.
        if (resources == null) {
            return Locale.getDefault();
        }

        // From API 24 the configuration holds a LocaleList whose first entry is the user's top
        // choice; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return resources.getConfiguration().getLocales().get(0);
        } else {
            return resources.getConfiguration().locale;
        }
    }

    public static String formatDate(Date date, BuildVariantUtils buildVariantUtils) {
        // Returns null when either argument is null, rather than throwing; the LONG style spells
        // out the month in the build locale.
        if (date == null || buildVariantUtils == null) {
            return null;
        }
        final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, getLocale(buildVariantUtils));
        return dateFormat.format(date);
    }

    public static String formatDateMonth(Date date, BuildVariantUtils buildVariantUtils) {
        // Only date is checked here; buildVariantUtils must be non-null.
        if (date == null) {
            return null;
        }
        // L is the standalone month form, which differs from M in languages that inflect month
        // names.
        final SimpleDateFormat sdf = new SimpleDateFormat("LLLL yyyy", getLocale(buildVariantUtils)); // LLLL is full name of the month, L is month number
        return sdf.format(date);
    }

}
