package jp.torberia.reaction.training.shoot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): Robolectric hosts the app through its manifest; the three screens are opened
 * as a user opens them and saved as PNGs under target/screens. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val main = Robot.launchMain()
        save(main, "main")
        save(Robot.open<RankingActivity>(main, R.id.ranking), "ranking")
        save(Robot.open<SettingsActivity>(main, R.id.setting), "settings")
    }

    private fun save(screen: Activity, name: String) {
        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
