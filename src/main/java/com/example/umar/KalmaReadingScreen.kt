/*
 * Shows the kalma reading layout, logs one analytics event when created and closes the screen when
 * the back-arrow image is tapped.
 */
package com.example.umar

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class KalmaReadingScreen : AppCompatActivity() {
    lateinit var img: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kalma_reading)

        sendAnalytics(this, "Kalma", "Kalma_reading")
        img = findViewById(R.id.btnbackarrow)
        img.setOnClickListener{v-> finish()}
    }
}
