/*
 * Shows today's prayer times for the device's position and can set a daily alarm for each. If the
 * GPSTracker reports it can get a location, onCreate waits 3 seconds, computes the times with the
 * Azan library, keeps six of them in fields, names the place by reverse geocoding and fills the
 * text views; otherwise it shows the tracker's settings alert and the fields stay unset. The
 * switch restores its state from the "noti" preference, and turning it on once the times exist
 * saves true and has startAlarm schedule one repeating broadcast per time.
 */
package com.example.umar

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.azan.Azan
import com.azan.Method
import com.azan.Time
import com.azan.astrologicalCalc.Location
import com.azan.astrologicalCalc.SimpleDate
import com.google.android.material.switchmaterial.SwitchMaterial
import com.notes.bills.remind.utils.PrefUtils

import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class SalahTimes : AppCompatActivity() {

    private var SensorManage: SensorManager? = null
    private var compassimage: ImageView? = null
    var DegreeTV: TextView? = null
    private var DegreeStart = 0f
    private lateinit var gpsTracker: GPSTracker

    lateinit var img : ImageView
    lateinit var FAJAR: TextView
    private lateinit var fajrCard: CardView
    lateinit var SUNRISE: TextView
    lateinit var DHUHAR: TextView
    lateinit var ASRA: TextView
    lateinit var SUNSET: TextView
    lateinit var MAGHRIB: TextView
    lateinit var ISHA: TextView

    /**
     * These fields are written only inside the delayed callback in onCreate and read by the switch
     * listener, so that listener must check they are set before use.
     */
    lateinit var fajarTime: Time
    lateinit var sunriseTime:Time
    lateinit var zuhurTime:Time
    lateinit var asarTime:Time
    lateinit var sunsetTime:Time
    lateinit var maghribTime:Time
    lateinit var eshaTime:Time
    lateinit var switcht : SwitchMaterial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_salah_time)

        img = findViewById(R.id.btnbackarrow)
        img.setOnClickListener {
finish()
        }
        FAJAR = findViewById(R.id.tv_fajar)
        fajrCard = findViewById(R.id.fajr_card)
        SUNRISE = findViewById(R.id.tv_sunrise)
        DHUHAR= findViewById(R.id.tv_dhuhar)
        ASRA= findViewById(R.id.tv_asar)
        MAGHRIB= findViewById(R.id.tv_maghrib)
        ISHA= findViewById(R.id.tv_isha)
           switcht = findViewById(R.id.switchnamaznoti)

        val ctx : Context = this

        val    progressDoalog = ProgressDialog(ctx)
        progressDoalog.setTitle("Kotlin Progress Bar")
        progressDoalog.setMessage("Application is loading, please wait")
        progressDoalog.dismiss()


        gpsTracker = GPSTracker(ctx,this)

        // canGetLocation is read once; if it is false no callback is posted and the Time fields
        // are never set in this instance. Otherwise the work runs 3000 ms later on the main
        // thread, so geocoding and the time calculation hold up the UI while they run.
        if (gpsTracker.canGetLocation) {
        Handler().postDelayed({
            progressDoalog.dismiss()
            val latitude = gpsTracker.getLatitude()
            val longitude = gpsTracker.getLongitude()
            val date = SimpleDate(GregorianCalendar())
            // The device's own offset from GMT, daylight saving included.
            val location = Location(latitude, longitude, TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0, 0)
            // Times use the EGYPT_SURVEY method for today's date; for example a device at GMT+5:30
            // passes 19,800,000 / 3,600,000 = 5.5 as the offset above.
            val prayerTimes = Azan(location, Method.EGYPT_SURVEY).getPrayerTimes(date)

            // All six fields are assigned before geocoding, so they are set even if the lookup
            // below throws.
            fajarTime = prayerTimes.fajr()
            sunriseTime = prayerTimes.shuruq()
            zuhurTime = prayerTimes.thuhr()
            asarTime = prayerTimes.assr()
            maghribTime = prayerTimes.maghrib()
            eshaTime  = prayerTimes.ishaa()
            var address = ""
            val geocoder = Geocoder(this, Locale.getDefault())
            // A failed lookup (offline, service unavailable) or no address leaves the label empty.
            // Any other exception is rethrown from the callback.
            try{
                val addresses =
                    geocoder.getFromLocation(latitude, longitude, 1)
                // The label comes from the first result of this single-result lookup; the
                // three-result lookup below only changes address. An empty result list throws
                // IndexOutOfBoundsException, which is caught below.
                address = addresses[0].getAddressLine(0)
                val addressList =
                    geocoder.getFromLocation(latitude, longitude, 3)
                address = addressList[0].getAddressLine(0)
                val tv_loc : TextView = findViewById(R.id.tv_location)
                // Null template values print as the text null, so an address with no sub-locality
                // shows as null,City_Country.
                tv_loc.setText("${addresses[0].subLocality},${addresses[0].locality}_${addresses[0].countryName}")
            }catch (e : Exception){
                if(e.message.equals("grpc failed") || e is IOException || e is IndexOutOfBoundsException) {
                    // geocoder service unavailable, or no address found
                }else{
                    throw e;
                }
            }


            // The labels are set only after the lookup, so an exception rethrown above leaves all
            // six times undisplayed.
            FAJAR.setText(prayerTimes.fajr().toString())
            SUNRISE.setText(prayerTimes.shuruq().toString())
            DHUHAR.setText(prayerTimes.thuhr().toString())
            ASRA.setText(prayerTimes.assr().toString())
            MAGHRIB.setText(prayerTimes.maghrib().toString())
            ISHA.setText(prayerTimes.ishaa().toString())

        }, 3000)


        } else {

            gpsTracker.showSettingsAlert()
        }

        // State is restored before the listener is attached, so restoring a saved true does not
        // reschedule the alarms.
        switcht.isChecked = PrefUtils.getBooleanData(this, "noti")

        switcht.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                // eshaTime stands for all six times, since they are assigned together in the
                // delayed callback.
                if(isChecked && !::eshaTime.isInitialized){
                    // The times are not known yet (still loading, or no location), so nothing can
                    // be scheduled: the switch goes back off, which stores false.
                    button?.isChecked = false
                }else if(isChecked){
                    PrefUtils.saveBooleanData(this@SalahTimes, "noti", true)
                    // Request codes 1 to 6 give each prayer its own PendingIntent; turning the
                    // switch on again reuses the same codes, so each new alarm replaces the
                    // earlier one for that prayer instead of adding a duplicate.
                    for(i in 1..6){
                        when (i) {
                            1 -> startAlarm(fajarTime,i,"Fajar")
                            2 -> startAlarm(sunriseTime,i,"shuruq")
                            3 -> startAlarm(zuhurTime,i,"Zuhur")
                            4 -> startAlarm(asarTime,i,"Asar")
                            5 -> startAlarm(maghribTime,i,"Maghrib")
                            6 -> startAlarm(eshaTime,i,"Esha")
                        }
                    }
                }else{
                    PrefUtils.saveBooleanData(this@SalahTimes, "noti", false)
                }
            }

        })

    }

/**
 * Today's calendar is set to the time's hour, minute and second (milliseconds stay as now), moved
 * a day ahead if already past, then handed to AlarmManager. Example: called at 14:00, Fajr at
 * 04:30 first fires tomorrow at 04:30, while Asr at 15:45 fires today at 15:45.
 */
fun startAlarm(time: Time,requestCode : Int,title : String){
    val calendar: Calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, time.hour)
    calendar.set(Calendar.MINUTE, time.minute)
    calendar.set(Calendar.SECOND, time.second)
    val alarmManager: AlarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
    val intent = Intent(this, NotificationPublisher::class.java)
    intent.putExtra("id", requestCode);
    intent.putExtra("title", title);
    val pendingIntent = PendingIntent.getBroadcast(this, requestCode, intent, 0)
    if (calendar.before(Calendar.getInstance())) {
        calendar.add(Calendar.DATE, 1);
    }
    // RTC_WAKEUP follows wall-clock time and wakes the device; the alarm recurs about every 24
    // hours and the system may shift inexact repeats. Below KitKat no alarm is set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }
}


}
