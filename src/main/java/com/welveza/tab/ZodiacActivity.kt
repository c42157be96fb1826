/*
 * Lets the user pick a birth date, shows a label derived from its year, and on a button press
 * starts ResultActivity with fourteen digits and that label. The digits are seeded by today's date
 * plus seedmaker's sum of the picked fields, so the same pick gives the same digits all day.
 */
package com.welveza.tab

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CalendarView
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.android.synthetic.main.activity_zodiac_activityre.*

class ZodiacActivity : AppCompatActivity() {

    private lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zodiac_activityre)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000~0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // Appends the number to today's date, so "2024-05-01" plus 2039 gives "2024-05-012039".
        // Each of the 14 positions then seeds its own Random with that text's hash plus the
        // position (1 to 14) and takes one digit from 0 to 9.
        val createRandomResult = { seed: Int ->
            val result = arrayListOf<Int>()
            val seedBase = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.KOREA
            ).format(Date()) + seed

            (1..14).forEach {
                val random = Random(seedBase.hashCode() + it.toLong())
                result.add(random.nextInt(10))
            }

            result
        }


        goResultButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // DatePicker.month is zero-based, so seedmaker and the label receive a month from
                // 0 to 11.
                var intent = Intent(this@ZodiacActivity, ResultActivity::class.java)
                var result =
                    createRandomResult(seedmaker(datePicker.year, datePicker.month, datePicker.dayOfMonth))
                intent.putIntegerArrayListExtra("result",ArrayList(result))
                intent.putExtra("zodiac", makeConstellationString(datePicker.year, datePicker.month, datePicker.dayOfMonth))

                this@ZodiacActivity.startActivity(intent)
            }
        })

        // Sets the label for the picker's starting date; later changes refresh it through the
        // listener passed to init below.
        textView.text = makeConstellationString(datePicker.year, datePicker.month, datePicker.dayOfMonth)

        var today = Calendar.getInstance()

        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE),
            object: CalendarView.OnDateChangeListener, DatePicker.OnDateChangedListener{
                override fun onSelectedDayChange(
                    view: CalendarView,
                    year: Int,
                    month: Int,
                    dayOfMonth: Int
                ) {

                }

                override fun onDateChanged(
                    view: DatePicker?,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    textView.text =
                        makeConstellationString(datePicker.year, datePicker.month, datePicker.dayOfMonth)

                }
            })
    }

    // 별자리 계산
    fun makeConstellationString(year: Int, month: Int, day: Int): String {
        // Only the year counts, because month and day are multiplied by zero. A non-negative year
        // gives 0 to 11, so 2024 % 12 = 8 selects the ninth label. The else text is reached only
        // for negative years.
        var modVar = year % 12 + month * 0 + day*0

        return when (modVar) {
            0 -> "วอก"
            1 -> "ระกา"
            2 -> "จอ"
            3 -> "กุน"
            4 -> "ชวด"
            5 -> "ฉลู"
            6 -> "ขาล"
            7 -> "เถาะ"
            8 -> "มะโรง"
            9 -> "มะเส็ง"
            10 -> "มะเมีย"
            11 -> "มะแม"
            else -> {
                "เลือกใหม่"
            }
        }
    }

    // Returns a plain sum, so 15 January 2000 (month 0) gives 2000 + 0 + 15 = 2015, and any two
    // dates with the same sum share a seed.
    fun seedmaker(year: Int, month: Int, day: Int): Int {
        return year*1+month*1+day*1
    }
}
