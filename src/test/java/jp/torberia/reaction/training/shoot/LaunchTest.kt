/*
 * Checks that the first launch of the main screen creates a user whose id is a lowercase UUID,
 * derives a name from it and empties both cached Firestore document ids, and that a later launch
 * keeps the user and the cache.
 */
package jp.torberia.reaction.training.shoot

import jp.torberia.reaction.training.shoot.Robot.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun firstLaunchStoresUserClearsCachedDocumentsOnce() {
        setFireStoreDataToday(app, FireStoreData("old-today", 10, "20240101"))
        setFireStoreDataMonth(app, FireStoreData("old-month", 10, "202401"))
        Robot.launchMain()

        val id = getUserID(app)
        assertTrue(id.matches(Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")))
        // The name is "User-" plus the id's first five characters, so an id starting "3fa85f64-…"
        // gives "User-3fa85".
        assertEquals("User-" + id.substring(0, 5), getUserName(app))
        assertEquals("", getFireStoreDataToday(app).documentId)
        assertEquals("", getFireStoreDataMonth(app).documentId)

        // A later launch keeps the user and the cached ids.
        setFireStoreDataToday(app, FireStoreData("today", 10, "20240101"))
        Robot.launchMain()
        assertEquals(id, getUserID(app))
        assertEquals("today", getFireStoreDataToday(app).documentId)
    }
}
