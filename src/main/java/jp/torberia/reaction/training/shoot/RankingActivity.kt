/*
 * Shows two leaderboards, one for the current day and one for the current month, each loaded once
 * from a Firestore collection filtered by a date key taken from MyApplication.instance.ntpTime.
 * onCreate attaches both lists to their RecyclerViews, then starts both queries. Each success
 * callback sorts its rows by score, numbers them, and records the rank and score of the entry
 * whose uuid matches this user. The rank and score header texts are shared by both tabs, so a
 * callback fills them when its list is showing, and otherwise the tab click does.
 */
package jp.torberia.reaction.training.shoot

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import jp.torberia.reaction.training.shoot.databinding.ActivityRankingBinding

class RankingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRankingBinding

    /**
     * The same list instances are handed to the adapters in setRecyclerView, so rows added by the
     * query callbacks are what the adapters show.
     */
    private var todayArray: ArrayList<ListElement> = arrayListOf()
    private var monthArray: ArrayList<ListElement> = arrayListOf()

    private val todayAdapter = ItemListAdapter()
    private val monthAdapter = ItemListAdapter()

    private var myUuid = ""
    /**
     * The rank and score texts stay at this placeholder until the user's uuid turns up in the
     * matching query result, and the tab clicks show them as they are.
     */
    private var myTodayRank = "- - -"
    private var myTodayScore = "- - -"
    private var myMonthRank = "- - -"
    private var myMonthScore = "- - -"

    private var thisDate = ""

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ranking)

        binding = ActivityRankingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdmobSettings(this, null, binding.adViewContainer).checkGdpr()

        myUuid = getUserID(this)
        thisDate = MyApplication.instance.ntpTime

        // Runs before the queries so that both adapters are attached and the month list is hidden
        // by the time a callback checks visibility.
        setRecyclerView()
        getRankingToday()
        getRankingMonth()

        // A click on the day tab shows the day list and copies the stored day rank and score into
        // the shared header; the month tab mirrors this.
        binding.todayText.setOnClickListener {
            binding.todayRecyclerView.visibility = VISIBLE
            binding.monthRecyclerView.visibility = GONE
            binding.myRank.text = myTodayRank
            binding.myScore.text = myTodayScore
            binding.monthText.setTextColor(Color.parseColor("#000000"))
            binding.monthText.setBackgroundResource(R.color.white)
            binding.todayText.setTextColor(Color.parseColor("#FFFFFF"))
            binding.todayText.setBackgroundResource(R.color.app_color)
        }
        binding.monthText.setOnClickListener {
            binding.todayRecyclerView.visibility = GONE
            binding.monthRecyclerView.visibility = VISIBLE
            binding.myRank.text = myMonthRank
            binding.myScore.text = myMonthScore
            binding.todayText.setTextColor(Color.parseColor("#000000"))
            binding.todayText.setBackgroundResource(R.color.white)
            binding.monthText.setTextColor(Color.parseColor("#FFFFFF"))
            binding.monthText.setBackgroundResource(R.color.app_color)
        }

        binding.myName.text = getUserName(this)
    }

    private fun getRankingToday() {
        val db = FirebaseFirestore.getInstance()
        val ntpTime = MyApplication.instance.ntpTime

        // Matches only documents whose date equals the full ntpTime string.
        val docRef = db.collection("TodayScore").whereEqualTo("date", ntpTime)
        docRef.get()
            .addOnSuccessListener { documents ->
                for (document in documents) {
                    val data = document.data
                    // Each of the four fields must exist with this type, or the cast throws inside
                    // the listener.
                    val name = data["name"] as String
                    val score = data["score"] as Long
                    val date = data["date"] as String
                    val uuid = data["uuid"] as String
                    // The rank argument is a placeholder that the loop below overwrites.
                    todayArray.add(ListElement("1", name, score, uuid))
                }

                //score base sort
                if (todayArray.size > 1) {
                    todayArray.sortByDescending { it.score }
                }

                //rank set
                var rankNum = 1
                // Ranks follow list order and are never shared: scores 90, 90, 70 get ranks 1, 2,
                // 3, and the stable sort keeps equal scores in query order.
                for (u in todayArray) {
                    u.rank = rankNum.toString()
                    if (myUuid == u.uuid) {
                        myTodayRank = rankNum.toString()
                        myTodayScore = u.score.toString()
                        // The header is written only while this list is showing; otherwise the day
                        // tab click fills it later.
                        if (binding.todayRecyclerView.visibility == VISIBLE) {
                            binding.myRank.text = myTodayRank
                            binding.myScore.text = myTodayScore
                        }
                    }
                    rankNum++
                }

                todayAdapter.listItems = todayArray
                binding.todayRecyclerView.adapter?.notifyDataSetChanged()

            }
            .addOnFailureListener { exception ->
                Log.d("TEST", "$exception")
            }
    }

    private fun getRankingMonth() {
        val db = FirebaseFirestore.getInstance()
        // Month documents are keyed by the first six characters of ntpTime, so a shorter string
        // throws here.
        val month = MyApplication.instance.ntpTime.substring(0, 6)

        val docRef = db.collection("MonthScore").whereEqualTo("date", month)
        docRef.get()
            .addOnSuccessListener { documents ->
                for (document in documents) {
                    val data = document.data
                    val name = data["name"] as String
                    val score = data["score"] as Long
                    val date = data["date"] as String
                    val uuid = data["uuid"] as String
                    monthArray.add(ListElement("0", name, score, uuid))
                }

                //score base sort
                if (monthArray.size > 1) {
                    monthArray.sortByDescending { it.score }
                }

                //rank set
                var rankNum = 1
                for (u in monthArray) {
                    u.rank = rankNum.toString()
                    if (myUuid == u.uuid) {
                        myMonthRank = rankNum.toString()
                        myMonthScore = u.score.toString()
                        if (binding.monthRecyclerView.visibility == VISIBLE) {
                            binding.myRank.text = myMonthRank
                            binding.myScore.text = myMonthScore
                        }
                    }
                    rankNum++
                }

                monthAdapter.listItems = monthArray
                binding.monthRecyclerView.adapter?.notifyDataSetChanged()

            }
            .addOnFailureListener { exception ->
                Log.d("TEST", "$exception")
            }
    }

    /**
     * Hooks each RecyclerView to its adapter with a vertical LinearLayoutManager and starts on the
     * day tab.
     */
    private fun setRecyclerView() {
        val todayLayoutManager = LinearLayoutManager(this)
        todayAdapter.listItems = todayArray
        binding.todayRecyclerView.layoutManager = todayLayoutManager
        binding.todayRecyclerView.adapter = todayAdapter

        val monthLayoutManager = LinearLayoutManager(this)
        monthAdapter.listItems = monthArray
        binding.monthRecyclerView.layoutManager = monthLayoutManager
        binding.monthRecyclerView.adapter = monthAdapter

        binding.todayRecyclerView.visibility = VISIBLE
        binding.monthRecyclerView.visibility = GONE
    }
}
