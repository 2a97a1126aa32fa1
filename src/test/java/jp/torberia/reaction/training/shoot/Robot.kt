package jp.torberia.reaction.training.shoot

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app as a user does: launches it, taps its views and waits for its real-time timer. */
object Robot {
    val app get() = RuntimeEnvironment.getApplication()

    fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Taps the button and opens the screen it starts. */
    fun <T : Activity> open(from: Activity, buttonId: Int): T {
        from.findViewById<View>(buttonId).performClick()
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** Runs what is due on the main thread, frames and layout included. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A finger down and up at (x, y) of the view, through the window's own touch dispatch. */
    fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            val event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** Waits in real time, running the main thread's work between steps, until [done] holds. */
    fun waitFor(seconds: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(200)
        }
        return false
    }
}
