package com.example.umar

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

/**
 * Top-level lateinit: reading before assignment throws UninitializedPropertyAccessException.
 */
lateinit var tabLayout:TabLayout
lateinit var viewPager:ViewPager
