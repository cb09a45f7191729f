/*
 * Shows a tab strip over a swipeable pager with two pages, built in onCreate. The adapter supplies
 * one fragment per title, and the tab strip is then bound to the pager so its labels come from the
 * adapter.
 */
package com.example.umar

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

/**
 * These are top-level, so they stay uninitialized, and throw on access, until AllahNames.onCreate
 * assigns them.
 */
lateinit var tabLayout:TabLayout
lateinit var viewPager:ViewPager

/**
 * Two tabs: the names of Allah and the names of the Prophet.
 */
class AllahNames : AppCompatActivity() {
    lateinit var img: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allah_names)
        sendAnalytics(this, "99Names", "Names_screen")
        img = findViewById(R.id.btnbackarrow)
        img.setOnClickListener { finish() }
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        val titles = listOf(getString(R.string.allah_names), getString(R.string.prophet_names))
        // With this behavior, only the visible page's fragment reaches the resumed state;
        // neighbouring pages stay started.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            // Position 0 gets the first fragment, and any other position, here only 1, gets the
            // second.
            override fun getItem(position: Int): Fragment =
                if (position == 0) fragment_allah_name1.newInstance("", "") else fragment_muhammad_name.newInstance("", "")

            override fun getPageTitle(position: Int) = titles[position]
        }
        // This must follow setting the adapter, because the tabs are built from its count and page
        // titles.
        tabLayout.setupWithViewPager(viewPager)
    }
}
