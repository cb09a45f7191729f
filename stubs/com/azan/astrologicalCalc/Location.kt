// Stand-in for the Azan prayer-time library (package com.azan), which no registry reachable here serves.
package com.azan.astrologicalCalc

/**
 * A place on Earth in degrees (north and east positive) with its offset from GMT in hours and its
 * daylight-saving shift in hours.
 */
class Location(val degreeLat: Double, val degreeLong: Double, val gmtDiff: Double, val dst: Int)
