/*
 * Inflates the member tutorial layout into a binding kept in a nullable field and returns its
 * root. The view is not attached to the container, because the fragment manager attaches it
 * itself, and no listeners or data are wired.
 */
package com.welritec.anybuddy.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welritec.anybuddy.databinding.FragmentMemberTutorialBinding

class TutorialMemberFragment : Fragment() {
    private var binding : FragmentMemberTutorialBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMemberTutorialBinding.inflate(inflater,container,false)
        return binding?.root
    }
}
