package jp.torberia.reaction.training.shoot

import android.app.Application
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.DefaultParam
import com.lyft.kronos.KronosClock

/**
 * Holds the NTP clock that dates scores and paces renames. The system property "ntp.hosts"
 * (comma-separated) replaces Kronos' default time servers.
 */
class MyApplication : Application() {

    lateinit var kronosClock: KronosClock

    /** Today's key, "yyyyMMdd", from NTP time, or the device's time until the clock has synced. */
    val ntpTime: String
        get() = convertLongToTime(kronosClock.getCurrentTimeMs())

    override fun onCreate() {
        super.onCreate()
        instance = this
        val hosts = System.getProperty("ntp.hosts")?.split(",") ?: DefaultParam.NTP_HOSTS
        kronosClock = AndroidClockFactory.createKronosClock(this, ntpHosts = hosts)
        kronosClock.syncInBackground()
    }

    companion object {
        lateinit var instance: MyApplication
    }
}
