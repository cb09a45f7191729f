/*
 * Wires the three rows of the settings screen. Each tap first logs its own event under "Setting"
 * and then shares the app, starts a feedback email or opens About. The back arrow finishes the
 * screen.
 */
package com.example.umar

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

/**
 * Share the app, send feedback, or read about it.
 */
class setting : AppCompatActivity() {
    lateinit var img: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // Opening the screen logs "Setting_screen" on its own, apart from the row events below.
        sendAnalytics(this, "Setting", "Setting_screen")
        img = findViewById(R.id.btnbackarrow)
        img.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            sendAnalytics(this, "Setting", "Share_app")
            shareIt(this)
        }
        findViewById<TextView>(R.id.tv_feedback).setOnClickListener {
            sendAnalytics(this, "Setting", "Feedback")
            sendEmailFeedback(this)
        }
        findViewById<TextView>(R.id.tv_about).setOnClickListener {
            sendAnalytics(this, "Setting", "About_us")
            moveActivity(this, About::class.java)
        }
    }
}
