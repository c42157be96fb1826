/*
 * Turns a typed name into 14 digits that stay the same for that name all day, then shows them in
 * ResultActivity. A banner ad loads on start; the button checks for an empty name before computing
 * the digits and launching ResultActivity with both the digits and the name.
 */
package com.welveza.tab

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.android.synthetic.main.activity_name.*

class NameActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000")
        val adRequest = AdRequest.Builder().build()
        adView1.loadAd(adRequest)

        // Seeded with today's date plus the name, so a name gives the same numbers for the whole day
        val randomResult: (String) -> List<Int> = {
            val randomNumbers = mutableListOf<Int>()
            val numString = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(Date()) + it
            for(i in 1..14){
                // Each digit gets its own Random seeded with the string's hash plus i, so the same
                // date and name always give the same list; i = 1 uses hash + 1, i = 14 uses hash +
                // 14.
                val random = Random(numString.hashCode().toLong() + i)
                val randomNum = random.nextInt(10)
                randomNumbers.add(randomNum)
            }
            randomNumbers
        }

        goResultButton2.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Only an empty field is refused, with a toast; a name made only of spaces still
                // passes.
                if (TextUtils.isEmpty(editText.text.toString())) {
                    Toast.makeText(applicationContext, "이름을 입력하세요.", Toast.LENGTH_SHORT).show()
                } else {

                val intent = Intent(this@NameActivity, ResultActivity::class.java)
                    intent.putIntegerArrayListExtra("result", ArrayList(randomResult(editText.text.toString())))
                    intent.putExtra("name", editText.text.toString())
                startActivity(intent)
            }
            }

        })

    }
}
