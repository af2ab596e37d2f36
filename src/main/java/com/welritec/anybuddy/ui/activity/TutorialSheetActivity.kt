/*
 * Shows three tutorial pages in a full-height bottom sheet, with a ViewPager2 linked to a
 * TabLayout and one text button that either moves to the next page or closes the sheet. onStart
 * stretches the sheet to the screen height and then builds the pager. The adapter check lets that
 * build happen only once, even though onStart can run again. A page-change callback switches the
 * button label on the last page. The notification page is given the sheet itself so it can close
 * it through dismissSheet.
 */
package com.welritec.anybuddy.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityTutorialSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Bottom sheet with three tutorial pages. TutorialNotificationFragment receives this sheet as its
 * DismissDelegate so that it can close the sheet through dismissSheet.
 */
class TutorialSheetActivity: BottomSheetDialogFragment(), DismissDelegate {
    private lateinit var binding: ActivityTutorialSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is applied here rather
        // than in onCreateView or onStart.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityTutorialSheetBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onStart() {
        super.onStart()

        // The sheet's Material container gets MATCH_PARENT height and a peek height equal to the
        // screen height, so it opens fully expanded instead of at a partial peek.
        dialog?.let { it ->
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            val params = bottomSheet.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = resources.displayMetrics.heightPixels
            view?.requestLayout()
        }


        // The listener is bound before the early return, so the current binding's button always
        // gets it, even when the pager is already set up.
        binding.skipText.setOnClickListener(::onNextClick)

        // An existing adapter means the pages, tab mediator and page callback are already in
        // place; building them again would add a second callback.
        if (binding.viewPager.adapter != null) return

        val data: ArrayList<Fragment> = arrayListOf<Fragment>(
            TutorialMemberFragment(),
            TutorialTipsFragment(),
            TutorialNotificationFragment(
                this
            ),
        )

        val adapter = ScreenSlidePagerAdapter(this, data)
        binding.viewPager.adapter = adapter

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            ::configureTab
        ).attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateButtonText(position)
            }
        })
    }

    private fun onNextClick(view: View) {
        val nextIndex = binding.viewPager.currentItem + 1

        // Example with three pages: on page 1, nextIndex 2 is less than 3, so the pager moves. On
        // page 2, nextIndex 3 is not less than 3, so the sheet is dismissed. A null adapter counts
        // as 0 items and also dismisses.
        if (nextIndex < (binding.viewPager.adapter?.itemCount ?: 0)) {
            binding.viewPager.currentItem = nextIndex
        } else {
            dismiss()
        }
    }

    /**
     * TabLayoutMediator needs this callback; leaving it empty gives one tab per page with no text
     * or icon.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {

    }

    private fun updateButtonText(position: Int) {
        // With three pages lastItemIndex is 2, so position 2 shows the close label and positions 0
        // and 1 show Next.
        val lastItemIndex = (binding.viewPager.adapter?.itemCount ?: 0) - 1
        if (position == lastItemIndex) {
            binding.skipText.text = getString(R.string.close_dialog)
        } else {
            binding.skipText.text = getString(R.string.Next)
        }
    }

    /**
     * Called by the notification page through DismissDelegate and closes the sheet the same way as
     * the last Next press.
     */
    override fun dismissSheet() {
        dismiss()
    }
}
