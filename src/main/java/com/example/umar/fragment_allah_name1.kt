/*
 * Shows a scrolling list of entries on one screen. onCreateView inflates the layout, reports a
 * screen event through sendAnalytics, gives the RecyclerView a vertical LinearLayoutManager,
 * refills arrayList through add() and passes that list to RecyclerAdapter. The fragment owns
 * arrayList, so the list outlives each view, and add() clears it before refilling. newInstance
 * puts two strings into the arguments bundle, and onCreate reads them back into param1 and param2.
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
 * Argument bundle keys, shared by newInstance and onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Android re-creates fragments through the empty constructor, so any input has to come through the
 * arguments bundle and not through constructor parameters.
 */
class fragment_allah_name1 : Fragment() {
    /**
     * Both fields stay null until onCreate runs. They also stay null when the fragment was built
     * without newInstance or when the bundle lacks the key.
     */
    private var param1: String? = null
    private var param2: String? = null
   /**
    * Assigned only in onCreateView. Reading it before the first view is built throws
    * UninitializedPropertyAccessException.
    */
   private lateinit var root: View
    /**
     * Held by the fragment, so it lives longer than any one view. add() refills it, and the
     * adapter is given this list.
     */
    val arrayList:ArrayList<NameModel> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment was made with its plain constructor, and then the
        // block is skipped. After a system re-creation, the same bundle comes back, so the values
        // are read again.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the inflated root use its layout
        // params.
        root = inflater.inflate(R.layout.fragment_allah_name1, container, false)

        // This runs on every view creation, not once per fragment. Returning from the back stack
        // builds a new view, so the event is sent again.
        sendAnalytics(root.context,"99Names","Allah_Names")

// Inside apply, plain context would be the RecyclerView's own property, so the label picks the
// fragment's context instead.
root.findViewById<RecyclerView>(R.id.rvAllahName).apply { layoutManager= LinearLayoutManager(this@fragment_allah_name1.context)
    Log.d("TAG", "onCreateView: ")
    // Filling the list before the adapter is attached means the first layout pass already sees
    // every row, and no change notification is needed.
    add()
    // requireActivity throws IllegalStateException when the fragment is detached. During
    // onCreateView it is attached. The adapter gets arrayList itself, the same object that add()
    // clears and refills.
    adapter= RecyclerAdapter(requireActivity(),arrayList)

}

       // Returned without null checks, so the fragment always supplies a view.
       return root
    }
// Fills the list with the names shown by the adapter
private fun add(){
    // Cleared first, so a rebuilt view shows each name once.
    arrayList.clear()
    // This entry sits at position 0 and has no number. After it, position n holds the entry whose
    // last field starts with n, for example position 5 holds "5.As-Salam". Inserting or removing a
    // line here shifts that match for every later row.
    arrayList.add(NameModel("الله","\u200c","The almighty","Allah"))
    arrayList.add(NameModel("الرحمن ","","The Most or Entirely Merciful","1.Ar-Rahman"))
    arrayList.add(NameModel("الرحيم","","The Most Merciful","2.Ar-Rahim"))
    arrayList.add(NameModel("الملك","","The King","3.Al-Malik"))
    arrayList.add(NameModel("القدوس","","Sacred","4.Al-Quddus"))
    arrayList.add(NameModel("السلام","","The Giver of Peace","5.As-Salam"))
    arrayList.add(NameModel("المؤمن","","The Giver","6.Al-Mu'min"))
    arrayList.add(NameModel("المهيمن","","Guardian Over All","7.Al-Muhaymin"))
    arrayList.add(NameModel("العزيز","","Powerful","8.Al-Aziz"))
    arrayList.add(NameModel("الجبار","","Supreme Power","9.Al-Jabbar"))
    arrayList.add(NameModel("المتكبر","","Supreme","10.Al-Mutakabbir"))
    arrayList.add(NameModel("الخالق","","The Creator","11.Al-Khaliq"))
    arrayList.add(NameModel("البارئ","","The Initiator","12.Al-Bari'"))
    arrayList.add(NameModel("المصور","","The Fashioner","13.Al-Musawwir"))
    arrayList.add(NameModel("الغفار","","Absolute Forgiver","14.Al-Ghaffar"))
    arrayList.add(NameModel("القهار","","Overcomer","15.Al-Qahhar"))
    arrayList.add(NameModel("الوهاب","","Great Donor","16.Al-Wahhab"))
    arrayList.add(NameModel("الرزاق","","The Provider","17.Ar-Razzaq"))
    arrayList.add(NameModel("الفتاح","","The Victory Giver","18.Al-Fattah"))
    arrayList.add(NameModel("العليم","","All-Knower","19.Al-`Alim"))
    arrayList.add(NameModel("القابض","","The Restrainer","20.Al-Qabid"))
    arrayList.add(NameModel("الباسط","","Generous Provider","21.Al-Basit"))
    arrayList.add(NameModel("الخافض","","The Abaser","22.Al-Khafid"))
    arrayList.add(NameModel("الرافع","","The Exalter","23.Ar-Rafi"))
    arrayList.add(NameModel("المقيت","","Feeder","24.Al-Muqit"))
    arrayList.add(NameModel("المذل","","The Giver of Dishonor","25.Al-Mudhill"))
    arrayList.add(NameModel("السميع","","The Hearing","26.As-Sami"))
    arrayList.add(NameModel("البصير","","The All-Seeing","27.Al-Basir" ))
    arrayList.add(NameModel("الحكم","","Arbitrator","28.Al-Hakam"))
    arrayList.add(NameModel("العدل","","The Just","29.Al-`Adl"))
    arrayList.add(NameModel("اللطيف","","The Gentle","30.Al-Latif"))
    arrayList.add(NameModel("الكبير","","Most Great","31.Al-Kabir"))
    arrayList.add(NameModel("الحليم","","The Forbearing","32.Al-Halim" ))
    arrayList.add(NameModel("العظيم","","Most Supreme","33.Al-Azim"))
    arrayList.add(NameModel("الغفور","","The Ever-Forgiving","34.Al-Ghafur"))
    arrayList.add(NameModel("الشكور","","The Grateful","35.Ash-Shakur"))
    arrayList.add(NameModel("العلي","","Most High","36.Al-Ali"))
    arrayList.add(NameModel("الخبير","","The All-Aware","37.Al-Khabir"))
    arrayList.add(NameModel("الحفيظ","","The Preserver","38.Al-Hafiz"))
    arrayList.add(NameModel("المعز","","The Giver of Honor","39.Al-Mu'izz"))
    arrayList.add(NameModel("الحسيب","","The Bringer of Judgment","40.Al-Hasib"))
    arrayList.add(NameModel("الجليل","","The Majestic","41.Al-Jalil"))
    arrayList.add(NameModel("الكريم","","Generous","42.Al-Karim"))
    arrayList.add(NameModel("الرقيب","","Observer","43.Ar-Raqib"))
    arrayList.add(NameModel("المجيب","","The Responsive","44.Al-Mujib"))
    arrayList.add(NameModel("الواسع"," ","All-Embracing","45.Al-Wasi"))
    arrayList.add(NameModel("الحكيم"," ","The Wise","46.Al-Hakim"))
    arrayList.add(NameModel("الودود","","The Affectionate","47.Al-Wadud"))
    arrayList.add(NameModel("المجيد","","The All-Glorious","48.Al-Majid"))
    arrayList.add(NameModel("الباعث","","Awakener","49.Al-Ba'ith"))
    arrayList.add(NameModel("الشهيد","","The Witness","50.Ash-Shahid"))
    arrayList.add(NameModel("الحق","","The Truth","51.Al-Haqq"))
    arrayList.add(NameModel("الوكيل","","The Advocate","52.Al-Wakil"))
    arrayList.add(NameModel("القوى","","The Strong","53.Al-Qawiyy"))
    arrayList.add(NameModel("المتين","","The Firm","54.Al-Matin"))
    arrayList.add(NameModel("الولى","","Helper ","55.Al-Waliyy"))
    arrayList.add(NameModel("الحميد","","The All Praiseworthy","56.Al-Hamid"))
    arrayList.add(NameModel("المحصى"," ","The Accounter","57.Al-Muhsi"))
    arrayList.add(NameModel("المبدئ"," ","The Producer","58.Al-Mubdi'"))
    arrayList.add(NameModel("المعيد"," ","The Restorer","59.Al-Mu'id"))
    arrayList.add(NameModel("المحيى"," ","The Giver of Life","60.Al-Muhyi"))
    // The first argument is written with Unicode escapes, not literal characters. Kotlin turns
    // both forms into an ordinary String at compile time, so the adapter cannot tell them apart.
    arrayList.add(NameModel("\u0627\u0644\u0645\u0645\u064a\u062a","","The Bringer of Death","61.Al-Mumit"))
    arrayList.add(NameModel("الحي","","The Living","62.Al-Hayy"))
    arrayList.add(NameModel("القيوم","","The Independent","63.Al-Qayyum"))
    arrayList.add(NameModel("الواجد","","The Perceiver","64.Al-Wajid"))
    arrayList.add(NameModel("الماجد","","The Illustrious","65.Al-Majid"))
    arrayList.add(NameModel("الواحد"," ","The Single","66.Al-Wahid"))
    arrayList.add(NameModel("ٱلْأَحَد","","The Unique","67.Al-Ahad"))
    arrayList.add(NameModel("الصمد","","The Eternal","68.As-Samad"))
    arrayList.add(NameModel("القادر"," ","The All-Powerful","69.Al-Qadir"))
    arrayList.add(NameModel("المقتدر","","The Determiner","70.Al-Muqtadir"))
    arrayList.add(NameModel("المقدم"," ","The Expediter","71.Al-Muqaddim"))
    arrayList.add(NameModel("المؤخر","","The Delayer","72.Al-Mu'akhkhir"))
    arrayList.add(NameModel("الأول","","The First","73.Al-Awwal"))
    arrayList.add(NameModel("الأخر","","The Last","74.Al-Akhir"))
    arrayList.add(NameModel("الظاهر","","The Manifest","75.Az-Zahir"))
    arrayList.add(NameModel("الباطن","","The Hidden","76.Al-Batin"))
    arrayList.add(NameModel("الوالي","","The Patron","77.Al-Wali"))
    arrayList.add(NameModel("المتعالي","","The Most High","78.Al-Muta'ali"))
    arrayList.add(NameModel("البر","","The Good","79.Al-Barr"))
    arrayList.add(NameModel("التواب","","The Ever-Returning","80.At-Tawwab"))
    arrayList.add(NameModel("المنتقم","","The Avenger","81.Al-Muntaqim"))
    arrayList.add(NameModel("العفو"," ","The Pardoner","82.Al-'Afuww"))
    arrayList.add(NameModel("الرؤوف","","The Kind","83.Ar-Ra'uf"))
    // The first field can hold more than one word, so whatever shows it must allow longer text
    // than a single name.
    arrayList.add(NameModel("مالك الملك"," ","The Owner of all Sovereignty","84.Malik-al-Mulk"))
    arrayList.add(NameModel(" الجلال والإكرام"," ","Lord of Majesty and Honour","85.Dhu-al-Jalal wa-al-Ikram"))
    arrayList.add(NameModel("المقسط","","The Equitable","86.Al-Muqsit"))
    arrayList.add(NameModel("الجامع","","The Gatherer","87.Al-Jami'"))
    arrayList.add(NameModel("الغني","","The Rich","88.Al-Ghani"))
    arrayList.add(NameModel("المغني","","The Enricher","89.Al-Mughni"))
    arrayList.add(NameModel("المانع","","The Defender","90.Al-Mani'"))
    arrayList.add(NameModel("الضار","","The Afflictor","91.Ad-Darr"))
    arrayList.add(NameModel("النافع","","The Source of Good","92.An-Nafi'"))
    arrayList.add(NameModel("النور","","The Light","93.An-Nur"))
    arrayList.add(NameModel("الهادي","","The Guide","94.Al-Hadi"))
    arrayList.add(NameModel("البديع","","The Beautiful","95.Al-Badi"))
    arrayList.add(NameModel("الباقي","","The Everlasting","96.Al-Baqi"))
    arrayList.add(NameModel("الوارث"," ","The Heir","97.Al-Warith"))
    arrayList.add(NameModel("الرشيد","","The Guide to the Right Path","98.Ar-Rashid"))
    arrayList.add(NameModel("الصبور","","The Patient","99.As-Sabur"))

   // This closing entry fills only its first field and leaves the other three empty. It lands at
   // position 100, making 101 rows in total: 1 unnumbered, 99 numbered, and this one.
   arrayList.add(NameModel("Thank you for using our app","","",""))



}

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment fragment_allah_name1.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            fragment_allah_name1().apply {
                // The bundle is stored with the fragment and handed back when the system rebuilds
                // it. This is why onCreate reads the values from arguments and not from fields set
                // here.
                arguments = Bundle().apply {
                    // The keys must match the ones onCreate reads. Otherwise getString returns
                    // null and the fields stay unset.
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
