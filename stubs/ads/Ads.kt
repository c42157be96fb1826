// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
// serves: only the members that the app calls. It never loads or shows an ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

object MobileAds {
    fun initialize(context: Context, appId: String) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdListener {
    open fun onAdLoaded() {}
}

/** A banner that stays empty. */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
}

/** An interstitial that never loads, so adListener.onAdLoaded is never called and show does nothing. */
class InterstitialAd(val context: Context) {
    var adUnitId: String = ""
    var adListener: AdListener = AdListener()
    fun loadAd(request: AdRequest) {}
    fun show() {}
}
