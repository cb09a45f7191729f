/*
 * Runs the app's home screen, and only when an active network is connected: it wires each feature
 * card to open its own screen and shows today's Gregorian and Hijri dates. It also computes
 * today's prayer times from GPSTracker's coordinates and, 3000 ms later, looks up a place name for
 * them. The views must be found before the click, date and location steps run, because those steps
 * write to lateinit and nullable fields. The prayer-time strings are assigned before
 * reminderNotification reads them.
 */
package com.example.umar

import android.app.ProgressDialog
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.azan.Azan
import com.azan.Method
import com.azan.astrologicalCalc.Location
import com.azan.astrologicalCalc.SimpleDate
import com.google.android.gms.location.LocationListener
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.chrono.HijrahDate
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class HomeActivity : AppCompatActivity() {
    private var DegreeStart = 0f
    protected var locationManager: LocationManager? = null
    protected var locationListener: LocationListener? = null
    protected var gps_enabled = false
    protected var network_enabled = false
    private var btn_qibla: CardView? = null
    private var btn_salah: CardView? = null
    private var btn_name: CardView? = null
    private var btn_data: CardView? = null
    private var btn_zakat: CardView? = null
    private var btn_kalma: CardView? = null
    private var btn_namaz: CardView? = null
    private var btn_tasbeeh: CardView? = null
    private var btn_setting: CardView? = null
    var DegreeTV:TextView? = null
    /**
     * Assigned only inside the connected branch of onCreate; reading it when there is no network
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var gpsTracker: GPSTracker
    lateinit var img: ImageView
    lateinit var tv_namaztime:TextView
    lateinit var currentdate: TextView
    lateinit var islamiccalender:TextView
    lateinit var FAJAR: TextView
    /**
     * The prayer-time strings are set only when GPSTracker can give a location;
     * reminderNotification reads FAJJAR and DHUHARR, so it must run after they are assigned.
     */
    lateinit var FAJJAR:String
    lateinit var SUNRISE: TextView
    lateinit var SUNRISEE:String
    lateinit var location:TextView
    lateinit var DHUHAR: TextView
    lateinit var DHUHARR:String
    lateinit var ASRA: TextView
    lateinit var ASRAA:String
    lateinit var MAGHRIB: TextView
    lateinit var MAGHRIBB:String
    lateinit var ISHA: TextView
    lateinit var ISHAA:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secondactivity)
        sendAnalytics(this, "Home", "HomeScreenLanding")
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager?
        val manager = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no network, so the null check comes first and
        // short-circuits the other checks.
        val info = manager.activeNetworkInfo
        if (info != null && info.isConnected && info.isAvailable) {
            img = findViewById(R.id.btnbackarrow)
            img.setOnClickListener { v: View? -> finish() }
            btn_qibla = findViewById(R.id.cv_qibla)
            btn_salah = findViewById(R.id.cv_salah)
            btn_name = findViewById(R.id.cv_name)
            btn_data = findViewById(R.id.cv_data)
            btn_zakat = findViewById(R.id.cv_zakat)
            btn_kalma = findViewById(R.id.cv_kalma)
            btn_namaz = findViewById(R.id.cv_namaz)
            btn_tasbeeh = findViewById(R.id.cv_tasbeeh)
            btn_setting = findViewById(R.id.cv_setting)
            // These views must be found before showDate and ShowIslamicDate run, since both write
            // into these lateinit fields.
            currentdate = findViewById(R.id.tv_date)
            islamiccalender = findViewById(R.id.tv_islamic)
            location = findViewById(R.id.tv_loction)
            // The card fields are dereferenced with !!, so this call must come after the
            // findViewById calls above.
            initbtnClicks()
            showDate()
            ShowIslamicDate()
            // The dialog is dismissed on several paths: in each branch of the delayed lookup and
            // right after the lookup is scheduled.
            val progressDialog = ProgressDialog(this)
            progressDialog.setTitle(R.string.app_name)
            progressDialog.setMessage("Loading Data, please wait")
            progressDialog.show()
            gpsTracker = GPSTracker(this, this)
            // If this is false, no prayer times are computed and the settings alert is shown
            // instead.
            if (gpsTracker.canGetLocation) {
                val latitude = gpsTracker.latitude
                val longitude = gpsTracker.longitude
                // Building SimpleDate from a fresh GregorianCalendar computes times for the
                // current local day; on a UTC+5 device, getOffset returns 18000000 ms, which the
                // next line turns into 5.0 hours.
                val simpleDate = SimpleDate(GregorianCalendar())
                // The device's own offset from GMT, daylight saving included.
                val location = Location(latitude, longitude, TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0, 0)
                // Selects the azan library's Egyptian survey calculation method.
                val azan = Azan(location, Method.EGYPT_SURVEY)
                val prayerTimes = azan.getPrayerTimes(simpleDate)
                val geocoder = Geocoder(this, Locale.getDefault())
                val latitudee = "location//" + latitude + "done" + longitude
                println(latitudee)
                // The address lookup runs in this callback, 3000 ms later on the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        // Asks for at most one address for the coordinates.
                        val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                        // An empty result means no address was found, so only the dialog closes
                        // and the location text stays unchanged.
                        if (addresses.isEmpty()) {
                            progressDialog.dismiss()
                        } else {
                            progressDialog.dismiss()
                            // Looked up again because, inside this block, the name location refers
                            // to the local azan Location, which shadows the TextView field.
                            val tvLoction1 = findViewById<TextView>(R.id.tv_loction)
                            tvLoction1.text =
                                addresses[0].subLocality + "," + addresses[0].locality + "_" + addresses[0].countryName
                        }
                    } catch (e: Exception) {
                        // A failed lookup (offline, service unavailable) is absorbed; any other
                        // exception is rethrown from the callback.
                        if (e.message == "grpc failed" || e is IOException) {
                            progressDialog.dismiss()
                        } else {
                            throw e
                        }
                    }
                }, 3000)
                // This runs immediately, before the delayed lookup fires.
                progressDialog.dismiss()
                // Each value is turned into text that converTime later parses with the pattern
                // HH:mm.
                FAJJAR = prayerTimes.fajr().toString()
                SUNRISEE = prayerTimes.shuruq().toString()
                DHUHARR = prayerTimes.thuhr().toString()
                ASRAA= prayerTimes.assr().toString()
                MAGHRIBB = prayerTimes.maghrib().toString()
                ISHAA = prayerTimes.ishaa().toString()
                // Must follow the assignments above, since it reads FAJJAR and DHUHARR.
                reminderNotification()

            } else {
                // With no coordinates, GPSTracker's settings alert is shown and the prayer-time
                // strings stay unassigned.
                gpsTracker.showSettingsAlert()
            }
        } else Toast.makeText(this, "No Internet Connection Found.Check your connection", Toast.LENGTH_LONG).show()
    }

    /**
     * HijrahDate.now() uses the system clock and default time zone, and its toString includes the
     * chronology name and era before the year, month and day.
     */
    private fun ShowIslamicDate() {
        val islamicDate = HijrahDate.now()
        islamiccalender.text = islamicDate.toString()
    }

    private fun showDate() {

        val c: Calendar = Calendar.getInstance()

        // The format uses the default locale for the abbreviated weekday and month names; the day
        // of the month is not zero-padded.
        currentdate.setText(
            SimpleDateFormat(
                "EEE, MMM d, yyyy"
            ).format(c.getTime())
        )

    }

    /**
     * Each card logs an analytics event with the Home category and its own label, then opens its
     * screen; the !! throws if this runs before onCreate assigns the cards.
     */
    private fun initbtnClicks() {
        btn_qibla!!.setOnClickListener {
            sendAnalytics(
                this@HomeActivity,
                "Home",
                "QiblaScreen_click"
            )
            moveActivity(
                this@HomeActivity,
                QiblaDirection::
                class.java
            )
        }
        btn_salah!!.setOnClickListener {
            sendAnalytics(
                this@HomeActivity,
                "Home",
                "Salah_Times_Screen"
            )
            moveActivity(
                this@HomeActivity,
                SalahTimes::class.java
            )
        }
        btn_name!!.setOnClickListener {
            sendAnalytics(this@HomeActivity, "Home", "Allah_Names_Screen")
            moveActivity(
                this@HomeActivity,
                AllahNames::class.java
            )
        }
        btn_data!!.setOnClickListener {
            sendAnalytics(
                this@HomeActivity,
                "Home",
                "Date_Islamic"
            )
            moveActivity(
                this@HomeActivity,
                data_converter::class.java
            )
        }
        btn_zakat!!.setOnClickListener {
            sendAnalytics(
                this@HomeActivity,
                "Home",
                "Zakat_Calculator"
            )
            moveActivity(
                this@HomeActivity,
                zakat_calculator::class.java
            )
        }
        btn_kalma!!.setOnClickListener {
            sendAnalytics(this@HomeActivity, "Home", "Kalma_Screen")
            moveActivity(
                this@HomeActivity,
                KalmaReadingScreen::class.java
            )
        }
        btn_namaz!!.setOnClickListener {
            sendAnalytics(this@HomeActivity, "Home", "Namaz_Screen")
            moveActivity(
                this@HomeActivity,
                namaz_learning::class.java
            )
        }
        btn_tasbeeh!!.setOnClickListener {
            sendAnalytics(
                this@HomeActivity,
                "Home",
                "Tasbeeh_Screen"
            )
            moveActivity(
                this@HomeActivity,
                tasbeeh_counter::class.java
            )
        }
        btn_setting!!.setOnClickListener {
            sendAnalytics(this@HomeActivity, "Home", "Setting")
            moveActivity(
                this@HomeActivity,
                setting::class.java
            )
        }
    }

    /**
     * Replaces the default back behaviour with a confirmation dialog.
     */
    override fun onBackPressed() {
        showexitdailog()
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from dismissing the dialog; "No"
     * has a null listener, so it only closes the dialog.
     */
    private fun showexitdailog() {
        val alertdialog = AlertDialog.Builder(this)
            .setMessage("Are you sure you want to exit?")
            .setCancelable(false)
            .setPositiveButton(
                "Yes"
            ) { dialogInterface, i ->
                finish()
                // Also finishes the activities below this one in the task that share its affinity.
                finishAffinity()
            }
            .setNegativeButton("No", null)
        alertdialog.show()
    }

    private fun getDate(milliSeconds: Long): String? {
        // hh is the 12-hour clock and the pattern has no AM/PM marker, so morning and evening
        // times print alike; the default time zone is used.
        val formatter = SimpleDateFormat("dd/MM/yyyy hh:mm:ss")

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        val calendar: Calendar = Calendar.getInstance()
       calendar.setTimeInMillis(milliSeconds)
       return formatter.format(calendar.getTime())
    }
    /**
     * Only hours and minutes are parsed, so the result falls on the epoch day in the default zone;
     * in UTC, "05:30" gives 5*3600000 + 30*60000 = 19800000.
     */
    fun converTime(time: String):Long {

        val sdf = SimpleDateFormat("HH:mm")
        var mDate: Date? = null
        var timeInMilliseconds:Long ?=null
        try {
            mDate = sdf.parse(time)
            timeInMilliseconds = mDate.time
            println("Date in milli :: $timeInMilliseconds")
            Log.d("convert", "date : "+getDate(mDate.time))
        } catch (e: Exception) {

            e.printStackTrace()
        }
        // If parsing fails, timeInMilliseconds stays null and !! throws a NullPointerException.
        return timeInMilliseconds!!

    }
    /**
     * Logs the current time next to the converted fajr and dhuhr times; the converted values lie
     * on the epoch day, not on today.
     */
    fun reminderNotification(){

        val currenttime= System.currentTimeMillis()
        Log.d("convert", "current : "+getDate(currenttime))

        Log.d("convert", "convert : "+getDate(converTime(FAJJAR)))

        Log.d("TAG", "reminderNotification: "+converTime(DHUHARR)+" ,,,, "+currenttime)


        // HHH pads the hour to three digits, so 14:05:09.250 formats as 014:05:09.250.
        val f = SimpleDateFormat("HHH:mm:ss.SSS")
        val x: String = f.format(currenttime)

 }
}
