/*
 * Checks the stored-data helpers. Each of the four stored keys reads as empty when it is absent or
 * is not JSON of the expected shape, and the day key formats local time as yyyyMMdd.
 */
package jp.torberia.reaction.training.shoot

import android.content.Context
import java.util.Calendar
import jp.torberia.reaction.training.shoot.Robot.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    @Test
    fun unreadableOrMissingStoredDataReadsAsEmpty() {
        assertTrue(getTodayScoreList(app).isEmpty())
        assertEquals("", getFireStoreDataToday(app).documentId)
        // "[]" is valid JSON but an array rather than an object, so it tests a wrong shape rather
        // than broken syntax.
        app.getSharedPreferences("dataStore", Context.MODE_PRIVATE).edit()
            .putString("TodayScoreDataList", "{broken").putString("AllScoreDataList", "[1,")
            .putString("FireStoreDataToday", "[]").putString("FireStoreDataMonth", "{x").commit()
        assertTrue(getTodayScoreList(app).isEmpty())
        assertTrue(getAllScoreList(app).isEmpty())
        assertEquals(FireStoreData("", 0, ""), getFireStoreDataToday(app))
        assertEquals(FireStoreData("", 0, ""), getFireStoreDataMonth(app))
    }

    @Test
    fun dayKeyIsTheLocalDateAsEightDigits() {
        // 23:59 on 5 March still gives "20240305", so the key follows the local calendar day. The
        // seconds keep their current value, which stays within that minute.
        val time = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 23, 59) }.timeInMillis
        assertEquals("20240305", convertLongToTime(time))
    }
}
