package com.bradeza.torvaza.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LocaleUtils {

    /**
     * Null, blank or unparseable input gives null. The 'Z' is matched as a literal character, and
     * the time is read as UTC.
     */
    fun formatDateFromDB(stringDate: String?): String? {
        val fromDBFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'Z'", Locale.getDefault())
        fromDBFormat.timeZone = TimeZone.getTimeZone("UTC")
        if (stringDate.isNullOrBlank())
            return null
        return try {
            formatDate(fromDBFormat.parse(stringDate)) ?: ""
        } catch (e: ParseException) {
            return null
        }
    }

    fun formatDate(date: Date?): String? {
        return if (date == null) {
            null
        } else {
            DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(date) ?: ""
        }
    }
}
