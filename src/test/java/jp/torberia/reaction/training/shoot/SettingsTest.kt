/*
 * Opens the settings screen with seeded local scores and Firestore documents, then checks the
 * shown scores and the rename flow. Renaming is tried three ways. An empty name through the save
 * button is refused. A valid name through the save button updates the stored name and the name in
 * both documents. A second name within the minute, sent with the Enter key, is refused. The minute
 * is judged with the NTP clock, so the test syncs that clock just before the valid rename.
 */
package jp.torberia.reaction.training.shoot

import android.view.KeyEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.firestore.FirebaseFirestore
import jp.torberia.reaction.training.shoot.Robot.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun settingsShowsTheScoresAndRenamesOncePerMinute() {
        val main = Robot.launchMain()
        val uuid = getUserID(app)
        val today = MyApplication.instance.ntpTime
        setTodayScoreList(app, arrayListOf(ScoreData(99, "20000101"), ScoreData(3, today),
            ScoreData(5, today)))
        setAllScoreList(app, arrayListOf(ScoreData(4, today), ScoreData(6, today), ScoreData(99, today)))
        val store = FirebaseFirestore.getInstance()
        val entry = hashMapOf("name" to getUserName(app), "date" to today, "uuid" to uuid, "score" to 5L)
        val day = store.collection("TodayScore").add(entry).result
        val month = store.collection("MonthScore").add(entry).result
        setFireStoreDataToday(app, FireStoreData(day.id, 5, today))
        setFireStoreDataMonth(app, FireStoreData(month.id, 5, today))

        val settings = Robot.open<SettingsActivity>(main, R.id.setting)
        fun text(id: Int) = settings.findViewById<TextView>(id).text.toString()
        // Today's column shows 5 then 3 from the highest and a dash for the empty third slot,
        // leaving out the old-dated 99. The all-time column shows 99, 6, 4 with dates ignored.
        assertEquals(listOf("5", "3", "- - -", "99", "6", "4"), listOf(R.id.todayScore1,
            R.id.todayScore2, R.id.todayScore3, R.id.topScore1, R.id.topScore2, R.id.topScore3)
            .map(::text))
        // Opening the screen also stores the day list again, without the old entry and in
        // ascending order.
        assertEquals(listOf(ScoreData(3, today), ScoreData(5, today)), getTodayScoreList(app))
        assertEquals(1, settings.findViewById<FrameLayout>(R.id.adViewContainer).childCount)

        val name = settings.findViewById<EditText>(R.id.userNameEdit)
        val oldName = getUserName(app)
        assertEquals(oldName, name.text.toString())
        name.setText("")
        Robot.tap(settings.findViewById(R.id.saveNameBtn))
        // An empty name gives an error toast and the field goes back to the stored name.
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        assertEquals(oldName, name.text.toString())

        // Robolectric's clock stands still while real time passes, and Kronos drops a sync made
        // before the two parted by a second: sync with the NTP stand-in just before renaming.
        assertTrue(MyApplication.instance.kronosClock.sync())
        // The synced clock now gives the same day key as the machine's clock, which the local SNTP
        // responder serves.
        assertEquals(convertLongToTime(System.currentTimeMillis()), MyApplication.instance.ntpTime)
        name.setText("Alice")
        Robot.tap(settings.findViewById(R.id.saveNameBtn))
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        assertEquals("Alice", getUserName(app))
        for (collection in listOf("TodayScore", "MonthScore")) {
            // Each document is found by uuid and must now hold the new name.
            val renamed = store.collection(collection).whereEqualTo("uuid", uuid).get().result.single()
            assertEquals("Alice", renamed.data["name"])
        }

        name.setText("Bob")
        name.requestFocus()
        // Enter, down then up, in the focused name field is expected to submit like the save
        // button.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            settings.window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_ENTER))
        }
        Robot.idle()
        // This rename comes within a minute of the last one, so it is refused and the stored name
        // stays "Alice".
        assertEquals("error, wait 1min", ShadowToast.getTextOfLatestToast())
        assertEquals("Alice", getUserName(app))
    }
}
