// Stand-in for the Azan prayer-time library (package com.azan), which no registry reachable here serves.
package com.azan

/**
 * The six times of one day, in order: Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha.
 */
class PrayerTimes(private val times: List<Time>) {
    fun fajr() = times[0]
    fun shuruq() = times[1]
    fun thuhr() = times[2]
    fun assr() = times[3]
    fun maghrib() = times[4]
    fun ishaa() = times[5]
}
