// Stand-in for the Azan prayer-time library (package com.azan), which no registry reachable here serves.
package com.azan

/**
 * A time of day on the 24-hour clock.
 */
class Time(val hour: Int, val minute: Int, val second: Int) {
    override fun toString() = String.format("%02d:%02d:%02d", hour, minute, second)

    companion object {
        /** The time of day of a number of hours, wrapped into one day and rounded to the second. */
        fun fromHours(hours: Double): Time {
            val seconds = Math.floorMod(Math.round(hours * 3600), 86400L).toInt()
            return Time(seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }
}
