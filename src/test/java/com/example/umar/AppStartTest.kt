/*
 * Robolectric tests of start-up and the Home screen, run with the LondonGeocoder shadow installed.
 * They drive the Splash timer, the Permissions flow, and Home's dates, address, network check,
 * exit dialog and settings offer. They also open each Home card's screen. Shared helpers such as
 * grantLocation, launch, idleFor, click, next and openHome do the driving, and Robolectric shadows
 * for toasts, dialogs, logs and started activities give the results.
 */
package com.example.umar

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

import java.text.SimpleDateFormat
import java.time.chrono.HijrahDate
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LondonGeocoder::class])
class AppStartTest {

    @Test
    fun splashShowsStartAfterThreeSecondsAndOpensHomeWithLocation() {
        grantLocation()
        val splash = launch()
        assertTrue(splash is Splash)
        val start = splash.findViewById<Button>(R.id.btnStart)
        // Start stays hidden until three seconds have passed; then it shows and the progress bar
        // hides.
        assertEquals(View.INVISIBLE, start.visibility)
        idleFor(3)
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(View.INVISIBLE, splash.findViewById<ProgressBar>(R.id.ProgressBar).visibility)
        start.performClick()
        next(splash, HomeActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutLocationStartAsksForItAndOnlyGrantedOpensHome() {
        // Without grantLocation, Start must lead to Permissions instead of Home.
        val splash = launch()
        idleFor(3)
        click(splash, R.id.btnStart)
        val permissions = next(splash, Permissions::class.java)
        assertTrue(splash.isFinishing)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
            shadowOf(permissions).lastRequestedPermission.requestedPermissions.single())

        // The result is passed in by hand with request code 1. A denial must keep the screen,
        // toast location_needed and start no Home.
        permissions.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(permissions.isFinishing)
        assertEquals(app.getString(R.string.location_needed), ShadowToast.getTextOfLatestToast())
        // generateSequence drains the started intents, ending at the first null, and none of them
        // may target HomeActivity.
        assertFalse(generateSequence { shadowOf(permissions).nextStartedActivity }
            .any { it.component?.className == HomeActivity::class.java.name })

        // A grant on the second result must lead to Home and finish Permissions.
        grantLocation()
        permissions.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        next(permissions, HomeActivity::class.java)
        assertTrue(permissions.isFinishing)
    }

    @Test
    fun homeShowsTheDatesThePlaceAndComputesThePrayerTimes() {
        grantLocation()
        // The log is cleared first, so the reminderNotification entry found below comes from this
        // Home launch.
        ShadowLog.clear()
        val home = openHome()
        assertEquals(SimpleDateFormat("EEE, MMM d, yyyy").format(Date()),
            home.findViewById<TextView>(R.id.tv_date).text.toString())
        assertEquals(HijrahDate.now().toString(), home.findViewById<TextView>(R.id.tv_islamic).text.toString())
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg.startsWith("reminderNotification: ") })
        // The address shows only after three seconds of idling, in the form place,city_country.
        idleFor(3)
        assertEquals("Westminster,London_United Kingdom", home.findViewById<TextView>(R.id.tv_loction).text.toString())
    }

    @Test
    fun eachHomeCardOpensItsScreenWhoseBackArrowFinishesIt() {
        grantLocation()
        val home = openHome()
        // One entry per Home card; the loop opens each screen, presses its back arrow, and names
        // the screen in the failure message.
        val screens = mapOf(
            R.id.cv_qibla to QiblaDirection::class.java,
            R.id.cv_salah to SalahTimes::class.java,
            R.id.cv_name to AllahNames::class.java,
            R.id.cv_data to data_converter::class.java,
            R.id.cv_zakat to zakat_calculator::class.java,
            R.id.cv_kalma to KalmaReadingScreen::class.java,
            R.id.cv_namaz to namaz_learning::class.java,
            R.id.cv_tasbeeh to tasbeeh_counter::class.java,
            R.id.cv_setting to setting::class.java,
        )
        for ((card, screen) in screens) {
            click(home, card)
            val opened = next(home, screen)
            click(opened, R.id.btnbackarrow)
            assertTrue(screen.simpleName, opened.isFinishing)
        }
    }

    @Test
    fun backOnHomeAsksBeforeExiting() {
        grantLocation()
        val home = openHome()
        // Back must show a dialog rather than finish Home; only the positive button finishes it,
        // once idleFor(0) has run the posted work.
        home.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(home.isFinishing)
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(0)
        assertTrue(home.isFinishing)
    }

    @Test
    fun homeWithoutNetworkSaysSo() {
        grantLocation()
        // A null active network makes Home see no connection, which it reports in a toast.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        openHome()
        assertEquals("No Internet Connection Found.Check your connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homeWithoutLocationOffersTheLocationSettings() {
        // Only the permission is granted here, not grantLocation, so Home's tracker has no fix and
        // must show the settings alert.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = openHome()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        // The framework AlertDialog constant is used because GPSTracker builds an
        // android.app.AlertDialog, unlike the AppCompat dialog on back.
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(0)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }

    @Test
    @Config(instrumentedPackages = ["com.google.firebase.analytics"], shadows = [RecordingAnalytics::class])
    fun screenEventsReachFirebaseAnalytics() {
        grantLocation()
        RecordingAnalytics.events.clear()
        openHome()
        // FirebaseApp must carry the app's own google_app_id, and landing on Home must log exactly
        // one SELECT_CONTENT event.
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        val event = RecordingAnalytics.events.single()
        assertEquals(FirebaseAnalytics.Event.SELECT_CONTENT, event.first)
        assertEquals("Home", event.second.getString(FirebaseAnalytics.Param.ITEM_ID))
        assertEquals("HomeScreenLanding", event.second.getString(FirebaseAnalytics.Param.ITEM_NAME))
    }
}
