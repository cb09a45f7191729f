package com.example.umar

import android.app.Application

import com.google.firebase.FirebaseApp

/**
 * Initialises Firebase before any screen logs to Analytics; where Firebase's own start-up provider
 * has already done so, this call changes nothing.
 */
class UmarApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
