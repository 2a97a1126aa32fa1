/*
 * Checks what a finished round stores. Locally it keeps the three best scores of the day and of
 * all time. In Firestore it writes one TodayScore and one MonthScore document per user, and their
 * ids and scores are cached. Each test seeds lists or documents, plays two hits (4 points) on a
 * fresh main screen and reads everything back.
 */
package jp.torberia.reaction.training.shoot

import android.view.View
import com.google.firebase.firestore.FirebaseFirestore
import jp.torberia.reaction.training.shoot.Robot.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoresTest {
    /**
     * Finds the user's documents by the uuid field, reading the task result directly.
     */
    private fun documents(collection: String, uuid: String) = FirebaseFirestore.getInstance()
        .collection(collection).whereEqualTo("uuid", uuid).get().result.toList()

    /** Starts a round, hits the target [hits] times and waits for the result. */
    private fun playRound(main: MainActivity, hits: Int) {
        Robot.tap(main.findViewById(R.id.start))
        repeat(hits) { Robot.tap(main.findViewById(R.id.target)) }
        val result = main.findViewById<View>(R.id.resultFrame)
        assertTrue(Robot.waitFor(40) { result.visibility == View.VISIBLE })
        Robot.idle()
    }

    @Test
    fun roundKeepsTheThreeBestScoresAndWritesTodayAndMonthDocuments() {
        Robot.launchMain()
        val today = MyApplication.instance.ntpTime
        // The 50 is the highest but carries an old date. Its absence below shows the day list
        // keeps only today's entries; of 1, 7, 9 and the new 4, the 1 drops out.
        setTodayScoreList(app, arrayListOf(ScoreData(50, "20000101"), ScoreData(1, today),
            ScoreData(7, today), ScoreData(9, today)))
        // The all-time list ignores dates: the new 4 pushes out the lowest, the old-dated 3.
        setAllScoreList(app, arrayListOf(ScoreData(3, "20000101"), ScoreData(8, today),
            ScoreData(9, today)))

        playRound(Robot.launchMain(), hits = 2)

        assertEquals(listOf(ScoreData(4, today), ScoreData(7, today), ScoreData(9, today)),
            getTodayScoreList(app))
        assertEquals(listOf(ScoreData(4, today), ScoreData(8, today), ScoreData(9, today)),
            getAllScoreList(app))
        val uuid = getUserID(app)
        // single() fails unless exactly one document exists for the user, so a second write would
        // fail the test.
        val day = documents("TodayScore", uuid).single()
        assertEquals(mapOf("name" to getUserName(app), "date" to today, "uuid" to uuid, "score" to 4L),
            day.data)
        // The cached entry pairs the new document's id with the round's score and today's key.
        assertEquals(FireStoreData(day.id, 4, today), getFireStoreDataToday(app))
        val month = documents("MonthScore", uuid).single()
        // The month document carries the month key, the first six characters of today's.
        assertEquals(today.substring(0, 6), month.data["date"])
        assertEquals(4L, month.data["score"])
        assertEquals(month.id, getFireStoreDataMonth(app).documentId)
    }

    @Test
    fun serverKeepsABetterScoreOfTheSameDayAndOverwritesTheCachedDocumentInANewMonth() {
        Robot.launchMain()
        val uuid = getUserID(app)
        val today = MyApplication.instance.ntpTime
        val store = FirebaseFirestore.getInstance()
        // Today's cached document already holds 100, above the round's 4, and is expected to keep
        // it. The cached month document has an old month key and is expected to be overwritten in
        // place.
        val day = store.collection("TodayScore")
            .add(hashMapOf("name" to "n", "date" to today, "uuid" to uuid, "score" to 100L)).result
        val month = store.collection("MonthScore")
            .add(hashMapOf("name" to "n", "date" to "200001", "uuid" to uuid, "score" to 100L)).result
        setFireStoreDataToday(app, FireStoreData(day.id, 100, today))
        setFireStoreDataMonth(app, FireStoreData(month.id, 100, "200001"))

        playRound(Robot.launchMain(), hits = 2)

        assertEquals(100L, documents("TodayScore", uuid).single().data["score"])
        val monthDocument = documents("MonthScore", uuid).single()
        // The same id shows the cached month document was rewritten, not a second one added.
        assertEquals(month.id, monthDocument.id)
        assertEquals(4L, monthDocument.data["score"])
        assertEquals(today.substring(0, 6), monthDocument.data["date"])
    }
}
