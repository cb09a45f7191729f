package com.example.umar

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button

import com.google.firebase.analytics.FirebaseAnalytics

import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter

import java.io.IOException
import java.time.Duration
import java.util.Locale

/** A geocoder that finds one address, Westminster, London, wherever it is asked, unless offline. */
@Implements(Geocoder::class)
class LondonGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        if (offline) throw IOException("Service not Available") else listOf(Address(Locale.UK).apply {
            subLocality = "Westminster"
            locality = "London"
            countryName = "United Kingdom"
            setAddressLine(0, "Parliament Square, London")
        })

    companion object {
        var offline = false
    }
}

/** Records each event logged to Firebase Analytics, then logs it for real. */
@Implements(FirebaseAnalytics::class)
class RecordingAnalytics {
    @RealObject
    private lateinit var analytics: FirebaseAnalytics

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name to params!!
        Shadow.directlyOn<Unit, FirebaseAnalytics>(analytics, FirebaseAnalytics::class.java, "logEvent",
            ClassParameter.from(String::class.java, name), ClassParameter.from(Bundle::class.java, params))
    }

    companion object {
        val events = mutableListOf<Pair<String, Bundle>>()
    }
}

val app: Application get() = RuntimeEnvironment.getApplication()

fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Grants fine location and gives the GPS provider a last known fix at this place. */
fun grantLocation(latitude: Double = 51.5007, longitude: Double = -0.1246) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
    locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
    })
}

/** Starts the app as the launcher does: the manifest's launcher activity, set up and resumed. */
fun launch(): Activity {
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(launcher, intent).setup().get()
}

/** Sets up the activity that [from] started last, and checks that it is of the expected class. */
fun <T : Activity> next(from: Activity, expected: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(expected.name, intent.component!!.className)
    return Robolectric.buildActivity(expected, intent).setup().get()
}

fun click(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** From the launcher, through Splash's Start button, to Home (location must be granted first). */
fun openHome(): HomeActivity {
    val splash = launch()
    idleFor(3)
    splash.findViewById<Button>(R.id.btnStart).performClick()
    return next(splash, HomeActivity::class.java)
}

/** Home's card [cardId] opens its screen. */
fun <T : Activity> openFromHome(cardId: Int, expected: Class<T>): T {
    val home = openHome()
    click(home, cardId)
    return next(home, expected)
}
