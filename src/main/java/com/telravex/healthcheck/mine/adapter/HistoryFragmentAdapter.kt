package com.telravex.healthcheck.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telravex.healthcheck.R
import com.telravex.healthcheck.mine.fragment.HistoryFragment

/** Tab titles of the history pages, in page order. */
val titles = listOf(
    R.string.history_temp,
    R.string.history_heart,
    R.string.history_o2,
    R.string.history_bp,
    R.string.history_sleep
)

/** One history page per title; [manager] finds a page again by its tag "f" + position. */
class HistoryFragmentAdapter(val manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment = HistoryFragment.newInstance(position)
}
