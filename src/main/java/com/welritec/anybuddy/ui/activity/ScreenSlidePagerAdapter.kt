/*
 * Feeds ViewPager2 from a caller-supplied list of fragments: the page count is the list size, and
 * each position returns the list element at that index.
 */
package com.welritec.anybuddy.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class ScreenSlidePagerAdapter(fa: Fragment, private var fragmentArray: ArrayList<Fragment>) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = fragmentArray.size

    override fun createFragment(position: Int): Fragment = fragmentArray[position]
}
