/*
 * Blocks the main thread for 500 ms in onCreate, then starts MainActivity and finishes, so Back
 * does not return to this screen.
 */
package com.welveza.tab

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity

class SplashActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SystemClock.sleep(500)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
