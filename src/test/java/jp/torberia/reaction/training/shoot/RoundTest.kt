/*
 * Plays rounds of the main screen's game through real touches and the real-time timer, which
 * starts at 30. The assertions expect the following behaviour. A hit adds 2 points, and a miss
 * takes 1 but never goes below 0. On start the target leaves the centre and stays inside the
 * frame. The result panel appears once the time reads 0, after which touches change nothing. A
 * start tap during a round resets score, time, target and counts. Destroying the activity stops
 * the timer. Ranks follow fixed score thresholds. Rounds end by real waiting, so each test takes
 * tens of seconds.
 */
package jp.torberia.reaction.training.shoot

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoundTest {
    @Test
    fun roundScoresHitsAndMissesThenShowsTheResultAndIgnoresTouches() {
        val main = Robot.launchMain()
        val frame = main.findViewById<View>(R.id.mainFrame)
        val target = main.findViewById<View>(R.id.target)
        val score = main.findViewById<TextView>(R.id.score)
        val centered = target.left to target.top

        Robot.tap(main.findViewById(R.id.start))
        Robot.idle()
        assertNotEquals(centered, target.left to target.top)
        // The moved target must lie wholly within the frame on both axes.
        assertTrue(target.left >= 0 && target.right <= frame.width)
        assertTrue(target.top >= 0 && target.bottom <= frame.height)

        Robot.tap(frame, 1f, 1f)
        assertEquals("0", score.text.toString()) // a miss at 0 takes nothing
        Robot.tap(target)
        Robot.tap(target)
        Robot.tap(target)
        // Three hits from 0 give 6, so each hit is worth 2.
        assertEquals("6", score.text.toString())
        Robot.tap(frame, 1f, 1f)
        // A miss at 6 takes 1, leaving 5.
        assertEquals("5", score.text.toString())

        val result = main.findViewById<View>(R.id.resultFrame)
        // Allows up to 40 seconds of real time for the 30-second round to end.
        assertTrue(Robot.waitFor(40) { result.visibility == View.VISIBLE })
        assertEquals("0", main.findViewById<TextView>(R.id.time).text.toString())
        assertEquals("Rank: E", main.findViewById<TextView>(R.id.rankText).text.toString())
        assertEquals("Score: 5", main.findViewById<TextView>(R.id.scoreText).text.toString())
        assertEquals("Hit: 3", main.findViewById<TextView>(R.id.hitText).text.toString())
        assertEquals("Miss 1", main.findViewById<TextView>(R.id.missText).text.toString())
        // After the round, neither a hit nor a miss changes the score.
        Robot.tap(target)
        Robot.tap(frame, 1f, 1f)
        assertEquals("5", score.text.toString())
    }

    @Test
    fun startDuringARoundResetsScoreTimeTargetAndCounts() {
        val main = Robot.launchMain()
        val target = main.findViewById<View>(R.id.target)
        val start = main.findViewById<View>(R.id.start)
        val centered = target.left to target.top
        Robot.tap(start)
        Robot.tap(target)
        Robot.tap(main.findViewById(R.id.mainFrame), 1f, 1f)
        // Waits for the first tick so the restart below happens while the timer is running.
        assertTrue(Robot.waitFor(5) { main.findViewById<TextView>(R.id.time).text.toString() == "29" })

        Robot.tap(start)
        assertEquals("0", main.findViewById<TextView>(R.id.score).text.toString())
        assertEquals("30", main.findViewById<TextView>(R.id.time).text.toString())
        assertEquals(centered, target.left to target.top)
        Thread.sleep(1500)
        Robot.idle()
        // Still 30 after 1.5 s: the reset stopped the timer and started no new round. The next tap
        // on start begins one.
        assertEquals("30", main.findViewById<TextView>(R.id.time).text.toString())

        // The next round counts only its own hits and misses.
        Robot.tap(start)
        Robot.tap(target)
        val result = main.findViewById<View>(R.id.resultFrame)
        assertTrue(Robot.waitFor(40) { result.visibility == View.VISIBLE })
        // One hit and no miss: the counts from the round cut short were cleared by the reset.
        assertEquals("Hit: 1", main.findViewById<TextView>(R.id.hitText).text.toString())
        assertEquals("Miss 0", main.findViewById<TextView>(R.id.missText).text.toString())
    }

    @Test
    fun closingTheScreenDuringARoundStopsItsTimer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val time = main.get().findViewById<TextView>(R.id.time)
        Robot.tap(main.get().findViewById(R.id.start))
        main.pause().stop().destroy()
        // A running timer would tick at least once in 2.5 s, so an unchanged 30 shows destroying
        // the activity stopped it.
        Thread.sleep(2500)
        Robot.idle()
        assertEquals("30", time.text.toString())
    }

    @Test
    fun rankFollowsTheStrictScoreThresholds() {
        // 80 gives E but 81 gives D, and 200 gives A but 201 gives S, so those two thresholds are
        // strict. 101 and 131 pin C and B.
        val ranks = mapOf(80 to "E", 81 to "D", 101 to "C", 131 to "B", 200 to "A", 201 to "S")
        // All six rounds run at once on separate activities, so their real-time waits overlap and
        // cost about one round instead of six.
        val rounds = ranks.keys.associateWith { Robot.launchMain() }
        for ((points, main) in rounds) {
            Robot.tap(main.findViewById(R.id.start))
            // The score is reached as 2-point hits, rounded up, plus one miss when it is odd. For
            // 81 that is 41 hits for 82, then a miss for 81.
            repeat((points + 1) / 2) { Robot.tap(main.findViewById(R.id.target)) }
            if (points % 2 == 1) Robot.tap(main.findViewById(R.id.mainFrame), 1f, 1f)
        }
        for ((points, main) in rounds) {
            val result = main.findViewById<View>(R.id.resultFrame)
            assertTrue(Robot.waitFor(40) { result.visibility == View.VISIBLE })
            assertEquals("Score: $points", main.findViewById<TextView>(R.id.scoreText).text.toString())
            assertEquals("Rank: ${ranks[points]}", main.findViewById<TextView>(R.id.rankText).text.toString())
        }
    }
}
