/*
 * Keeps a tap count in a field and mirrors it in tv_count. btn_count passes count + 1 to showCount
 * and btn_reset passes 0; showCount is the single place that changes the value.
 */
package com.example.umar

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

/**
 * Counts one more on each tap; reset starts again from 0.
 */
class tasbeeh_counter : AppCompatActivity() {
    lateinit var img: ImageView
    lateinit var countText: TextView
    /**
     * Held only in memory, so a recreated activity starts again from 0.
     */
    private var count = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tasbeeh)
        sendAnalytics(this, "Tasbeeh", "Tasbeeh_counter")
        img = findViewById(R.id.btnbackarrow)
        img.setOnClickListener { finish() }
        countText = findViewById(R.id.tv_count)
        findViewById<Button>(R.id.btn_count).setOnClickListener { showCount(count + 1) }
        findViewById<Button>(R.id.btn_reset).setOnClickListener { showCount(0) }
    }

    /**
     * Setting the field and the text together keeps them equal: three taps show 3, reset shows 0,
     * and one more tap shows 1.
     */
    private fun showCount(value: Int) {
        count = value
        countText.text = count.toString()
    }
}
