// Stand-in for the Google Mobile Ads SDK (not served here, and no ad service is rebuilt): the
// banner is a plain grey slot of the requested size that says "Ad"; nothing is fetched.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    fun getWidthInPixels(context: Context) = (width * context.resources.displayMetrics.density).toInt()

    fun getHeightInPixels(context: Context) =
        (height * context.resources.displayMetrics.density).toInt()

    companion object {
        // A fixed height of 50, where the real SDK works out an adaptive height for the device.
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, 50)
    }
}

class AdView(context: Context) : TextView(context) {
    var adSize: AdSize? = null
    var adUnitId: String = ""

    init {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        setTextColor(Color.BLACK)
    }

    /**
     * Fetches nothing, unlike the real AdView, which requests an ad over the network; this only
     * shows "Ad".
     */
    fun loadAd(adRequest: AdRequest) {
        text = "Ad"
    }

    fun destroy() {
        text = ""
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            resolveSize(size.getWidthInPixels(context), widthMeasureSpec),
            resolveSize(size.getHeightInPixels(context), heightMeasureSpec)
        )
    }
}

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) =
        listener.onInitializationComplete(InitializationStatus())
}
