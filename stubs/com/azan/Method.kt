// Stand-in for the Azan prayer-time library (package com.azan), which no registry reachable here serves.
package com.azan

/**
 * The rules of a calculation method: the sun's depression below the horizon at Fajr and at Isha, in
 * degrees, and the length of an object's shadow at Asr, in object lengths, beyond its noon shadow.
 */
class Method(val fajrAngle: Double, val ishaaAngle: Double, val asrShadowRatio: Double) {
    companion object {
        /** Egyptian General Authority of Survey. */
        val EGYPT_SURVEY = Method(19.5, 17.5, 1.0)
    }
}
