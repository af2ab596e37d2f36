/*
 * Tutorial page that only inflates its layout through view binding and returns the root, with no
 * state or behaviour of its own.
 */
package com.welritec.anybuddy.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.welritec.anybuddy.databinding.FragmentTipsTutorialBinding

class   TutorialTipsFragment: Fragment() {
    private lateinit var binding: FragmentTipsTutorialBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTipsTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }
}
