/*
 * Runs a 30-second tap game: pressing start places the target at random inside the main frame and
 * starts a once-per-second countdown, each target tap adds 2 points and moves the target, and each
 * tap on the frame subtracts 1 while the score is above zero. When the countdown reaches zero, the
 * result panel shows a letter rank. saveScore then keeps the three best scores locally for today
 * and for all time, and writes a new today or month best to the Firestore collections TodayScore
 * and MonthScore. The document ids, dates and best scores cached in fields are loaded at creation
 * and changed only in the success callbacks of those writes.
 */
package jp.torberia.reaction.training.shoot

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import jp.torberia.reaction.training.shoot.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Length of one round in timer ticks; the timer ticks once per second, so a round lasts 30
     * seconds.
     */
    private val constDefaultTimer = 30
    private var timerCount = constDefaultTimer
    private var gScore: Long = 0

    private var circleWidth: Float = 0.0f

    private var timer: Timer? = null
    /**
     * Touches score only while isStart is true and isEnd is false; isEnd turns true when the
     * countdown reaches zero.
     */
    private var isStart: Boolean = false
    private var isEnd: Boolean = false
    private var hitCount: Int = 0
    private var missCount: Int = 0

    private var targetView: View? = null

    private var todayScoreList: ArrayList<ScoreData> = arrayListOf()
    private var allScoreList: ArrayList<ScoreData> = arrayListOf()
    /**
     * Compared whole against ntpTime in saveScore to decide whether today's Firestore document is
     * from another day.
     */
    private var saveDateToday: String = ""
    private var saveDateMonth: String = ""
    private var todayMaxScore: Long = 0
    private var monthMaxScore: Long = 0
    /**
     * Empty makes the save helpers create a new document with add; otherwise they overwrite this
     * document with set.
     */
    private var documentIdToday: String = ""
    private var documentIdMonth: String = ""
    private var mActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        //バインドセットアップ
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        AdmobSettings(this, binding.gdprBtn, binding.adViewContainer).checkGdpr()

        appInitSetting()

        // Subtracted from the frame size in setViewRandom, so the random margins stay this far
        // from the right and bottom edges.
        circleWidth = convertDp2Px(50.0f, resources)

        targetView = binding.target

        // Runs before the lists and cached Firestore values are read, so those reads see the state
        // after any clear.
        clearData()
        todayScoreList = getTodayScoreList(this)
        allScoreList = getAllScoreList(this)
        getFirestoreParam()
        bindOnClick()
    }

    private fun clearData() {
        // Does nothing unless the stored flag read by getClearData is set; when it is, the
        // Firestore data is cleared before setClearData runs.
        if (!getClearData(this)) return

        setClearFireStoreData(this)
        setClearData(this)
    }

    private fun getFirestoreParam() {
        // Fills the cached id, date and best score for both boards; saveScore compares against
        // these to decide whether to write.
        getFireStoreDataToday(this).also {
            documentIdToday = it.documentId
            saveDateToday = it.date
            todayMaxScore = it.score
        }
        getFireStoreDataMonth(this).also {
            documentIdMonth = it.documentId
            saveDateMonth = it.date
            monthMaxScore = it.score
        }
    }

    //ユーザーIDが未設定の場合のみ実行
    private fun appInitSetting() {
        val id = getUserID(this)
        // Runs only when no id is stored; the display name is "User-" plus the first five
        // characters of the new UUID.
        if (id.isEmpty()) {
            UUID.randomUUID().toString().also {
                setUserID(this, it)
                val name = "User-" + it.substring(0, 5)
                setUserName(this, name)
            }
        }
    }

    /**
     * クリックリスナ
     */
    private fun bindOnClick() {
        binding.ranking.setOnClickListener {
            val intent = Intent(applicationContext, RankingActivity::class.java)
            mActivity.startActivity(intent)
        }

        binding.setting.setOnClickListener {
            val intent = Intent(applicationContext, SettingsActivity::class.java)
            mActivity.startActivity(intent)
        }

        binding.mainFrame.setOnTouchListener { _, motionEvent ->
            if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                // The gScore > 0 guard keeps the score from going negative: at 0 a tap is neither
                // counted as a miss nor subtracted.
                if (gScore > 0 && isStart && !isEnd) {
                    missCount++
                    gScore -= 1
                    binding.score.text = gScore.toString()
                }
            }
            true
        }

        binding.target.setOnTouchListener { _, motionEvent ->
            if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN && isStart && !isEnd) {
                setViewRandom()
                // Worked example: 5 hits and 3 misses give 5 × 2 − 3 = 7.
                gScore += 2
                hitCount++
                binding.score.text = gScore.toString()
            }
            true
        }

        binding.start.setOnClickListener {
            // The countdown ending leaves isStart true, so the first press after a finished round
            // takes the reset branch below, and a further press starts a new round.
            isEnd = false
            // A second press stops the running game, resets timer, score, hit and miss counts and
            // target position, and restores the play icon.
            if (isStart) {
                isStart = false
                timerCount = constDefaultTimer
                gScore = 0
                hitCount = 0
                missCount = 0
                binding.score.text = gScore.toString()
                binding.time.text = timerCount.toString()
                resetTargetView()
                binding.resultFrame.visibility = View.GONE
                binding.start.setBackgroundResource(R.drawable.play)
                timer?.cancel()
            } else {
                // The target is placed and timerCount reset before the timer starts, so the first
                // tick counts down from 30.
                setViewRandom()
                timerCount = constDefaultTimer
                startTimer()
                isStart = true
                binding.start.setBackgroundResource(R.drawable.restart)
            }
        }
    }

    private fun resetTargetView() {
        // The cast assumes the target's parent is a FrameLayout; zero margins with CENTER gravity
        // return it to the middle.
        val param = targetView?.layoutParams as FrameLayout.LayoutParams
        param.leftMargin = 0
        param.topMargin = 0
        param.gravity = Gravity.CENTER
        targetView?.layoutParams = param
    }

    private fun setResultText() {
        // The thresholds are strict, and each later check overrides the earlier ones: a score of
        // 130 gives C, and 131 gives B.
        var rank = "E"
        if (gScore > 80) rank = "D"
        if (gScore > 100) rank = "C"
        if (gScore > 130) rank = "B"
        if (gScore > 160) rank = "A"
        if (gScore > 200) rank = "S"
        binding.rankText.text = "Rank: $rank"
        binding.scoreText.text = "Score: $gScore"
        binding.hitText.text = "Hit: $hitCount"
        binding.missText.text = "Miss $missCount"
    }

    //ターゲットオブジェクトの位置をランダムに設定する(x,y)
    private fun setViewRandom() {
        // Worked example: with a frame 1080 px wide and circleWidth of 150 px, the left margin is
        // picked from 0 to 930 inclusive.
        val x = (binding.mainFrame.width - circleWidth).toInt()
        val y = (binding.mainFrame.height - circleWidth).toInt()

        val nextX = (0..x).random()
        val nextY = (0..y).random()

        val param = targetView?.layoutParams as FrameLayout.LayoutParams
        param.leftMargin = nextX
        param.topMargin = nextY
        param.gravity = Gravity.NO_GRAVITY

        targetView?.layoutParams = param
    }

    private fun startTimer() {
        // A new Timer is made on every start. Its task runs on a background thread, so all view
        // and state changes are posted with runOnUiThread.
        timer = Timer()
        val countDownTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    timerCount -= 1
                    binding.time.text = timerCount.toString()
                    // The end branch runs after the thirtieth tick. It cancels the timer before
                    // saving so that no further tick can save again.
                    if (timerCount <= 0) {
                        timer?.cancel()
                        binding.resultFrame.visibility = View.VISIBLE
                        setResultText()
                        saveScore()
                        // isEnd is set only after saveScore, which reads gScore, hitCount and the
                        // cached Firestore fields.
                        isEnd = true
                    }
                }
            }
        }
        timer!!.scheduleAtFixedRate(countDownTask, 1000, 1000)
    }

    private fun saveScore() {
        // The same ntpTime string dates the local entries and the Firestore documents.
        val ntpTime = MyApplication.instance.ntpTime
        var newList = arrayListOf<ScoreData>()
        // Only entries dated exactly ntpTime are kept, so entries from earlier days drop out of
        // today's list.
        getTodayScoreList(this).also { todayList ->
            for (i in todayList) {
                if (i.date == ntpTime) {
                    newList.add(i)
                }
            }
            val score = ScoreData(gScore, ntpTime)
            newList.add(score)

            // The list is sorted ascending, then trimmed from the front until three remain. For
            // example, [40, 55, 70] plus 62 becomes [40, 55, 62, 70], which is trimmed to [55, 62,
            // 70].
            if (newList.size > 1) {
                newList.sortBy {
                    it.score
                }
            }
            while (!(newList.size < 4)) newList.removeAt(0)
            setTodayScoreList(this, newList)
        }
        //全データにも保存
        getAllScoreList(this).also { allList ->
            val score = ScoreData(gScore, ntpTime)
            allList.add(score)

            if (allList.size > 1) {
                allList.sortBy {
                    it.score
                }
            }
            while (!(allList.size < 4)) allList.removeAt(0)
            setAllScoreList(this, allList)
        }

        //FireStoreに保存
        //今日の分
        if (saveDateToday != ntpTime) {
            //今日のデータがなければ
            saveFireStoreToday()
        } else {
            if (gScore > todayMaxScore) saveFireStoreToday()
        }

        // Months are compared by the first six characters of the dates. A different month writes
        // regardless of score, so the first round of a new month always replaces the old entry.
        if (saveDateMonth.isNotEmpty()) {
            //前に保存してある
            val saveMonth = saveDateMonth.substring(0, 6)
            val nowMonth = ntpTime.substring(0, 6)
            if (saveMonth == nowMonth) {
                if (gScore > monthMaxScore) saveFireStoreMonth()
            } else {
                saveFireStoreMonth()
            }
        } else {
            saveFireStoreMonth()
        }
    }

    //月間の結果保存
    private fun saveFireStoreMonth() {
        var name = getUserName(this)
        val ntpTime = MyApplication.instance.ntpTime
        val date = ntpTime.substring(0, 6)
        val uuid = getUserID(this)
        // The score is kept here: a restart before the callbacks run resets gScore.
        val score = gScore
        // Keys of the Firestore document; date holds only the first six characters of ntpTime.
        val saveData = hashMapOf(
            "name" to name,
            "date" to date,
            "uuid" to uuid,
            "score" to score
        )

        val db: FirebaseFirestore = FirebaseFirestore.getInstance()
        if (documentIdMonth.isEmpty()) {
            //ドキュメントIDがなければ新規作成保存
            db.collection("MonthScore")
                .add(saveData)
                .addOnSuccessListener { document ->
                    documentIdMonth = document.id
                    // The cache is updated only on success. After a failure the old id, date and
                    // best remain, so the next round compares against them and tries again.
                    monthMaxScore = score
                    saveDateMonth = date
                    val data = FireStoreData(documentIdMonth, monthMaxScore, date)
                    // Persisting the cache lets getFirestoreParam restore it at the next launch.
                    setFireStoreDataMonth(this, data)
                }.addOnFailureListener { e ->
                    Log.d("TEST", e.toString())
                }
        } else {
            //ドキュメントIDがあれば上書き保存
            db.collection("MonthScore")
                .document(documentIdMonth)
                .set(saveData)
                .addOnSuccessListener {
                    monthMaxScore = score
                    saveDateMonth = date
                    val data = FireStoreData(documentIdMonth, monthMaxScore, date)
                    setFireStoreDataMonth(this, data)
                }.addOnFailureListener { e ->
                    Log.d("TEST", e.toString())
                }
        }
    }

    //今日の結果保存
    private fun saveFireStoreToday() {
        val name = getUserName(this)
        val ntpTime = MyApplication.instance.ntpTime
        val uuid = getUserID(this)
        val score = gScore
        val saveData = hashMapOf(
            "name" to name,
            "date" to ntpTime,
            "uuid" to uuid,
            "score" to score
        )

        val db: FirebaseFirestore = FirebaseFirestore.getInstance()
        // Same flow as saveFireStoreMonth, but keyed by the full ntpTime instead of its first six
        // characters.
        if (documentIdToday.isEmpty()) {
            //ドキュメントIDがなければ新規作成保存
            db.collection("TodayScore")
                .add(saveData)
                .addOnSuccessListener { document ->
                    documentIdToday = document.id
                    todayMaxScore = score
                    saveDateToday = ntpTime
                    val data = FireStoreData(documentIdToday, todayMaxScore, ntpTime)
                    setFireStoreDataToday(this, data)
                }.addOnFailureListener { e ->
                    Log.d("TEST", e.toString())
                }
        } else {
            //ドキュメントIDがあれば上書き保存
            db.collection("TodayScore")
                .document(documentIdToday)
                .set(saveData)
                .addOnSuccessListener {
                    todayMaxScore = score
                    saveDateToday = ntpTime
                    val data = FireStoreData(documentIdToday, todayMaxScore, ntpTime)
                    setFireStoreDataToday(this, data)
                }.addOnFailureListener { e ->
                    Log.d("TEST", e.toString())
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so each resume advances the review counter.
        showAppReview()
    }

    override fun onDestroy() {
        // A round still running when the screen closes ends with it: its timer would otherwise
        // keep ticking, hold this activity and save a score.
        timer?.cancel()
        super.onDestroy()
    }

    //アプリのレビュー画面を表示する
    private fun showAppReview() {
        //レビュー回数を記憶する
        val dataStore = getSharedPreferences("dataStore", MODE_PRIVATE)
        // The counter rises by one per resume until it passes 50. At 20 and 50 it rises only if
        // the review request succeeds, so a failed request is retried on the next resume. Once the
        // count reaches 51, nothing more happens.
        val reviewCount = dataStore.getInt("reviewCount", 0)
        //５０回以内のみ対象
        if (reviewCount < 51) {
            //２０回目・５０回目にレビューを表示
            if (reviewCount == 20 || reviewCount == 50) {
                val manager: ReviewManager = ReviewManagerFactory.create(applicationContext)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener {
                    if (it.isSuccessful) {
                        val reviewInfo = it.result
                        // The review flow uses this activity as its host; the empty completion
                        // listener ignores the outcome.
                        val flow = manager.launchReviewFlow(mActivity, reviewInfo)
                        flow.addOnCompleteListener {
                        }
                        //回数を記録
                        dataStore.edit {
                            putInt("reviewCount", reviewCount + 1)
                        }
                    }
                }
            } else {
                dataStore.edit {
                    //回数を記録
                    putInt("reviewCount", reviewCount + 1)
                }
            }
        }
    }

}
