// Stand-in for the Azan prayer-time library (package com.azan), which no registry reachable here serves.
package com.azan.astrologicalCalc

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The calendar day of a GregorianCalendar; month counts from 1.
 */
class SimpleDate(calendar: GregorianCalendar) {
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val month = calendar.get(Calendar.MONTH) + 1
    val year = calendar.get(Calendar.YEAR)
}
