package com.welritec.anybuddy.ui.activity.booking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.MoreInstructionsBottomSheetBinding
import com.welritec.anybuddy.network.models.booking.CenterV2
import com.welritec.anybuddy.network.models.booking.InstructionDetails
import com.welritec.anybuddy.ui.activity.MapActivity
import com.welritec.anybuddy.ui.activity.WebViewActivity
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Both values arrive in the arguments, which newInstance fills, so the system can recreate the
 * sheet. Either may be null, in which case the views that depend on it keep their layout defaults.
 */
class MoreInstructionsBottomSheetFragment : BottomSheetDialogFragment() {
    private val center get() = arguments?.getParcelable<CenterV2>("center")
    private val details get() = arguments?.getParcelable<InstructionDetails>("details")
    private var binding: MoreInstructionsBottomSheetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoreInstructionsBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's sheet view can only be looked up once the dialog exists. Setting the peek
        // height to the full screen height opens the sheet fully expanded, and WRAP_CONTENT keeps
        // it no taller than its content.
        dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val bottomsheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomsheetBehavior.peekHeight = resources.displayMetrics.heightPixels
            view?.requestLayout()
        }
        // Runs on every onStart, so texts and click listeners are reassigned each time the sheet
        // becomes visible again.
        updateViews()
    }

    private fun updateViews() {
        binding?.closeIv?.setOnClickListener { dismiss() }
        binding?.centerInstructionsTv?.text = details?.centerInformation

        // The access-code views are made visible only for a non-empty code; an empty string counts
        // the same as null.
        if(!details?.accessCode.isNullOrEmpty()) {
            binding?.accessCodeCv?.visibility = View.VISIBLE
            binding?.accessCodeTitleTv?.visibility = View.VISIBLE
            binding?.accessCodeTv?.text = details?.accessCode
            binding?.accessCodeMessageTv?.text = details?.accessCodeInformation
        }

        // Glide.with(this) needs an attached fragment. When the binding is gone, a detached
        // ImageView gives into() a target.
        if(isAdded) {
            Glide.with(this).load(center?.headerPhoto?.the560X280).into(binding?.centerIv ?: ImageView(context))
        }

        binding?.centerNameTv?.text = center?.name
        binding?.centerAddressTv?.text = center?.formattedAddress
        binding?.centerLocationCv?.setOnClickListener {
            center?.location?.let { location ->
                context?.let {
                    val intent = Intent(it, MapActivity::class.java)
                    intent.putExtra("location", location)
                    startActivity(intent)
                }
            }
        }
        // The link is shown and wired only when a non-empty URL exists. The rules link below
        // follows the same rule.
        if(!details?.instructionsUrl.isNullOrEmpty()) {
            binding?.urlTv?.visibility = View.VISIBLE
            binding?.urlTv?.setOnClickListener {
                context?.let {
                    val intent = Intent(it, WebViewActivity::class.java)
                    intent.putExtra("url", details?.instructionsUrl)
                    startActivity(intent)
                }
            }
        }

        if(!details?.rulesUrl.isNullOrEmpty()) {
            binding?.rulesUrlTv?.visibility = View.VISIBLE
            binding?.rulesUrlTv?.setOnClickListener {
                context?.let {
                    val intent = Intent(it, WebViewActivity::class.java)
                    intent.putExtra("url", details?.rulesUrl)
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        fun newInstance(center: CenterV2?, details: InstructionDetails?): MoreInstructionsBottomSheetFragment {
            return MoreInstructionsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("center", center)
                    putParcelable("details", details)
                }
            }
        }
    }
}
