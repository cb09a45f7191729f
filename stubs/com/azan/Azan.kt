// Stand-in for the Azan prayer-time library (package com.azan), which no registry reachable here serves.
package com.azan

import com.azan.astrologicalCalc.Location
import com.azan.astrologicalCalc.SimpleDate
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.tan

/**
 * Computes the prayer times of a place by a method, from the sun's position on the day.
 */
class Azan(private val location: Location, private val method: Method) {

    fun getPrayerTimes(date: SimpleDate): PrayerTimes {
        // Days from the J2000 epoch to the place's local noon of that date.
        val d = julianDay(date) - 2451545.0 + 0.5 - location.degreeLong / 360
        val meanAnomaly = rad(357.529 + 0.98560028 * d)
        val meanLongitude = 280.459 + 0.98564736 * d
        val eclipticLongitude = rad(meanLongitude + 1.915 * sin(meanAnomaly) + 0.020 * sin(2 * meanAnomaly))
        val obliquity = rad(23.439 - 0.00000036 * d)
        val declination = asin(sin(obliquity) * sin(eclipticLongitude))
        val rightAscension = deg(atan2(cos(obliquity) * sin(eclipticLongitude), cos(eclipticLongitude))) / 15
        val equationOfTime = wrapHours(meanLongitude / 15 - rightAscension)

        val latitude = rad(location.degreeLat)
        val noon = 12 + location.gmtDiff + location.dst - location.degreeLong / 15 - equationOfTime
        // Hours from noon until the sun stands at the given altitude (degrees, negative below the horizon).
        fun hoursFromNoon(altitude: Double) = deg(acos(
                (sin(rad(altitude)) - sin(latitude) * sin(declination)) / (cos(latitude) * cos(declination)))) / 15
        val horizon = -0.833
        val asrAltitude = deg(atan(1 / (method.asrShadowRatio + tan(abs(latitude - declination)))))

        return PrayerTimes(listOf(
                noon - hoursFromNoon(-method.fajrAngle),
                noon - hoursFromNoon(horizon),
                noon,
                noon + hoursFromNoon(asrAltitude),
                noon + hoursFromNoon(horizon),
                noon + hoursFromNoon(-method.ishaaAngle)
        ).map { Time.fromHours(it) })
    }

    private fun rad(degrees: Double) = Math.toRadians(degrees)
    private fun deg(radians: Double) = Math.toDegrees(radians)
    private fun wrapHours(hours: Double) = hours - 24 * floor((hours + 12) / 24)

    /** The Julian day at 0h UT of a Gregorian date. */
    private fun julianDay(date: SimpleDate): Double {
        var year = date.year
        var month = date.month
        if (month <= 2) {
            year -= 1
            month += 12
        }
        val century = year / 100
        val leap = 2 - century + century / 4
        return floor(365.25 * (year + 4716)) + floor(30.6001 * (month + 1)) + date.day + leap - 1524.5
    }
}
