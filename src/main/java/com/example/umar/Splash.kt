/*
 * Shows a splash screen whose progress bar gives way to a start button after 3 seconds. Tapping
 * the button opens HomeActivity if fine location permission is already granted and the Permissions
 * screen otherwise, then finishes the splash so Back does not return to it.
 */
package com.example.umar

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class Splash : AppCompatActivity() {
    private lateinit var ProgressBar: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        ProgressBar = findViewById(R.id.ProgressBar)
        // Both runnables share the 3000 ms delay on the main looper, so they run one after another
        // in posting order.
        val handler2 = Handler(Looper.getMainLooper());
        handler2.postDelayed({
            findViewById<Button>(R.id.btnStart)?.visibility = View.VISIBLE

        }, 3000)
        handler2.postDelayed({
            ProgressBar.visibility = View.INVISIBLE

        }, 3000)
        findViewById<Button>(R.id.btnStart).setOnClickListener {
              if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                startActivity(Intent(this, HomeActivity::class.java))
                  finish()
            } else {
                startActivity(Intent(this, Permissions::class.java))
                  finish()
            } }

    }
}
