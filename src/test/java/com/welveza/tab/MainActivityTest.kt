/*
 * Robolectric tests for the splash screen, MainActivity's three tabs and the fragments behind
 * them. Before each test, the AsyncTask executor is swapped for one that only collects tasks.
 * FragmentOne's fetch therefore waits until a test runs the list and idles the main looper to
 * deliver the result. The result-tab tests point the lotto.url system property at a local address
 * and restore the old value in finally. That address is either a ResultsSite process started by
 * the test or a closed port. The rows helper forces a layout so the RecyclerView has child views
 * to inspect.
 */
package com.welveza.tab

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.Executor
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // FragmentOne's fetch is held here until a test runs it; surefire points lotto.url at this machine.
    private val tasks = ArrayList<Runnable>()
    /**
     * The page-server process, if a test started one; it is destroyed after each test so no server
     * outlives it.
     */
    private var site: Process? = null

    @Before
    fun holdTasks() = ShadowPausedAsyncTask.overrideExecutor(Executor { tasks.add(it) })

    @After
    fun stopSite() {
        site?.destroy()
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun rows(list: RecyclerView): List<View> {
        // RecyclerView makes no child views until it is laid out. It is measured exactly 1000 px
        // wide with an unspecified height, then laid out 10000 px tall so the rows fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1000, 10000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun splashStartsMainActivityAndFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainActivityShowsThreeTabs() {
        val main = launch()
        assertEquals(listOf("LUCKY No.", "Result", "Statics"), (0 until main.tabLayout.tabCount).map { main.tabLayout.getTabAt(it)!!.text })
        assertEquals(main.getColor(R.color.colorHintTextLight), main.tabLayout.tabTextColors!!.defaultColor)
    }

    @Test
    fun luckyNumberCardsOpenTheirScreens() {
        val main = launch()
        // single() fails unless exactly one FragmentTwo is attached.
        val menu = main.supportFragmentManager.fragments.filterIsInstance<FragmentTwo>().single().requireView()
        menu.findViewById<View>(R.id.zodiacCard).performClick()
        assertEquals(ZodiacActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        menu.findViewById<View>(R.id.nameCard).performClick()
        assertEquals(NameActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        menu.findViewById<View>(R.id.randomCard).performClick()
        val random = shadowOf(main).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, random.component!!.className)
        val digits = random.getIntegerArrayListExtra("result")!!
        assertEquals(14, digits.size)
        assertTrue(digits.all { it in 0..9 })
    }

    @Test
    fun staticsTabShowsTheDataFileRows() {
        val main = launch()
        main.tabLayout.getTabAt(2)!!.select()
        // Idling the main looper lets the tab change take effect, so FragmentThree's view exists.
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.supportFragmentManager.fragments.filterIsInstance<FragmentThree>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_statics)
        assertEquals(6, list.adapter!!.itemCount)
        val first = rows(list)[0]
        // The first data row's thirteen fields in column order. The last field is the total:
        // 1+0+2+1+0+1+0+2+1+0+1 = 9.
        assertEquals(listOf("00", "1", "0", "2", "1", "0", "1", "0", "2", "1", "0", "1", "9"),
            listOf(R.id.number1, R.id.textView7963, R.id.textView7962, R.id.textView7961, R.id.textView7960,
                R.id.textView7959, R.id.textView7958, R.id.textView7957, R.id.textView7956, R.id.textView7955,
                R.id.textView7954, R.id.textView7953, R.id.Total79).map { first.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun resultTabListsTheDrawFromTheSite() {
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Port 0 lets the server take a free port. Each later argument becomes one page element of
        // the class named before '=', holding one span per comma-separated number.
        site = ProcessBuilder(java, "stubs/site/ResultsSite.java", "0", "prize-5=500005", "prize-4=400004",
            "prize-3=300003", "prize-2=200002", "prize-n1=123455,123457", "prize-l3=333,444",
            "prize-f3=111,222", "prize-l2=78", "prize-1=123456").start()
        // The server's first printed line is its address. setProperty returns the previous value
        // so that finally can restore it.
        val before = System.setProperty("lotto.url", site!!.inputStream.bufferedReader().readLine())
        try {
            val main = launch()
            // Runs the held fetch on the test thread; idling then delivers its result to the UI.
            tasks.forEach { it.run() }
            shadowOf(Looper.getMainLooper()).idle()
            val page = main.supportFragmentManager.fragments.filterIsInstance<FragmentOne>().single().requireView()
            assertEquals("Lottery results", page.findViewById<TextView>(R.id.tv_title).text.toString())
            val shown = rows(page.findViewById(R.id.rv_news_list)).map {
                it.findViewById<TextView>(R.id.prize_name).text.toString() + "|" + it.findViewById<TextView>(R.id.tv_title).text
            }
            // The arguments were given in a different order, so this order comes from FragmentOne
            // itself. The numbers of one prize are joined by single spaces.
            assertEquals(listOf("รางวัลที่ 1|123456", "เลขท้าย 2 ตัว|78", "เลขหน้า 3 ตัว|111 222", "เลขท้าย 3 ตัว|333 444",
                "รางวัลข้างเคียงรางวัลที่ 1|123455 123457", "รางวัลที่ 2|200002", "รางวัลที่ 3|300003",
                "รางวัลที่ 4|400004", "รางวัลที่ 5|500005"), shown)
        } finally {
            System.setProperty("lotto.url", before)
        }
    }

    @Test
    fun resultTabShowsAFailedFetchAndOutlivesItsView() {
        // Binds a free port and closes it at once, so nothing listens there and the connection is
        // refused.
        val closed = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        val before = System.setProperty("lotto.url", closed)
        try {
            // Rotation while the first fetch is pending: that fragment's view is gone when it ends.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
            // Every held task runs, including the one started before the rotation. That task ends
            // with its fragment's view gone and must not crash the test.
            tasks.forEach { it.run() }
            shadowOf(Looper.getMainLooper()).idle()
            val page = main.supportFragmentManager.fragments.filterIsInstance<FragmentOne>().single().requireView()
            assertTrue(page.findViewById<TextView>(R.id.tv_title).text.contains("ConnectException"))
            // The exception's text goes into the title, and the list stays empty.
            assertEquals(0, page.findViewById<RecyclerView>(R.id.rv_news_list).adapter!!.itemCount)
        } finally {
            System.setProperty("lotto.url", before)
        }
    }
}
