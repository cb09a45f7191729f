// Stand-in for the Azan prayer-time library (package com.azan), which no registry reachable here serves.
package com.azan.astrologicalCalc

/**
 * Distinct instances with no equals override, so comparisons go by identity.
 */
class Direction {
    companion object {
        val NORTH = Direction()
        val SOUTH = Direction()
        val EAST = Direction()
        val WEST = Direction()
    }
}
