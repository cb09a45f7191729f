/*
 * Tests prayer times from the Azan library and their use in SalahTimes. assertTimes compares a
 * day's six computed times with expected clock times. Other tests check the screen's labels and
 * address, the case of an offline geocoder, the alarm switch with its saved "noti" setting and its
 * alarms, and the way NotificationPublisher depends on that setting.
 */
package com.example.umar

import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.notes.bills.remind.utils.PrefUtils
import com.azan.Azan
import com.azan.Method
import com.azan.Time
import com.azan.astrologicalCalc.Location
import com.azan.astrologicalCalc.SimpleDate

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import java.util.GregorianCalendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LondonGeocoder::class])
class PrayerTimesTest {

    /**
     * Checks fajr, shuruq, thuhr, assr, maghrib and ishaa in that order against "HH:mm" strings,
     * using the Egyptian survey method.
     */
    private fun assertTimes(expected: List<String>, location: Location, date: GregorianCalendar) {
        val times = Azan(location, Method.EGYPT_SURVEY).getPrayerTimes(SimpleDate(date))
        val actual = listOf(times.fajr(), times.shuruq(), times.thuhr(), times.assr(), times.maghrib(), times.ishaa())
        // Minutes of the day, with seconds as a fraction: 05:22:30 is 322.5. The tolerance of 1.5
        // minutes absorbs the rounding of the expected times.
        fun minutes(time: Time) = time.hour * 60 + time.minute + time.second / 60.0
        // zip stops at the shorter list, so every time is checked only when six are expected.
        expected.zip(actual).forEach { (want, got) ->
            val (hour, minute) = want.split(":").map { it.toInt() }
            assertEquals("$want vs $got", hour * 60.0 + minute, minutes(got), 1.5)
        }
    }

    /** Expected times worked out with NOAA's solar formulas, iterated at each event's own time. */
    @Test
    fun prayerTimesFollowTheSunForPlaceDateAndOffset() {
        // Nairobi at the March equinox, GMT+3.
        assertTimes(listOf("05:22", "06:37", "12:40", "15:43", "18:43", "19:50"),
            Location(-1.2921, 36.8219, 3.0, 0), GregorianCalendar(2025, 2, 20))
        // London at the December solstice, GMT+0.
        assertTimes(listOf("05:50", "08:04", "11:59", "13:38", "15:54", "17:55"),
            Location(51.5074, -0.1278, 0.0, 0), GregorianCalendar(2025, 11, 21))
        // Daylight saving moves every time by its hour.
        assertEquals("12:58",
            Azan(Location(51.5074, -0.1278, 0.0, 1), Method.EGYPT_SURVEY)
                .getPrayerTimes(SimpleDate(GregorianCalendar(2025, 11, 21))).thuhr().toString().take(5))
    }

    @Test
    fun salahTimesShowsTheSixTimesInTheDevicesZoneAndTheAddressAfterThreeSeconds() {
        // The default zone becomes GMT so that the screen's times can be compared with a GMT+0
        // computation; finally restores the zone for later tests.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
        try {
            grantLocation()
            val screen = openFromHome(R.id.cv_salah, SalahTimes::class.java)
            idleFor(3)
            // Expected values come from the library itself for 51.5007, -0.1246 with offset 0 and
            // daylight flag 0, for the current day, so the screen must print each Time.toString
            // unchanged.
            val times = Azan(Location(51.5007, -0.1246, 0.0, 0), Method.EGYPT_SURVEY)
                .getPrayerTimes(SimpleDate(GregorianCalendar()))
            val shown = listOf(R.id.tv_fajar, R.id.tv_sunrise, R.id.tv_dhuhar, R.id.tv_asar, R.id.tv_maghrib, R.id.tv_isha)
                .map { screen.findViewById<TextView>(it).text.toString() }
            assertEquals(listOf(times.fajr(), times.shuruq(), times.thuhr(), times.assr(), times.maghrib(), times.ishaa())
                .map { it.toString() }, shown)
            assertEquals("Westminster,London_United Kingdom", screen.findViewById<TextView>(R.id.tv_location).text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun withTheGeocoderOfflineHomeAndSalahTimesStillShowTheTimes() {
        // The shadow's offline switch is reset in finally so later tests see the geocoder online
        // again.
        LondonGeocoder.offline = true
        try {
            grantLocation()
            val screen = openFromHome(R.id.cv_salah, SalahTimes::class.java)
            idleFor(3)
            // Eight characters, as in a time like 05:22:30, so the times still show while the
            // address stays empty.
            assertEquals(8, screen.findViewById<TextView>(R.id.tv_fajar).text.length)
            assertEquals("", screen.findViewById<TextView>(R.id.tv_location).text.toString())
        } finally {
            LondonGeocoder.offline = false
        }
    }

    @Test
    fun prayerAlarmsSwitchSchedulesSixDailyAlarmsAndIsRemembered() {
        grantLocation()
        val screen = openFromHome(R.id.cv_salah, SalahTimes::class.java)
        val alarmManager = shadowOf(app.getSystemService(android.app.AlarmManager::class.java))
        val alarmSwitch = screen.findViewById<SwitchMaterial>(R.id.switchnamaznoti)
        // Before the times are known nothing can be scheduled, so the switch goes back off.
        alarmSwitch.isChecked = true
        assertFalse(alarmSwitch.isChecked)
        assertFalse(PrefUtils.getBooleanData(app, "noti"))
        assertEquals(0, alarmManager.scheduledAlarms.size)
        // Once the times are known after three seconds, the switch stays on. It saves noti and
        // schedules one alarm per time, six in all, each repeating daily and aimed at
        // NotificationPublisher.
        idleFor(3)
        alarmSwitch.isChecked = true
        assertTrue(PrefUtils.getBooleanData(app, "noti"))
        val alarms = alarmManager.scheduledAlarms
        assertEquals(6, alarms.size)
        alarms.forEach {
            assertEquals(android.app.AlarmManager.INTERVAL_DAY, it.interval)
            assertEquals(NotificationPublisher::class.java.name,
                shadowOf(it.operation).savedIntent.component!!.className)
        }

        // A fresh SalahTimes reads the saved setting, so its switch starts checked; turning it off
        // must save false.
        val again = Robolectric.buildActivity(SalahTimes::class.java).setup().get()
        val switch = again.findViewById<SwitchMaterial>(R.id.switchnamaznoti)
        assertTrue(switch.isChecked)
        switch.isChecked = false
        assertFalse(PrefUtils.getBooleanData(app, "noti"))
    }

    @Test
    fun alarmPostsItsPrayerNotificationOnlyWhileAlarmsAreOn() {
        // The receiver is called directly with id 4 and title Asar. With noti unset nothing is
        // posted; after saving true, notification 4 carries the title.
        val alarm = Intent(app, NotificationPublisher::class.java).putExtra("id", 4).putExtra("title", "Asar")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        NotificationPublisher().onReceive(app, alarm)
        assertEquals(0, notifications.size())

        PrefUtils.saveBooleanData(app, "noti", true)
        NotificationPublisher().onReceive(app, alarm)
        assertEquals("Asar", shadowOf(notifications.getNotification(4)).contentTitle)
    }
}
