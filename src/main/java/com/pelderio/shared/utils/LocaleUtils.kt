/*
 * Formats dates and exposes locale values. The companion helpers use the device's resource locale
 * and parse yyyyMM strings, returning a caller-supplied default when parsing fails. Instance
 * members instead use a Locale built from the build's language and country. The instance
 * formatters return null for null, blank or unparseable input.
 */
package com.pelderio.shared.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import unnamed.BuildVariantUtils

open class LocaleUtils(val buildUtils: BuildVariantUtils) {

    companion object {
        /**
         * From API 24 this takes the first entry of the configuration's locale list, and on older
         * versions the single configuration locale. It falls back to the JVM default when
         * resources is null.
         */
        fun getCurrentLocale(context: Context): Locale {
            val resources: Resources? = context.resources
            return if (resources != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    resources.configuration.locales.get(0)
                else
                    resources.configuration.locale
            } else {
                Locale.getDefault()
            }
        }

        /**
         * For example, "202403" in an English locale yields "March 2024"; a ParseException returns
         * default.
         */
        fun geYearMonthFormat(context: Context, dateYear: String, default: String = "-"): String {
            val locale = getCurrentLocale(context)
            var date = default
            val cal = Calendar.getInstance()
            val formatted = SimpleDateFormat("yyyyMM", locale)
            try {
                cal.time = formatted.parse(dateYear)
                cal.get(Calendar.YEAR)
                date = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, locale) + " " + cal.get(Calendar.YEAR)
            } catch (e: ParseException) {
            }
            return date
        }

        /**
         * Calendar carries months across years, so "202412" with offset 1 gives "202501". The
         * output stays in yyyyMM form.
         */
        fun getMonthbyOffset(context: Context, dateYear: String, offset: Int = 0, default: String = "-"): String {
            val locale = getCurrentLocale(context)
            var date = default
            val cal = Calendar.getInstance()
            val formatted = SimpleDateFormat("yyyyMM", locale)
            try {
                cal.time = formatted.parse(dateYear)
                cal.get(Calendar.YEAR)
                cal.add(Calendar.MONTH, offset)
                date = formatted.format(cal.time)
            } catch (e: ParseException) {
            }
            return date
        }
    }

    /**
     * Both values are read once at construction from buildUtils.
     */
    val country = buildUtils.buildCountry
    val language = buildUtils.buildLanguage

    open fun getLocale(): Locale = Locale(language, country)

    /**
     * For example, language "en" and country "US" give "en-US".
     */
    open fun getLocaleAsWrdParam(): String  = language + "-" + country

    /**
     * Returns null only for a null date; otherwise it uses the LONG date style of getLocale().
     */
    open fun formatDate(date: Date?): String? {
        date?.also {
            return DateFormat.getDateInstance(DateFormat.LONG, getLocale()).format(date) ?: ""
        } ?: run {
            return null
        }
    }

    open fun formatFullDate(date: Date?): String? {
        date?.also {
            val result = DateFormat.getDateInstance(DateFormat.FULL, getLocale()).format(date)
            return result ?: ""
        } ?: run {
            return null
        }
    }

    open fun formatTime(date: Date?): String? {
        date?.also {
            val result = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale()).format(date)
            return result ?: ""
        } ?: run {
            return null
        }
    }

    open fun formatDateFromDB(string: String?): String? {
        // The literal Z is parsed with a UTC zone and the result is passed through formatDate,
        // which drops the time. For example, "2024-03-05 14:30:00.000Z" becomes a long date
        // string.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'Z'", getLocale())
        format.timeZone = TimeZone.getTimeZone("UTC")
        if (string.isNullOrBlank()) return null
        return try {
            val date = formatDate(format.parse(string)) ?: ""
            date
        } catch (e: ParseException) {
            null
        }
    }
}
