/*
 * Lists the rows of the raw statics CSV file in a vertical RecyclerView. onCreateView only
 * inflates the layout. onViewCreated then reads the whole file on the main thread, splits each
 * line on commas into a staticsModel of thirteen fields, and hands the list and this fragment to
 * staticsAdapter.
 */
package com.welveza.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveza.tab.statics.staticsAdapter
import com.welveza.tab.statics.staticsModel

class FragmentThree : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each line of res/raw/statics.csv: the number, its counts for the years 2563 back to
        // 2553, then the total.
        val list = resources.openRawResource(R.raw.statics).bufferedReader().readLines()
            .map { val c = it.split(",")
                // A line with fewer than thirteen fields throws IndexOutOfBoundsException here,
                // and so does a blank line. No quoting is handled, so a field can't contain a
                // comma.
                staticsModel(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12]) }
            .toMutableList()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_statics)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = staticsAdapter(list, this)
    }
}
