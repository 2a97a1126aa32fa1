// Stand-in for Google's User Messaging Platform (not served here): a consent form is always
// available and consent is required until the form, which has no UI here, has been shown once.
// The status is kept in the app's preferences.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class ConsentRequestParameters private constructor() {
    class Builder {
        /**
         * Ignores the tag, which the real builder passes on with consent requests.
         */
        fun setTagForUnderAgeOfConsent(tag: Boolean) = this

        fun build() = ConsentRequestParameters()
    }
}

class FormError(val message: String)

interface ConsentInformation {
    val isConsentFormAvailable: Boolean
    val consentStatus: Int

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    object ConsentStatus {
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

interface ConsentForm {
    fun show(activity: Activity, listener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

object UserMessagingPlatform {
    private fun preferences(context: Context) =
        context.getSharedPreferences("user_messaging_platform", Context.MODE_PRIVATE)

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = object : ConsentInformation {
        override val isConsentFormAvailable = true
        override val consentStatus: Int
            get() = if (preferences(context).getBoolean("formShown", false)) {
                ConsentInformation.ConsentStatus.OBTAINED
            } else {
                ConsentInformation.ConsentStatus.REQUIRED
            }

        // Succeeds at once without contacting a server, where the real SDK updates the status
        // asynchronously.
        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) = onSuccess.onConsentInfoUpdateSuccess()
    }

    @JvmStatic
    fun loadConsentForm(
        context: Context,
        onSuccess: OnConsentFormLoadSuccessListener,
        onFailure: OnConsentFormLoadFailureListener
    ) = onSuccess.onConsentFormLoadSuccess(object : ConsentForm {
        // Shows no UI: it marks the form shown and dismisses at once, where the real form waits
        // for the user.
        override fun show(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
            preferences(activity).edit().putBoolean("formShown", true).apply()
            listener.onConsentFormDismissed(null)
        }
    })

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }
}
