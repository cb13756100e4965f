/*
 * Builds the home screen in code as a ViewPager2 with three fragment pages: position 0 is
 * HomeFragment, 1 is HistoryFragment and 2 is MineFragment.
 */
package com.telravex.healthcheck.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telravex.healthcheck.R
import com.telravex.healthcheck.history.HistoryFragment
import com.telravex.healthcheck.mine.MineFragment

/**
 * The tabbed home: the devices (HomeFragment), the history and "mine" as pages.
 */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ViewPager2(this).apply {
            // A view without an id does not save its state, so this id lets the pager and
            // FragmentStateAdapter restore their pages after the activity is recreated.
            id = R.id.vp
            adapter = object : FragmentStateAdapter(this@HomeActivity) {
                override fun getItemCount() = 3
                // getItemCount is 3, so the else branch only ever serves position 2.
                override fun createFragment(position: Int) = when (position) {
                    0 -> HomeFragment()
                    1 -> HistoryFragment()
                    else -> MineFragment()
                }
            }
        })
    }
}
