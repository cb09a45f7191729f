/*
 * Shows the calendar layout, sends a Calender analytics event through sendAnalytics each time it
 * is created, and closes when the back arrow is tapped.
 */
package com.example.umar

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

class data_converter : AppCompatActivity() {
    lateinit var img : ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)
        sendAnalytics(this, "Calender","Calender check")

        img = findViewById(R.id.btnbackarrow)
        img.setOnClickListener {
            finish()
        }
    }
}
