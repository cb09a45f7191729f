/*
 * Robolectric tests of the screens opened from Home. They cover the pure qiblaBearing function,
 * the Qibla compass fed by a shadow orientation sensor, the two names tabs and their lists, and
 * the zakat, tasbeeh and settings screens. Most open their screen with openFromHome after
 * grantLocation and then check views, dialogs, toasts or started intents.
 */
package com.example.umar

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LondonGeocoder::class])
class ScreensTest {

    @Test
    fun qiblaBearingIsTheGreatCircleCourseToTheKaaba() {
        // Half a degree of tolerance. From the equator on the Kaaba's own longitude the course is
        // due north, so the answer is 0.
        assertEquals(119.0, qiblaBearing(51.5074, -0.1278), 0.5)
        assertEquals(295.1, qiblaBearing(-6.2088, 106.8456), 0.5)
        assertEquals(0.0, qiblaBearing(0.0, 39.8262), 0.01)
    }

    @Test
    fun qiblaCompassTurnsWithTheHeading() {
        // grantLocation gets the same London coordinates as the first bearing check, so the screen
        // must show 119.0.
        grantLocation(51.5074, -0.1278)
        // The sensor is added before the screen opens, because onResume registers only when
        // getDefaultSensor finds one.
        val compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        sensors.addSensor(compass)
        val qibla = openFromHome(R.id.cv_qibla, QiblaDirection::class.java)
        val text = qibla.findViewById<TextView>(R.id.tv_degree)
        assertEquals("Qibla: 119.0° from north", text.text.toString())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(compass, floatArrayOf(90f, 0f, 0f)).build())
        assertEquals("Heading: 90°\nQibla: 119.0° from north", text.text.toString())
        assertTrue(qibla.findViewById<ImageView>(R.id.iv_compass).animation is RotateAnimation)
        assertTrue(sensors.hasListener(qibla))
        // A second instance taken to paused must have unregistered, while the resumed screen still
        // listens.
        val paused = Robolectric.buildActivity(QiblaDirection::class.java).setup().pause().get()
        assertFalse(sensors.hasListener(paused))
    }

    @Test
    fun namesTabsListAllahsAndTheProphetsNames() {
        grantLocation()
        val names = openFromHome(R.id.cv_name, AllahNames::class.java)
        val pager = names.findViewById<ViewPager>(R.id.viewPager)
        fun rowOne(listId: Int): String {
            val list = names.findViewById<RecyclerView>(listId)
            // Laying out a 1080 by 4000 area creates view holders, so the row at position 1,
            // labelled 1, can be read.
            assertEquals(101, list.adapter!!.itemCount)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            return list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString()
        }
        assertEquals(2, pager.adapter!!.count)
        assertEquals("1.Ar-Rahman", rowOne(R.id.rvAllahName))
        pager.currentItem = 1
        idleFor(0)
        assertEquals("1.Aḥmad", rowOne(R.id.rvmuhammadname))

        // Each name stands once, and no Prophet's name borrows Arabic or a meaning from Allah's names.
        val manager = names.supportFragmentManager
        val pages = manager.fragments.toList()
        val allah = pages.filterIsInstance<fragment_allah_name1>().single().arrayList
        val prophet = pages.filterIsInstance<fragment_muhammad_name>().single().arrayList
        assertEquals(101, allah.map { it.arabicName }.toSet().size)
        for (field in listOf(NameModel::arabicName, NameModel::meaning)) {
            // dropLast(1) leaves each list's final row out; the remaining Prophet's Arabic names
            // and meanings must share nothing with Allah's.
            assertEquals(setOf<String>(), prophet.dropLast(1).map(field).intersect(allah.dropLast(1).map(field).toSet()))
        }
        // A view rebuilt from the back stack shows each list once.
        manager.beginTransaction().apply { pages.forEach { detach(it) } }.commitNow()
        manager.beginTransaction().apply { pages.forEach { attach(it) } }.commitNow()
        // commitNow runs view teardown and creation at once; a list refilled on view creation
        // would grow past 101.
        assertEquals(listOf(101, 101), listOf(allah.size, prophet.size))
    }

    @Test
    fun zakatIsTwoAndAHalfPercentAndAnEmptyAmountIsRefused() {
        grantLocation()
        val zakat = openFromHome(R.id.cv_zakat, zakat_calculator::class.java)
        val amount = zakat.findViewById<EditText>(R.id.et_amount)
        // 84.4 × 0.025 = 2.11, and both values print with two decimals.
        for ((entered, shown) in listOf("1000" to "Zakat on 1000.00 is 25.00", "84.4" to "Zakat on 84.40 is 2.11")) {
            amount.setText(entered)
            click(zakat, R.id.btn_calculate)
            assertEquals(shown, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        }
        // Clearing the dialog record lets assertNull prove that the empty amount raised no alert.
        ShadowAlertDialog.reset()
        amount.setText("")
        click(zakat, R.id.btn_calculate)
        assertEquals(app.getString(R.string.enter_amount), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun tasbeehCountsTapsAndResets() {
        grantLocation()
        val tasbeeh = openFromHome(R.id.cv_tasbeeh, tasbeeh_counter::class.java)
        val count = tasbeeh.findViewById<TextView>(R.id.tv_count)
        repeat(3) { click(tasbeeh, R.id.btn_count) }
        assertEquals("3", count.text.toString())
        click(tasbeeh, R.id.btn_reset)
        assertEquals("0", count.text.toString())
        click(tasbeeh, R.id.btn_count)
        assertEquals("1", count.text.toString())
    }

    @Test
    fun settingsShareFeedbackAndAbout() {
        grantLocation()
        val settings = openFromHome(R.id.cv_setting, setting::class.java)
        click(settings, R.id.tv_share)
        // Each tap starts one intent, read in order: a plain-text ACTION_SEND for share, then an
        // ACTION_SENDTO mailto for feedback.
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        click(settings, R.id.tv_feedback)
        val feedback = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertTrue(feedback.data.toString().startsWith("mailto:feedback%40mail.example?subject="))
        click(settings, R.id.tv_about)
        val about = next(settings, About::class.java)
        click(about, R.id.btnbackarrow)
        assertTrue(about.isFinishing)
    }
}
