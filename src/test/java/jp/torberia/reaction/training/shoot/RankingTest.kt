/*
 * Exercises the ranking screen. It seeds TodayScore and MonthScore documents in Firestore, opens
 * the screen through the main screen's ranking button and reads each row back as a "rank name
 * score" string. The assertions expect entries dated outside today or this month to be left out,
 * rows sorted from the highest score, and the user's own rank and score shown apart from the list.
 * The month tab swaps the visible list and those own-row figures, and the day tab swaps them back.
 */
package jp.torberia.reaction.training.shoot

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import jp.torberia.reaction.training.shoot.Robot.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankingTest {
    private fun add(collection: String, name: String, date: String, uuid: String, score: Long) {
        FirebaseFirestore.getInstance().collection(collection)
            .add(hashMapOf("name" to name, "date" to date, "uuid" to uuid, "score" to score))
    }

    /**
     * Reads only the first count attached row views, so count must not exceed the rows laid out.
     */
    private fun rows(list: RecyclerView, count: Int) = (0 until count).map { i ->
        val row = list.getChildAt(i)
        listOf(R.id.rankText, R.id.nameText, R.id.scoreText)
            .joinToString(" ") { row.findViewById<TextView>(it).text }
    }

    @Test
    fun rankingListsTodayAndThisMonthSortedAndRankedWithTheUsersOwnRow() {
        val main = Robot.launchMain()
        val me = getUserID(app)
        // Dates come from the app's NTP clock so the seeded entries carry the same key the screen
        // uses. The month key is the first six characters: "20240305" gives "202403".
        val today = MyApplication.instance.ntpTime
        val month = today.substring(0, 6)
        add("TodayScore", "Ann", today, "ann", 9001)
        add("TodayScore", "Me", today, me, 9002)
        add("TodayScore", "Bob", today, "bob", 9003)
        // The old-dated entries outscore every other one, so their absence from the lists shows a
        // date filter and not a cut by score.
        add("TodayScore", "Old", "20000101", "old", 9999)
        add("MonthScore", "Ann", month, "ann", 9500)
        add("MonthScore", "Me", month, me, 9400)
        add("MonthScore", "Old", "200001", "old", 9999)

        val ranking = Robot.open<RankingActivity>(main, R.id.ranking)
        val todayList = ranking.findViewById<RecyclerView>(R.id.todayRecyclerView)
        val monthList = ranking.findViewById<RecyclerView>(R.id.monthRecyclerView)
        val myRank = ranking.findViewById<TextView>(R.id.myRank)
        val myScore = ranking.findViewById<TextView>(R.id.myScore)
        assertEquals(listOf("1 Bob 9003", "2 Me 9002", "3 Ann 9001"), rows(todayList, 3))
        // "Me", with 9002, is second of today's three, so the own-row fields read rank 2 and score
        // 9002.
        assertEquals("2 9002", "${myRank.text} ${myScore.text}")
        assertEquals(getUserName(app), ranking.findViewById<TextView>(R.id.myName).text.toString())
        assertEquals(1, ranking.findViewById<FrameLayout>(R.id.adViewContainer).childCount)

        ranking.findViewById<View>(R.id.monthText).performClick()
        // Runs pending main-thread work so the month list has laid out its rows before they are
        // read.
        Robot.idle()
        assertEquals(View.GONE, todayList.visibility)
        assertEquals(View.VISIBLE, monthList.visibility)
        assertEquals(listOf("1 Ann 9500", "2 Me 9400"), rows(monthList, 2))
        assertEquals("2 9400", "${myRank.text} ${myScore.text}")

        ranking.findViewById<View>(R.id.todayText).performClick()
        assertEquals(View.VISIBLE, todayList.visibility)
        assertEquals("2 9002", "${myRank.text} ${myScore.text}")
    }
}
