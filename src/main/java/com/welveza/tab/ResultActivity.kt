/*
 * Shows fourteen digit balls passed in through the launching Intent, with a heading line, confetti
 * and an interstitial ad. onCreate loads the ad, streams confetti at 300 particles per second for
 * 5 s, picks the heading from the "name" or "zodiac" extras, and passes the "result" list to
 * updateLottoBallImage.
 */
package com.welveza.tab

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_result.*
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class ResultActivity : AppCompatActivity() {

    /**
     * This is the drawable id for digit zero. A digit d is drawn as lottoImageStartId + d, so 7
     * gives R.drawable.ball_000 + 7, which relies on the ball drawables after ball_000 having
     * consecutive ids.
     */
    val lottoImageStartId = R.drawable.ball_000
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // The ad is shown as soon as loading finishes, with no user action.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                mInterstitialAd.show()
            }
        }

        // Confetti streamed from above the top edge
        viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12))
                .setPosition(-50f, resources.displayMetrics.widthPixels + 50f, -50f, -50f)
                .streamFor(300, 5000L)

        // Any of these extras may be absent: a missing "result" list skips the ball images, and a
        // missing or empty text leaves the generic heading.
        var resultNumber = getIntent().getIntegerArrayListExtra("result")
        var resultTitle = getIntent().getStringExtra("name")
        var resultZodiac = getIntent().getStringExtra("zodiac")

        // This is the default heading. The two checks below overwrite it in order, so when both
        // name and zodiac are present the zodiac text wins.
        resultLabel.text = "เลขนำโชคสุ่มแบบทั่วไป"

        // SimpleDateFormat keeps the Thai characters in the pattern as literal text and replaces
        // only dd, MM and yyyy, so 5 March 2024 gives "05 เดือน03 ปี2024" under a Gregorian
        // default calendar.
        if (!TextUtils.isEmpty(resultTitle)) {
            resultLabel.text =
                "เลขนำโชคของคุณ   $resultTitle   ประจำวันที่${SimpleDateFormat("dd เดือนMM ปีyyyy").format(
                    Date()
                )}"
        }
        if (!TextUtils.isEmpty(resultZodiac)) {
            resultLabel.text =
                "เลขนำโชคของผู้ที่เกิด   $resultZodiac   ประจำวันที่${SimpleDateFormat("dd เดือนMM ปีyyyy").format(
                    Date()
                )}"
        }


        if (resultNumber != null) {
            updateLottoBallImage(resultNumber)
        }
    }

    /**
     * The list needs at least fourteen entries, each a digit from 0 to 9 so that the offset lands
     * on a ball drawable. A shorter list leaves every image unchanged, and entries past the
     * fourteenth are ignored.
     */
    fun updateLottoBallImage(result: List<Int>) {
        if (result.size < 14) return
        imageView01.setImageResource(lottoImageStartId + result[0])
        imageView02.setImageResource(lottoImageStartId + result[1])
        imageView03.setImageResource(lottoImageStartId + result[2])
        imageView04.setImageResource(lottoImageStartId + result[3])
        imageView05.setImageResource(lottoImageStartId + result[4])
        imageView06.setImageResource(lottoImageStartId + result[5])
        imageView07.setImageResource(lottoImageStartId + result[6])
        imageView08.setImageResource(lottoImageStartId + result[7])
        imageView09.setImageResource(lottoImageStartId + result[8])
        imageView10.setImageResource(lottoImageStartId + result[9])
        imageView11.setImageResource(lottoImageStartId + result[10])
        imageView12.setImageResource(lottoImageStartId + result[11])
        imageView13.setImageResource(lottoImageStartId + result[12])
        imageView14.setImageResource(lottoImageStartId + result[13])
    }
}
