/*
 * Shows a banner ad and three cards that each open another activity: one for zodiac, one that
 * sends 14 freshly drawn random digits to ResultActivity, and one that opens NameActivity for
 * name-based numbers. All wiring happens in onActivityCreated, after onCreateView has inflated the
 * layout, so requireView finds the ad view and the cards.
 */
package com.welveza.tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class FragmentTwo : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_two, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Initializes the ads SDK with this ID before the banner request is built and loaded.
        MobileAds.initialize(requireContext(), "ca-app-pub-0000000000000000/0000000000")
        val adRequest = AdRequest.Builder().build()
        requireView().findViewById<AdView>(R.id.adView).loadAd(adRequest)

        requireView().findViewById<CardView>(R.id.zodiacCard).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(requireContext(), ZodiacActivity::class.java))
            }
        })

        requireView().findViewById<CardView>(R.id.randomCard).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(requireContext(), ResultActivity::class.java)
                // getRandomLottoNumbers returns a List, so it is copied into an ArrayList, the
                // type putIntegerArrayListExtra takes; ResultActivity gets it under the "result"
                // key, the same key NameActivity uses.
                intent.putIntegerArrayListExtra(
                    "result",
                    ArrayList(LottoNumberMaker.getRandomLottoNumbers())
                )
                startActivity(intent)
            }
        })

        requireView().findViewById<CardView>(R.id.nameCard).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(requireContext(), NameActivity::class.java)
                startActivity(intent)
            }
        })
    }
}
