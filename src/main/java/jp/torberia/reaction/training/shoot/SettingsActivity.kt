/*
 * Shows a settings screen where the player edits a stored user name and sees up to three entries
 * from the end of today's and all-time score lists. On create, it first prunes today's list to
 * entries dated MyApplication.instance.ntpTime, and then fills the score labels. Saving a name
 * passes through the button's empty check, then a one-minute limit measured with the NTP clock,
 * then writes the name locally and to any Firestore score documents whose ids were stored earlier.
 * The name, save time, score lists and document ids are all kept through the SharedPreferences
 * helpers in Util.
 */
package jp.torberia.reaction.training.shoot

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.firestore.FirebaseFirestore
import jp.torberia.reaction.training.shoot.databinding.ActivitySettingBinding

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdmobSettings(this, null, binding.adViewContainer).checkGdpr()

        val userName = getUserName(this)

        binding.userNameEdit.setText(userName)
        binding.saveNameBtn.setOnClickListener {
            hideKeyboard()
            // An empty field is refilled with the stored name instead of saving, so an empty name
            // is never passed to saveName.
            if (binding.userNameEdit.text.isEmpty()) {
                binding.userNameEdit.setText(getUserName(this))
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            saveName()
        }
        // Only key release triggers this, so one Enter press saves once, through the save
        // button and its empty-name check; returning true consumes the key.
        binding.userNameEdit.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                binding.saveNameBtn.performClick()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // Pruning must run before getTodayScoreList below, so the labels show only entries whose
        // date matches the current ntpTime value.
        setInitToday()

        val todayScoreData = getTodayScoreList(this)
        // Labels are filled from the end of the list backwards: with four stored scores [a, b, c,
        // d], todayScore1 shows d, todayScore2 shows c and todayScore3 shows b, while labels
        // beyond the list size keep their layout text.
        if (todayScoreData.size >= 1) {
            binding.todayScore1.text = todayScoreData[todayScoreData.size - 1].score.toString()
            if (todayScoreData.size >= 2) {
                binding.todayScore2.text = todayScoreData[todayScoreData.size - 2].score.toString()
                if (todayScoreData.size >= 3) {
                    binding.todayScore3.text =
                        todayScoreData[todayScoreData.size - 3].score.toString()
                }
            }
        }
        // This uses the same backward fill for the all-time list, so the order shown is whatever
        // order setAllScoreList stored.
        val allScoreData = getAllScoreList(this)
        if (allScoreData.size >= 1) {
            binding.topScore1.text = allScoreData[allScoreData.size - 1].score.toString()
            if (allScoreData.size >= 2) {
                binding.topScore2.text = allScoreData[allScoreData.size - 2].score.toString()
                if (allScoreData.size >= 3) {
                    binding.topScore3.text = allScoreData[allScoreData.size - 3].score.toString()
                }
            }
        }
    }

    /**
     * Allows at most one save per 60 seconds of NTP time. For example, a last save at 1,000,000 ms
     * and a current time of 1,030,000 ms give 30 s, so the save is rejected. The stored default of
     * 0 lets the first save pass. A rejection leaves the stored time unchanged, while an accepted
     * save records the new time before the name is written.
     */
    private fun saveName() {
        
        val today = MyApplication.instance.kronosClock.getCurrentNtpTimeMs()
        val saveTime = getSaveNameTime(this)
        // When the NTP clock has no reading, nothing is saved and no timestamp is recorded.
        if (today == null) {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            return
        }
        val countTime = today - saveTime
        if (countTime / 1000 < 60) {
            Toast.makeText(this, "error, wait 1min", Toast.LENGTH_SHORT).show()
            return
        } else {
            setSaveNameTime(this, today)
        }
        setUserName(this, binding.userNameEdit.text.toString())
        setServerName(binding.userNameEdit.text.toString())
    }


    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Updates only the name field of the today and month documents whose ids were saved locally.
     * An empty id, which also comes from unparsable stored JSON, skips that collection. The two
     * updates run asynchronously and independently of each other, and only the today update
     * reports its outcome with a toast.
     */
    private fun setServerName(newName: String) {

        val fireStoreDataToday = getFireStoreDataToday(this)
        if (fireStoreDataToday.documentId.isNotEmpty()) {
            val firestore = FirebaseFirestore.getInstance()
            firestore.collection("TodayScore")
                .document(fireStoreDataToday.documentId)
                .update("name", newName)
                .addOnSuccessListener {
                    // 成功時の処理
                    Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show()
                }
                .addOnFailureListener { e ->
                    // エラー時の処理
                    Log.d("TEST", e.toString())
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                }
        }

        val fireStoreDataMonth = getFireStoreDataMonth(this)
        if (fireStoreDataMonth.documentId.isNotEmpty()) {
            val firestore = FirebaseFirestore.getInstance()
            firestore.collection("MonthScore")
                .document(fireStoreDataMonth.documentId)
                .update("name", newName)
                .addOnSuccessListener {
                    // 成功時の処理
                }
                .addOnFailureListener { e ->
                    // エラー時の処理
                    Log.d("TEST", e.toString())
                }
        }
    }

    /**
     * Rewrites today's list, keeping only entries whose date equals
     * MyApplication.instance.ntpTime, so entries stored under any other date value are dropped for
     * good.
     */
    private fun setInitToday() {
        
        val now = MyApplication.instance.ntpTime
        val list = getTodayScoreList(this)
        val newTodayScoreList = ArrayList<ScoreData>()
        for (data in list) {
            if(data.date == now){
                newTodayScoreList.add(data)
            }
        }
        setTodayScoreList(this, newTodayScoreList)
    }

}
