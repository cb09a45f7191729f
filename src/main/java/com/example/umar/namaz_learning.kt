/*
 * Displays the fixed activity_namaz_learning layout. onCreate logs the visit through
 * sendAnalytics, and the back-arrow image finishes the activity, returning to the screen that
 * started it.
 */
package com.example.umar

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

/**
 * The steps of Salah to read.
 */
class namaz_learning : AppCompatActivity() {
    lateinit var img: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_namaz_learning)
        sendAnalytics(this, "Namaz", "Namaz_learning")
        img = findViewById(R.id.btnbackarrow)
        img.setOnClickListener { finish() }
    }
}
