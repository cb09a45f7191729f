/*
 * Requests ACCESS_FINE_LOCATION as soon as the screen is created, and again on each btnAllow tap.
 * onRequestPermissionsResult then either starts HomeActivity and finishes this activity, or shows
 * location_needed and stays.
 */
package com.example.umar

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Asks for the fine location permission; once it is granted, Home opens in place of this screen.
 */
class Permissions : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permissions)
        sendAnalytics(this, "Permissions", "Location_permission")
        findViewById<Button>(R.id.btnAllow).setOnClickListener { askLocation() }
        askLocation()
    }

    private fun askLocation() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull covers a cancelled request, whose results array is empty: null is not
        // PERMISSION_GRANTED, so it counts as a denial. Only the first entry is checked because
        // only one permission is asked for.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            moveActivity(this, HomeActivity::class.java)
            finish()
        } else {
            Toast.makeText(this, R.string.location_needed, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * Request code given to requestPermissions; AppStartTest passes 1 back into
         * onRequestPermissionsResult by hand.
         */
        private const val REQUEST_LOCATION = 1
    }
}
