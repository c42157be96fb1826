/*
 * Shows lottery results scraped from a web page as a list. When the fragment's view is created it
 * starts an AsyncTask that downloads the page with Jsoup off the main thread, turns selected prize
 * elements into Item rows and returns the page title. Back on the main thread the task puts the
 * title in a TextView and hands the rows to MyAdapter on the RecyclerView. The URL comes from the
 * lotto.url system property, with a built-in default when it is unset.
 */
package com.welveza.tab

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import org.jsoup.Jsoup

class FragmentOne : Fragment() {
    val weburl: String = System.getProperty("lotto.url", "https://lotto.mthai.com/")
    val TAG = "Main Activity"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new task, and so a new download, starts every time the view is created; until it
        // finishes, the RecyclerView has a divider but no adapter.
        MyAsyncTask().execute(weburl)
        requireView().findViewById<RecyclerView>(R.id.rv_news_list)
            .addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    data class Item(val prize: String, val number: String)

    inner class MyAsyncTask : AsyncTask<String, String, String>() {

        private var result = ""
        /**
         * Filled in doInBackground and read in onPostExecute, which AsyncTask runs only after
         * doInBackground returns.
         */
        var newslist = ArrayList<Item>()

        override fun doInBackground(vararg params: String): String {
            // Jsoup fetches the page here, off the main thread. params is not used. A failed fetch
            // (offline, timed out, HTTP error) becomes the title and leaves the list empty.
            val doc = try { Jsoup.connect(weburl).get() } catch (e: IOException) { return e.toString() }
            // A class that matches nothing gives an empty Elements, so its loop adds no rows. Rows
            // are appended in loop order, not page order: .prize-1, .prize-l2, .prize-f3,
            // .prize-l3, .prize-n1, then .prize-2 to .prize-5.
            val prize1 = doc.select(".prize-1")
            val prizef3 = doc.select(".prize-f3")
            val prizel3 = doc.select(".prize-l3")
            val prizel2 = doc.select(".prize-l2")
            val prizefn1 = doc.select(".prize-n1")
            val prize2 = doc.select(".prize-2")
            val prize3 = doc.select(".prize-3")
            val prize4 = doc.select(".prize-4")
            val prize5 = doc.select(".prize-5")


            for (i in prize1) {
                // text() joins the text of every span in the element with single spaces, so one
                // element holding several numbers becomes one row.
                val number = i.select("span").text()
                var item = Item("รางวัลที่ 1", number)
                newslist.add(item)
            }
            for (i in prizel2) {
                val number = i.select("span").text()
                var item = Item("เลขท้าย 2 ตัว", number)
                newslist.add(item)
            }
            for (i in prizef3) {
                val number = i.select("span").text()
                // Keeps the first 7 characters: if the spans read "123 456 789", the row shows
                // "123 456". Text shorter than 7 characters throws
                // StringIndexOutOfBoundsException, which the try above does not catch.
                val num = number.substring(0, 7)
                var item = Item("เลขหน้า 3 ตัว", num)
                newslist.add(item)
            }
            for (i in prizel3) {
                val number = i.select("span").text()
                val num = number.substring(0, 7)
                var item = Item("เลขท้าย 3 ตัว", num)
                newslist.add(item)
            }
            for (i in prizefn1) {
                val number = i.select("span").text()
                var item = Item("รางวัลข้างเคียงรางวัลที่ 1", number)
                newslist.add(item)
            }
            for (i in prize2) {
                val number = i.select("span").text()
                var item = Item("รางวัลที่ 2", number)
                newslist.add(item)
            }
            for (i in prize3) {
                val number = i.select("span").text()
                var item = Item("รางวัลที่ 3", number)
                newslist.add(item)
            }
            for (i in prize4) {
                val number = i.select("span").text()
                var item = Item("รางวัลที่ 4", number)
                newslist.add(item)
            }
            for (i in prize5) {
                val number = i.select("span").text()
                var item = Item("รางวัลที่ 5", number)
                newslist.add(item)
            }

            // The title becomes the result passed to onPostExecute.
            return doc.title()
        }

        /**
         * Runs on the main thread. Does nothing if the fragment's view is gone by then (rotated or
         * closed while the page was loading).
         */
        override fun onPostExecute(result: String) {
            if (view == null) return
            requireView().findViewById<TextView>(R.id.tv_title).setText(result)
            // The adapter keeps this same list, not a copy.
            val adapter = MyAdapter(newslist, this@FragmentOne)
            requireView().findViewById<RecyclerView>(R.id.rv_news_list).layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_news_list).adapter = adapter
        }


    }
}
