/*
 * Parses the survey target's frequency rule from JSON text and fills a LocaleSettings from JSON
 * objects, checking the defaults and what a later fill keeps. LocaleSettings carries state between
 * calls: the second fromJson runs on the same instance as the first, so its assertions depend on
 * what the first call stored.
 */
package com.instabug.survey.rules

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The survey target's frequency and locale rules as the survey JSON gives them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyTargetRulesTest {

    @Test
    fun theFrequencyDefaultsToA30DayIntervalAndKnowsOnlyTypes1And2() {
        // An empty object gives an interval of 30 and a type that is neither recurring nor
        // one-time.
        val unset = FrequencyRule.parse("{}")
        assertEquals(30, unset.getShowingSurveysInterval())
        assertFalse(unset.isRecurring || unset.isOneTime)
        // An explicit interval of 0 still reads back as 30, while 7 is kept as given.
        assertEquals(30, FrequencyRule.parse("""{"frequency_type":2,"showing_surveys_interval":0}""").getShowingSurveysInterval())
        assertEquals(7, FrequencyRule.parse("""{"frequency_type":2,"showing_surveys_interval":7}""").getShowingSurveysInterval())
        assertTrue(FrequencyRule.parse("""{"frequency_type":2}""").isRecurring)
        assertTrue(FrequencyRule.parse("""{"frequency_type":1}""").isOneTime)
    }

    @Test
    fun aSurveyWithoutLocalesHasAnEmptyListAndAKeyWithoutLocalesKeepsTheEarlierOnes() {
        val settings = LocaleSettings()
        assertTrue(settings.locales.isEmpty())
        settings.fromJson(JSONObject("""{"localized":true,"current_locale":"nl","locales":["nl","fr"]}"""))
        assertEquals(listOf("nl", "fr"), settings.locales)
        assertEquals("nl", settings.currentLocale)
        // This body has no locales key, so the list from the earlier call, ["nl", "fr"], stays.
        // The localized value still follows the new body and becomes false.
        settings.fromJson(JSONObject("""{"localized":false}"""))
        assertEquals(listOf("nl", "fr"), settings.locales)
        assertFalse(settings.localized)
    }
}
