package com.welritec.anybuddy.ui.activity.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ScoreBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The values arrive in the arguments and the score goes to the host activity, so the system can
 * recreate the sheet.
 */
class ScoreBottomSheetFragment : BottomSheetDialogFragment() {
    private val adminTeam get() = arguments?.getString("adminTeam") ?: ""
    private val scoreType get() = arguments?.getSerializable("scoreType") as Int?
    private val score get() = arguments?.getString("score")
    private val listener get() = activity as? SendScoreListener

    private var binding: ScoreBottomSheetBinding? = null
    private var teamSelected: Boolean = false
    private var initialApplied: Boolean = false

    companion object {
        fun newInstance(adminTeam: String, scoreType: Int?, score: String?): ScoreBottomSheetFragment {
            return ScoreBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("adminTeam", adminTeam)
                    putSerializable("scoreType", scoreType)
                    putString("score", score)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScoreBottomSheetBinding.inflate(inflater, container, false)
        initialApplied = false
        return binding?.root
    }

    private fun updateSelection(selectedCard: CardView?, animation: LottieAnimationView?) {
        // Only the my-team card sets this to true. The send listener reads it at click time.
        teamSelected = selectedCard == binding?.winCv
        // Both animations are reset to progress 0 whichever card was chosen, before `animation` is
        // handled below.
        binding?.winAnimation?.cancelAnimation()
        binding?.winAnimation?.progress = 0f
        binding?.lostAnimation?.cancelAnimation()
        binding?.lostAnimation?.progress = 0f

        // With no context, nothing below runs: no border or check changes, and no send listener.
        context?.let { ctx ->
            binding?.winLl?.background = if (selectedCard == binding?.winCv) ContextCompat.getDrawable(ctx, R.drawable.rounded_corner_yellow) else null
            binding?.winnerMessageTv?.visibility = if (selectedCard == binding?.winCv) View.VISIBLE else View.INVISIBLE
            binding?.loseLl?.background = if (selectedCard == binding?.winCv) null else ContextCompat.getDrawable(ctx, R.drawable.rounded_corner_yellow)
            binding?.loserMessageTv?.visibility = if (selectedCard == binding?.winCv) View.INVISIBLE else View.VISIBLE
            animation?.playAnimation()

            binding?.saveAndCloseTv?.background = ContextCompat.getDrawable(ctx, R.drawable.black_radius)

            // The send listener is set only here, so sending works only after a team is chosen.
            binding?.saveAndCloseTv?.setOnClickListener {
                var team: String

                // Any adminTeam other than "A" makes "A" the opposing team.
                if(adminTeam == "A")
                    team = "B"
                else
                    team = "A"

                // The admin's team when its card is selected, otherwise the other team
                listener?.onSendScore(if (teamSelected) adminTeam else team, binding?.scoreEditText?.text.toString())
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Material's sheet container gets full height and a screen-high peek, so it opens
            // fully expanded instead of collapsed.
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = resources.displayMetrics.heightPixels
            view?.requestLayout()
        }

        // Set in onStart, so the listeners are reattached each time the sheet starts.
        binding?.scoreCloseIv?.setOnClickListener {
            dismiss()
        }

        binding?.winCv?.setOnClickListener {
            updateSelection(binding?.winCv, binding?.winAnimation)
        }

        binding?.loseCv?.setOnClickListener {
            updateSelection(binding?.loseCv, binding?.lostAnimation)
        }

        // A scoreType of 1 preselects my team and any other value the opponent. Null leaves no
        // selection and no prefilled text.
        scoreType?.takeIf { !initialApplied }?.let {
            initialApplied = true
            val card = if (it == 1) binding?.winCv else binding?.loseCv
            val animation = if (it == 1) binding?.winAnimation else binding?.lostAnimation
            updateSelection(card, animation)
            binding?.scoreEditText?.setText(score)
        }
    }
}
