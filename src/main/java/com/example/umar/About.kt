/*
 * Shows the about screen, logs one analytics event when it opens, and closes itself when the
 * back-arrow image is tapped.
 */
package com.example.umar

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

class About : AppCompatActivity() {
    lateinit var img:ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aboutus)
        sendAnalytics(this, "About", "About_us")
        img=findViewById(R.id.btnbackarrow)
        img.setOnClickListener {
            finish()
        }
    }
}
