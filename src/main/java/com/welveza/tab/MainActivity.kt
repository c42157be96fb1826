/*
 * Sets up the main screen: three tabs backed by MyPagerAdapter, with the ads SDK initialized
 * first.
 */
package com.welveza.tab

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        val fragmentManager = supportFragmentManager
        val pagerAdapter = MyPagerAdapter(fragmentManager)

        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        // Repeats the link with autoRefresh true, so the tabs are rebuilt whenever the adapter's
        // data changes.
        tabLayout.setupWithViewPager(viewPager, true)
        tabLayout.isSelected = true
        // Unselected tabs take the hint color, the selected tab the primary text color.
        tabLayout.setTabTextColors(
            resources.getColor(R.color.colorHintTextLight),
            resources.getColor(R.color.colorPrimaryTextLight)
        )

    }
}
