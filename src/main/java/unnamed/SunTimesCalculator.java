/*
 * Computes a day's sunrise and sunset instants for a latitude and longitude and stores them in the
 * public fields state, sunrise and sunset, which callers read after calling computeSunTimes. The
 * method turns todayMillis into a fractional day count, builds an angle series from it, and solves
 * for a half-span either side of the computed noon. state is 0 when todayMillis falls strictly
 * between the two instants or when timeDiff is at or below -1; otherwise it is 1.
 */
package unnamed;

final class SunTimesCalculator {

    static SunTimesCalculator instance;
    public int state;
    public long sunrise;
    public long sunset;


    public final void computeSunTimes(long todayMillis, double latitude, double longitude) {
        // Dividing by 86400000 turns the millisecond offset from 946728000000L into days, keeping
        // the fraction.
        final float julianDay = (todayMillis - 946728000000L) / 86400000f;

        final float meanAnomaly = 0.01720197f * julianDay + 6.24006f;

        final double eclipticLongitude = Math.sin(meanAnomaly) * 0.03341960161924362 + meanAnomaly
                + Math.sin(2 * meanAnomaly) * 0.00034906598739326
                + Math.sin(meanAnomaly * 3) * 5.236000106378924e-06
                + 1.796593063 + Math.PI;

        final double longitudeWest = -longitude;

        // Rounding after the shift by longitude/360 picks the whole day closest to todayMillis,
        // then re-applies the shift.
        final double timeSouth = Math.round(julianDay - 0.0009f - longitudeWest / 360) + 0.0009f + longitudeWest / 360;

        final double noon = timeSouth + 0.0053 * Math.sin(meanAnomaly) - 0.0069 * Math.sin(2 * eclipticLongitude);

        final double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331));

        final double latitudeRad = 0.01745329238474369 * latitude;
        final double aref = -0.10471975803375244;

        // timeDiff feeds acos. Outside (-1, 1) acos has no real result, so both branches below
        // store -1 for each time.
        final double timeDiff = (Math.sin(aref) - Math.sin(latitudeRad) * Math.sin(declination)) / (Math.cos(latitudeRad) * Math.cos(declination));


        if (timeDiff >= 1) {
            state = 1;
            sunrise = -1;
            sunset = -1;
        } else if (timeDiff <= -1) {
            state = 0;
            sunrise = -1;
            sunset = -1;
        } else {
            // Dividing the acos result by 2π gives a fraction of a day. For example, timeDiff 0
            // gives 0.25, so the two instants fall six hours either side of noon.
            final float time = (float) (Math.acos(timeDiff) / (2 * Math.PI));
            final double sunriseTime = noon - time;
            final double sunsetTime = noon + time;

            // Days are turned back into milliseconds and offset by the same 946728000000L
            // constant, so the results are comparable with todayMillis.
            sunrise = 946728000000L + Math.round(sunriseTime * 86400000);
            sunset = 946728000000L + Math.round(sunsetTime * 86400000);
            if (sunrise < todayMillis && sunset > todayMillis) {
                state = 0;
            } else {
                state = 1;
            }
        }
    }
}
