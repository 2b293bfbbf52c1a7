/*
 * Shows the splash layout, then after SPLASH_DELAY milliseconds on the main looper starts the
 * dashboard and finishes itself, so going back from the dashboard does not return to the splash.
 */
package com.fenroza.inshort

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.fenroza.inshort.databinding.ActivityMainBinding

/**
 * The launcher: shows the splash, then opens the dashboard.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }, SPLASH_DELAY)
    }

    companion object {
        /**
         * Milliseconds, so 1.5 s; the tests advance the main looper by exactly this value to run
         * the posted start.
         */
        const val SPLASH_DELAY = 1500L
    }
}
