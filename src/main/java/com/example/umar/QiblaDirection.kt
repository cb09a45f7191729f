/*
 * Shows the Qibla screen. qiblaBearing turns a place into the great-circle course to the Kaaba.
 * QiblaDirection computes that course once in onCreate from a GPSTracker fix, and while resumed it
 * rotates the compass image with each orientation-sensor reading. showDegrees puts both values in
 * one TextView and leaves out whichever is not yet known; with no fix the screen offers the
 * location settings instead.
 */
package com.example.umar

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

private const val KAABA_LATITUDE = 21.4225
private const val KAABA_LONGITUDE = 39.8262

/**
 * The initial great-circle bearing from true north, in degrees from 0 to 360, from a place to the
 * Kaaba.
 */
fun qiblaBearing(latitude: Double, longitude: Double): Double {
    val from = Math.toRadians(latitude)
    val to = Math.toRadians(KAABA_LATITUDE)
    val deltaLongitude = Math.toRadians(KAABA_LONGITUDE - longitude)
    // atan2 of these two terms gives the initial bearing in radians, between -π and π, with 0 at
    // north and east positive; from London (51.5074, -0.1278) it is about 119 degrees.
    val bearing = atan2(
        sin(deltaLongitude) * cos(to),
        cos(from) * sin(to) - sin(from) * cos(to) * cos(deltaLongitude)
    )
    // Adding 360 before the modulo lifts western results into range: -64.9 becomes 295.1, as from
    // (-6.2088, 106.8456) in ScreensTest.
    return (Math.toDegrees(bearing) + 360) % 360
}

/**
 * A compass that turns with the device's heading, beside the Qibla bearing of the device's place.
 */
class QiblaDirection : AppCompatActivity(), SensorEventListener {
    private var SensorManage: SensorManager? = null
    private var compassimage: ImageView? = null
    var DegreeTV: TextView? = null
    /**
     * Angle where the last animation left the image, the negative of the previous heading, so each
     * new animation starts where the image stopped.
     */
    private var DegreeStart = 0f
    private var qibla: Double? = null
    private lateinit var gpsTracker: GPSTracker
    lateinit var img: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qibla)
        sendAnalytics(this, "Qibla", "Qibla_direction")
        img = findViewById(R.id.btnbackarrow)
        img.setOnClickListener { finish() }
        compassimage = findViewById(R.id.iv_compass)
        DegreeTV = findViewById(R.id.tv_degree)
        SensorManage = getSystemService(SENSOR_SERVICE) as SensorManager
        gpsTracker = GPSTracker(this, this)
        // The fix is read only here, at creation; a fix that reaches GPSTracker later does not
        // change qibla.
        if (gpsTracker.canGetLocation) {
            qibla = qiblaBearing(gpsTracker.latitude, gpsTracker.longitude)
            showDegrees(null)
        } else {
            gpsTracker.showSettingsAlert()
        }
    }

    override fun onResume() {
        super.onResume()
        // TYPE_ORIENTATION gives the azimuth in degrees in values[0]; on a device without this
        // sensor no listener is registered and the compass stays still.
        @Suppress("DEPRECATION")
        SensorManage?.getDefaultSensor(Sensor.TYPE_ORIENTATION)?.let {
            SensorManage?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onPause() {
        super.onPause()
        SensorManage?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val degree = Math.round(event.values[0]).toFloat()
        showDegrees(degree)
        // The image turns by minus the heading, about its centre, so that its north keeps pointing
        // north: heading 90 rotates it to -90.
        val rotate = RotateAnimation(
            DegreeStart, -degree,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 210
        // Keeps the image at the end angle after the 210 ms animation instead of letting it snap
        // back.
        rotate.fillAfter = true
        compassimage?.startAnimation(rotate)
        DegreeStart = -degree
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun showDegrees(heading: Float?) {
        // listOfNotNull drops the unknown value: before any reading only "Qibla: 119.0° from
        // north" shows, and after a reading the Heading line comes first.
        val lines = listOfNotNull(
            heading?.let { "Heading: ${it.toInt()}°" },
            qibla?.let { "Qibla: %.1f° from north".format(it) }
        )
        DegreeTV?.text = lines.joinToString("\n")
    }
}
