/*
 * Shows a scrolling list of names in a RecyclerView. The companion factory puts two strings into
 * the fragment's arguments, and onCreate reads them back. Each time the view is created,
 * onCreateView inflates the layout and calls sendAnalytics. It then rebuilds the rows in arrayList
 * through add() and hands that list to a RecyclerAdapter together with the host activity. The list
 * belongs to the fragment instance rather than to the view, so it outlives a view that is
 * destroyed and recreated.
 */
package com.example.umar

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Bundle keys that newInstance writes and onCreate reads. Both sides use these constants, so they
 * must stay the same or onCreate gets null.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class fragment_muhammad_name : Fragment() {
    /**
     * Stays null when the fragment has no arguments or the key is missing, because
     * Bundle.getString returns null in either case.
     */
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var rvAllahName: RecyclerView
    /**
     * Assigned in onCreateView. Reading it before the first view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var root: View
    /**
     * Holds the rows the adapter displays. It is a field of the fragment, not of the view, so its
     * contents survive between onCreateView calls until add() clears them.
     */
    val arrayList: ArrayList<NameModel> = ArrayList()
    /**
     * Runs before onCreateView in the fragment lifecycle, so param1 and param2 are set before any
     * view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The let block runs only when arguments is non-null. A fragment built without newInstance
        // keeps both params null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Called on every view creation, including a return from the back stack. The steps below
     * therefore repeat on each call, and so does the analytics call.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        root= inflater.inflate(R.layout.fragment_muhammad_name, container, false)
        // Uses the inflated view's context, which is available at this point without requiring an
        // attached activity.
        sendAnalytics(root.context, "99Names", "Prophet_Names")
        // Looks up the list by id in the freshly inflated root. The reference is kept only in the
        // local rv, not in a field.
        val rv=root.findViewById<RecyclerView>(R.id.rvmuhammadname)
        // A default LinearLayoutManager lays out rows in one vertical column. Without a layout
        // manager the RecyclerView lays out no items.
        rv.layoutManager=LinearLayoutManager(context)
        Log.d("TAG", "onCreateView: ")
        // Fills arrayList before the adapter is constructed, so the adapter receives a list that
        // already holds all 101 rows.
        add()
        // requireActivity throws IllegalStateException when the fragment is detached. During
        // onCreateView the fragment is attached, so the activity is available here.
        rv.adapter=RecyclerAdapter(requireActivity(),arrayList)
        return root
    }

    /**
     * Appends 101 rows: one unnumbered heading row, 99 rows whose last field starts with "1." to
     * "99.", and one closing row. Each row passes Arabic text, then a blank or single-space
     * string, then English text, then the numbered label. The list is cleared first, so a rebuilt
     * view shows each row once.
     */
    private fun add() {
        arrayList.clear()
        // Heading row. Unlike rows 1 to 99, its last field carries no number prefix.
        arrayList.add(NameModel("مُحَمَّدٌ","‌","Oft-Praised","Muḥammad"))
        // First numbered row. The Arabic text here ends with a trailing space, which is passed
        // through unchanged.
        arrayList.add(NameModel("أَحْمَدٌ ","","Greatest of Praisers","1.Aḥmad"))
        arrayList.add(NameModel("حَامِدٌ","","Praiser","2.Ḥāmid"))
        arrayList.add(NameModel("مَحْمودٌ","","Praised One","3.Maḥmūd"))
        arrayList.add(NameModel("أَحِيدُ","","Repeller","4.Aḥīd"))
        arrayList.add(NameModel("وَحِيدٌ","","Unique","5.Waḥīd"))
        arrayList.add(NameModel("مَاحٍ","","Effacer","6.Māḥī"))
        arrayList.add(NameModel("حَاشِرٌ","","Gatherer","7.Ḥāshir"))
        arrayList.add(NameModel("عَاقِبٌ","","Last in Succession","8.ʿĀqib"))
        arrayList.add(NameModel("طَهَ","","Taha","9.Ṭāhā"))
        arrayList.add(NameModel("يَسٓ","","Yāsīn","10.Yāsīn"))
        arrayList.add(NameModel("طَاهِرٌ","","Pure One","11.Ṭāhir"))
        arrayList.add(NameModel("مُطَهَّرٌ","","Purified","12.Muṭahhar'"))
        arrayList.add(NameModel("طَيِّبٌ","","Fragrant","13.Ṭayyib"))
        arrayList.add(NameModel("سَيِّدٌ","","Liegelord","14.Sayyīd"))
        arrayList.add(NameModel("رَسُولٌ","","Emissary, or Messenger","15.Rasūl"))
        arrayList.add(NameModel("نَبِيٌّ","","Prophet","16.Nabiyy"))
        arrayList.add(NameModel("رَسُولُ الرَّحْمَةِ","","Emissary of Mercy","17.Rasūlu r-Raḥmah"))
        arrayList.add(NameModel("قَيِّمٌ","","Upright","18.Qayyim"))
        arrayList.add(NameModel("جَامِعٌ","","Embodier of all Virtues","19.Jāmiʿ"))
        arrayList.add(NameModel("مُقْتَفٍ","","Successor to the Past Prophets","20.Muqtafī"))
        arrayList.add(NameModel("مُقَفِّى","","Surpasser","21.Muqaffī"))
        arrayList.add(NameModel("رَسُولُ الْمَلَاحِمِ","","Emissary who fought Battles","22.Rasūlu l-Malāḥim"))
        arrayList.add(NameModel("رَسُولُ الرَّاحَةِ","","Emissary of Comfort","23.Rasūlu r-Rāḥah"))
        arrayList.add(NameModel("كَامِلٌ","","Complete","24.Kāmil"))
        arrayList.add(NameModel("إِكْلِيلٌ","","Crown","25.Iklīl"))
        arrayList.add(NameModel("مُدَّثِّرٌ","","Enwrapped in His Robe","26.Muddaththir"))
        arrayList.add(NameModel("مُزَّمِّلٌ","","Enwrapped in His Cloak","27.Muzzammil"))
        arrayList.add(NameModel("عَبْدُ اللهِ","","Slave of Allah","28.ʿAbdullāh"))
        arrayList.add(NameModel("حَبِيبُ اللهِ","","Beloved of Allah","29.Ḥabībullāh"))
        arrayList.add(NameModel("صَفِيُّ اللهِ","","One Solely Chosen by Allah","30.Ṣafiyyullāh"))
        arrayList.add(NameModel("نَجِّيُّ اللهِ","","One who had Intimate Discourse with Allah","31.Najiyyullāh"))
        arrayList.add(NameModel("كَلِيمُ اللهِ","","One Addressed by Allah","32.Kalīmullāh"))
        arrayList.add(NameModel("خَاتِمُ الْأَنْبِيَاءِ","","Seal of the Prophets","33.Khatimu l-Anbiyā’"))
        arrayList.add(NameModel("خَاتِمُ الرُّسُلِ","","Seal of the Emissaries","34.Khātimu r-Rusul"))
        arrayList.add(NameModel("مُحْيٍ","","Reviver","35.Muḥyī"))
        arrayList.add(NameModel("مُنْجٍ","","Deliverer","36.Munjī"))
        arrayList.add(NameModel("مُذَكِّرٌ","","One Who Reminds","37.Mudhakkir"))
        arrayList.add(NameModel("نَاصِرٌ","","Bringer of Victory","38.Nāṣir"))
        arrayList.add(NameModel("مَنْصُورٌ","","One Granted Victory","39.Manṣūr"))
        arrayList.add(NameModel("نَبِيُّ الرَّحْمَةِ","","Prophet of Mercy","40.Nabiyyu r-Raḥmah"))
        arrayList.add(NameModel("نَبِيُّ التَّوْبَةِ","","Prophet of Repentance","41.Nabiyyu t-Tawbah"))
        arrayList.add(NameModel("حَرِيصٌ عَلَيْكُمْ","","Most Concerned for You","42.Harīṣun ʿAlaykum"))
        arrayList.add(NameModel("مَعْلُومٌ","","Known One","43.Maʿlūm"))
        arrayList.add(NameModel("شَهِيرٌ","","Renowned","44.Shahīr"))
        // The second field in this row is a single space rather than an empty string. The KDoc
        // allows either form.
        arrayList.add(NameModel("شَاهِدٌ"," ","Testifier","45.Shāhid"))
        arrayList.add(NameModel("شَهِيدٌ"," ","Witness","46.Shahīd"))
        arrayList.add(NameModel("مَشْهُودٌ","","One Witnessed to","47.Mashhūd"))
        arrayList.add(NameModel("بَشِيرٌ","","Bearer of Good Tidings","48.Bashīr"))
        arrayList.add(NameModel("مُبَشِّرٌ","","Bringer of Good News","49.Mubashshir"))
        arrayList.add(NameModel("نَذِيرٌ","","Warner","50.Nadhīr"))
        arrayList.add(NameModel("مُنْذِرٌ","","Admonisher","51.Mundhir"))
        arrayList.add(NameModel("نُورٌ","","Light","52.Nūr"))
        arrayList.add(NameModel("سِرَاجٌ","","Lamp","53.Sirāj"))
        arrayList.add(NameModel("مِصْبَاحٌ","","Lantern","54.Miṣbāḥ"))
        arrayList.add(NameModel("هُدًى","","Guidance","55.Hudā"))
        arrayList.add(NameModel("مَهْدِيٌ","","Guided","56.Mahdiyy"))
        arrayList.add(NameModel("مُنِيرٌ"," ","Giver of Light","57.Munīr"))
        arrayList.add(NameModel("دَاعٍ"," ","Caller","58.Dāʿī'"))
        arrayList.add(NameModel("مَدْعُوٌّ"," ","Called Upon","59.Madʿuww"))
        arrayList.add(NameModel("مُجِيبٌ"," ","Answerer to the Call","60.Mujīb"))
        arrayList.add(NameModel("مُجَابٌ","","Answered","61.Mujāb"))
        arrayList.add(NameModel("حَفِيٌّ","","Welcoming","62.Ḥafiyy"))
        arrayList.add(NameModel("عَفُوٌّ","","Much-Pardoning","63.ʿAfuww"))
        arrayList.add(NameModel("وَلِيٌّ","","One Close to Allah","64.Waliyy"))
        arrayList.add(NameModel("حَقٌ","","Truth","65.Ḥaqq"))
        arrayList.add(NameModel("قَوِيٌّ"," ","Mighty","66.Qawiyy"))
        arrayList.add(NameModel("أَمِينٌ","","Trustworthy","67.Amīn"))
        arrayList.add(NameModel("مَأْمُونٌ","","Trusted","68.Ma’mūn"))
        arrayList.add(NameModel("كَرِيمٌ"," ","Noble","69.Karīm"))
        arrayList.add(NameModel("مُكَرَّمٌ","","Ennobled","70.Mukarram"))
        arrayList.add(NameModel("مَكِينٌ"," ","Unshakeable","71.Makīn"))
        arrayList.add(NameModel("مَتِينٌ","","Firm","72.Matīn"))
        arrayList.add(NameModel("مُبِينٌ","","Evident, Clarifier","73.Mubīn"))
        arrayList.add(NameModel("مُؤَمِّلٌ","","Hopeful","74.Mu’ammil"))
        arrayList.add(NameModel("وَصُولٌ","","Maintainer of Ties","75.Waṣūl"))
        arrayList.add(NameModel("ذُو قُوَّةٍ","","Possessor of Might","76.Dhū Quwwah"))
        arrayList.add(NameModel("ذُو حُرْمَةٍ","","Possessor of Sanctity","77.Dhū Ḥurmah"))
        arrayList.add(NameModel("ذُو مَكَانَةٍ","","Possessor of a Mighty Station","78.Dhū Makānah"))
        arrayList.add(NameModel("ذُو عِزٍّ","","Possessor of Glory","79.Dhū ʿIzz"))
        arrayList.add(NameModel("ذُو فَضْلٍ","","Possessor of Virtue","80.Dhū Faḍl"))
        arrayList.add(NameModel("مُطَاعٌ","","Obeyed","81.Muṭāʿ"))
        arrayList.add(NameModel("مُطِيعٌ"," ","Obedient","82.Muṭīʿ"))
        arrayList.add(NameModel("قَدَمُ صِدْقٍ","","Sure Forerunner","83.Qadamu Ṣidq"))
        arrayList.add(NameModel("رَحْمَةٌ"," ","Mercy","84.Raḥmah"))
        // The Arabic field in this row starts with a leading space, which is passed to the model
        // as is.
        arrayList.add(NameModel(" بُشْرَى"," ","Glad Tidings","85.Bushrā"))
        arrayList.add(NameModel("غُوثٌ","","Aid","86.Ghawth"))
        arrayList.add(NameModel("غَيْثٌ","","Relief","87.Ghayth"))
        arrayList.add(NameModel("غِيَاثٌ","","Succour","88.Ghiyāth"))
        arrayList.add(NameModel("نِعْمَةُ اللهِ","","Allah’s Blessing","89.Niʿmatullāh"))
        arrayList.add(NameModel("هَدِيَّةُ اللهِ","","Allah’s Gift","90.Hadiyyatullāh"))
        arrayList.add(NameModel("عُرْوَةٌ وُثْقَى","","Most Trusty Hold","91.ʿUrwatun Wuthqā"))
        arrayList.add(NameModel("مُجْتَبًى","","Elect","92.Mujtabā"))
        arrayList.add(NameModel("صِرَاطُ اللهِ","","Path to Allah","93.Ṣirāṭullāh"))
        arrayList.add(NameModel("صِرَاطٌ مُسْتَقِيمٌ","","Straight Path","94.Ṣirāṭun Mustaqīm"))
        arrayList.add(NameModel("ذِكْرُ اللهِ","","Remembrance of Allah","95.Dhikrullāh"))
        arrayList.add(NameModel("سَيْفُ اللهِ","","Sword of Allah","96.Sayfullāh"))
        arrayList.add(NameModel("حِزْبُ اللهِ"," ","Party of Allah","97.Ḥizbullāh"))
        arrayList.add(NameModel("النَّجْمُ الثَّاقِبُ","","Shining Star","98.An-Najmu th-thāqib"))
        // Last numbered row, which brings the numbered entries to 99.
        arrayList.add(NameModel("مُصْطَفَى","","Chosen","99.Muṣṭafā"))
        // Closing row. Only the first field carries text and the other three are empty strings.
        // This brings the total to 101 rows: 1 heading, 99 numbered and 1 closing.
        arrayList.add(NameModel("Thank you for using our app","","",""))
    }

    /**
     * Holds the factory that packs the two strings into arguments before the fragment is attached.
     */
    companion object {


        /**
         * Exposes newInstance as a static method, so Java callers can reach it without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            fragment_muhammad_name().apply {
                // Values are stored in the arguments Bundle rather than in fields. The framework
                // keeps a fragment's arguments when it recreates the fragment, so onCreate can
                // read them again after recreation.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
