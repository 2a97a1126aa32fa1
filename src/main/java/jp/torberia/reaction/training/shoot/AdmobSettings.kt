/*
 * Shows a footer banner ad only after going through the consent flow. checkGdpr sets up the
 * consent button and asks for a consent status update. If a consent form is available, the button
 * is shown and loadForm runs; otherwise the button is hidden and setAd runs straight away.
 * loadForm keeps the loaded form, shows it at once when consent is required, and loads a new form
 * after each dismissal. setAd rebuilds the banner at the container's width. consentInformation is
 * lateinit, so it must be set in checkGdpr before any form callback reads it.
 */
package jp.torberia.reaction.training.shoot

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class AdmobSettings(
  private val mActivity: Activity,
  private val gdprBtn: ImageView?,
  private val adViewContainer: FrameLayout
) {

  private var consentForm: ConsentForm? = null
  private lateinit var consentInformation: ConsentInformation

  fun checkGdpr() {
    val params = ConsentRequestParameters.Builder()
      .setTagForUnderAgeOfConsent(false)
      .build()

    gdprBtn?.setOnClickListener {
      // Clicks do nothing until loadForm has stored a form, and a form is only stored after
      // consentInformation has been set.
      if (consentForm == null) {
        return@setOnClickListener
      }
      consentForm?.show(mActivity) {
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
          setAd()
        }
        // This replaces consentForm with a newly loaded form, so the next click shows that one.
        loadForm()
      }
    }

    // This must happen before loadForm runs, because its callbacks and the click handler read
    // consentInformation.
    consentInformation = UserMessagingPlatform.getConsentInformation(mActivity)
    consentInformation.requestConsentInfoUpdate(
      mActivity,
      params,
      {
        if (consentInformation.isConsentFormAvailable) {
          gdprBtn?.visibility = View.VISIBLE
          loadForm()
        } else {
          gdprBtn?.visibility = View.GONE
          setAd()
        }
      },
      { requestConsentError ->
        Log.d("TEST11", "Error")
        Log.d("TEST11", requestConsentError.message)
      }
    )
  }

  private fun loadForm() {
    UserMessagingPlatform.loadConsentForm(
      mActivity,
      { form ->
        consentForm = form
        // With a REQUIRED status the form is shown before any ad. Any other status, such as
        // OBTAINED, goes straight to the banner.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
          consentForm?.show(mActivity) {
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
              setAd()
            }
            loadForm()
          }
        } else {
          setAd()
        }
      },
      // With no form to show, the banner still loads unless consent is required.
      {
        if (consentInformation.consentStatus != ConsentInformation.ConsentStatus.REQUIRED) {
          setAd()
        }
      })
  }

  private fun getAdSize(): AdSize {
    val display = mActivity.windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)

    val density = outMetrics.density

    var adWidthPixels = adViewContainer.width.toFloat()
    // The container's width is 0 until it has been laid out, so the full screen width is used
    // instead.
    if (adWidthPixels == 0f) {
      adWidthPixels = outMetrics.widthPixels.toFloat()
    }

    // Converts pixels to dp, the unit the adaptive size call expects. For example, 1080 px at
    // density 2.75 gives 392.
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth)
  }

  private fun setAd() {
    // setAd can run more than once, so any earlier banner is destroyed and removed first.
    (adViewContainer.getChildAt(0) as? AdView)?.destroy()
    adViewContainer.removeAllViews()
    val mAdView = AdView(mActivity)
    mAdView.adSize = getAdSize()
    mAdView.adUnitId = mActivity.getString(R.string.footerAd)
    adViewContainer.addView(mAdView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    MobileAds.initialize(mActivity) { }
    val adRequest: AdRequest = AdRequest.Builder().build()
    mAdView.loadAd(adRequest)
  }

}
