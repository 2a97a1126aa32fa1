/*
 * Provides top-level helpers: a dp-to-pixel conversion, a date formatter, and getter/setter pairs
 * over one private SharedPreferences file named dataStore. Simple values are stored directly,
 * while FireStoreData records and ScoreData lists are stored as Gson JSON strings and parsed back
 * on read. Writes use apply, so they are queued asynchronously rather than committed before
 * returning. Readers fall back to defaults, such as zero, empty strings, a placeholder record or
 * an empty list, when a key is missing or its JSON cannot be parsed.
 */
package jp.torberia.reaction.training.shoot

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Log
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Multiplies by the display density; at a density of 2.0, 16 dp gives 32 px.
 */
fun convertDp2Px(dp: Float, resources: Resources): Float {
    val metrics = resources.displayMetrics
    return dp * metrics.density
}



/**
 * Defaults to true until setClearData has run, and none of these helpers sets it back to true.
 */
fun getClearData(context: Context): Boolean {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    return pref.getBoolean("clearData", true)
}
fun setClearData(context: Context) {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val edit = pref.edit()
    edit.putBoolean("clearData", false)
    edit.apply()
}

/**
 * Writes empty strings under both document keys, so the stored values no longer hold any
 * document's JSON.
 */
fun setClearFireStoreData(context: Context) {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val edit = pref.edit()
    edit.putString("FireStoreDataToday", "")
    edit.putString("FireStoreDataMonth", "")
    edit.apply()
}


fun setShowAdCount(context: Context, count: Int) {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val edit = pref.edit()
    edit.putInt("ShowAdCount", count)
    edit.apply()
}
/**
 * Returns 0 when no count has been stored.
 */
fun getShowAdCount(context: Context): Int {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    return pref.getInt("ShowAdCount", 0)
}



fun setUserID(context: Context, userID: String) {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val edit = pref.edit()
    edit.putString("UserID", userID)
    edit.apply()
}
/**
 * Returns an empty string when no ID has been stored.
 */
fun getUserID(context: Context): String {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    return pref.getString("UserID", "").toString()
}

fun setUserName(context: Context, userName: String) {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val edit = pref.edit()
    edit.putString("UserName", userName)
    edit.apply()
}
fun getUserName(context: Context): String {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    return pref.getString("UserName", "").toString()
}



/**
 * Stores the record as Gson JSON under FireStoreDataToday, the same key that getFireStoreDataToday
 * reads back.
 */
fun setFireStoreDataToday(context: Context, item: FireStoreData) {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val edit = pref.edit()
    val itemJson = Gson().toJson(item)
    edit.putString("FireStoreDataToday", itemJson)
    edit.apply()
}
/**
 * Any parse exception is logged and replaced by FireStoreData("", 0, ""), whose empty documentId
 * makes SettingsActivity skip the Firestore update.
 */
fun getFireStoreDataToday(context: Context): FireStoreData {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val json = pref.getString("FireStoreDataToday", "")
    try {
        return Gson().fromJson(json, FireStoreData::class.java)
    } catch (e: Exception) {
        Log.d("TEST", e.toString())
        return FireStoreData("", 0, "")
    }
}


fun setFireStoreDataMonth(context: Context, item: FireStoreData) {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val edit = pref.edit()
    val itemJson = Gson().toJson(item)
    edit.putString("FireStoreDataMonth", itemJson)
    edit.apply()
}
/**
 * Mirrors the today reader for the FireStoreDataMonth key, with the same placeholder on a parse
 * failure.
 */
fun getFireStoreDataMonth(context: Context): FireStoreData {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val json = pref.getString("FireStoreDataMonth", "")
    try {
        return Gson().fromJson(json, FireStoreData::class.java)
    } catch (e: Exception) {
        Log.d("TEST", e.toString())
        return FireStoreData("", 0, "")
    }
}


/**
 * Replaces the whole list and keeps the order given, which matters because SettingsActivity reads
 * its labels from the end.
 */
fun setTodayScoreList(context: Context, items: ArrayList<ScoreData>) {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val edit = pref.edit()
    val itemJson = Gson().toJson(items)
    edit.putString("TodayScoreDataList", itemJson)
    edit.apply()
}
/**
 * A missing key yields an empty JSON string, which Gson parses to null. The exception raised when
 * asList is called on that null is caught along with any parse error, so the caller gets an empty
 * list. Each entry is rebuilt as a new ScoreData(score, date).
 */
fun getTodayScoreList(context: Context): ArrayList<ScoreData> {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val json = pref.getString("TodayScoreDataList", "")
    val returnList = ArrayList<ScoreData>()
    try {
        val list = Gson().fromJson(json, Array<ScoreData>::class.java)
        for (data in list.asList()) {
            returnList.add(ScoreData(data.score, data.date))
        }
    } catch (e: Exception) {
        Log.d("TEST", e.toString())
    }
    return returnList
}


/**
 * Uses the same JSON storage as the today list, under the AllScoreDataList key.
 */
fun setAllScoreList(context: Context, items: ArrayList<ScoreData>) {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val edit = pref.edit()
    val itemJson = Gson().toJson(items)
    edit.putString("AllScoreDataList", itemJson)
    edit.apply()
}
/**
 * Has the same empty-list fallback on a missing key or a parse failure as getTodayScoreList.
 */
fun getAllScoreList(context: Context): ArrayList<ScoreData> {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val json = pref.getString("AllScoreDataList", "")
    val returnList = ArrayList<ScoreData>()
    try {
        val list = Gson().fromJson(json, Array<ScoreData>::class.java)
        for (data in list.asList()) {
            returnList.add(ScoreData(data.score, data.date))
        }
    } catch (e: Exception) {
        Log.d("TEST", e.toString())
    }
    return returnList
}




fun setSaveNameTime(context: Context, time: Long) {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    val edit = pref.edit()
    edit.putLong("SaveNameTime", time)
    edit.apply()
}
/**
 * Returns 0 before any save, which lets the first name save in SettingsActivity pass the
 * one-minute check.
 */
fun getSaveNameTime(context: Context): Long {
    val pref: SharedPreferences = context.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
    return pref.getLong("SaveNameTime", 0)
}


/**
 * Formats epoch milliseconds as an eight-digit year-month-day string, using the device's default
 * time zone.
 */
fun convertLongToTime(time: Long): String {
    val date = Date(time)
    val format = SimpleDateFormat("yyyyMMdd")
    return format.format(date)
}
