/*
 * Covers the resume counter stored as reviewCount and the consent flow. The first test expects one
 * count after setup. It then seeds 19 so that the next resume stores 20 and the one after leaves
 * 20 in place. The second test expects the consent form to be shown during launch, the footer
 * banner to be added after it, and the GDPR button to show the form again and replace the banner
 * with a new AdView.
 */
package jp.torberia.reaction.training.shoot

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import jp.torberia.reaction.training.shoot.Robot.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewAndConsentTest {
    @Test
    fun resumesAreCountedAndAFailedReviewRequestKeepsTheCount() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dataStore = app.getSharedPreferences("dataStore", Context.MODE_PRIVATE)
        assertEquals(1, dataStore.getInt("reviewCount", 0))
        // commit writes synchronously, so the next resume already reads 19.
        dataStore.edit().putInt("reviewCount", 19).commit()
        main.pause().resume()
        Robot.idle()
        assertEquals(20, dataStore.getInt("reviewCount", 0))
        // The 20th resume asks for a review; with no Play Store the request fails.
        main.pause().resume()
        Robot.idle()
        // Still 20 after the request fails, so a failed request neither advances nor resets the
        // count.
        assertEquals(20, dataStore.getInt("reviewCount", 0))
    }

    @Test
    fun consentFormIsShownWhileRequiredThenTheBannerLoadsAndTheGdprButtonShowsTheFormAgain() {
        val consent = UserMessagingPlatform.getConsentInformation(app)
        // Consent is required before launch because no form has been shown yet in this app's
        // preferences.
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, consent.consentStatus)
        val main = Robot.launchMain()
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.consentStatus)
        val gdpr = main.findViewById<View>(R.id.gdprBtn)
        assertEquals(View.VISIBLE, gdpr.visibility)
        val container = main.findViewById<FrameLayout>(R.id.adViewContainer)
        assertEquals(1, container.childCount)
        val banner = container.getChildAt(0) as AdView
        assertEquals(app.getString(R.string.footerAd), banner.adUnitId)

        Robot.tap(gdpr)
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is AdView)
        // A different AdView instance shows the banner was rebuilt after the form, not kept.
        assertNotSame(banner, container.getChildAt(0))
    }
}
