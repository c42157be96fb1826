/*
 * Supplies the three tabs of the main ViewPager; getItem and getPageTitle share one position
 * mapping, so each title matches its fragment.
 */
package com.welveza.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyPagerAdapter(fm:FragmentManager):
    FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return when(position){
            // Position 0 is the lucky-number tab and 1 the results; any other position gives
            // FragmentThree.
            0->FragmentTwo()
            1->FragmentOne()
            else -> FragmentThree()
        }
    }

    override fun getCount(): Int {
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position){
            0-> "LUCKY No."
            1-> "Result"
            else -> "Statics"
        }
    }
}
