/*
 * Lets the user enter a club member ID, sends it to the booking service for validation, and shows
 * either the validated members in a list or a failure message. onCreate injects dependencies and
 * then calls updateView. updateView chooses between the ID-entry panel and the member list based
 * on whether userManager holds any club members, and it wires the click and keyboard handlers. A
 * successful validation saves the returned members through userManager and runs updateView again,
 * which rebuilds the list from userManager.clubMembers. Clearing the ID removes those members'
 * keys from userManager.centers, saves an empty list and refreshes the screen.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityGuestOptionBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.booking.MemberData
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.gson.JsonObject
import javax.inject.Inject

class GuestOptionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGuestOptionBinding

    @Inject
    lateinit var bookingService: BookingService

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var logger: EventLogger

    /**
     * Holds the last validated response; updateView clears its data list and refills it from
     * userManager.clubMembers before it is handed to the list adapter.
     */
    private var memberData: MemberData = MemberData()

    private fun showError(text: String?) {
        binding.guestOptionErrorLl.visibility = View.VISIBLE
        // Null or blank text falls back to the generic error string on screen, while the raw text,
        // or an empty string for null, is what gets logged.
        binding.guestOptionErrorTv.text = if (text.isNullOrBlank()) getString(R.string.error_occurred) else text
        logger.logInAppError(text ?: "")
    }

    private fun validateMemberId() {
        // The spinner is removed with hideProgress only on an error or an unexpected response; the
        // success path goes to updateView without calling it.
        binding.guestOptionValidateTv.showProgress {
            buttonTextRes = R.string.validate
            progressColor = Color.WHITE
        }
        val jsonObject = JsonObject()
        // The field text is sent as memberId without trimming; callers only check that it is
        // non-empty.
        jsonObject.addProperty("memberId", binding.enterIdEt.text.toString())
        WrapperAPI().performRequest(bookingService.sendMemberIdRequest(jsonObject)) { response, error ->
            if (error != null) {
                binding.guestOptionValidateTv.hideProgress(R.string.validate)
                showError(error)
                logger.logAppError("GuestOptionActivity->sendMemberId", error)
            } else {
                (response as? MemberData)?.let {
                    memberData = it
                    // saveClubMembers is called with false here and with true when the ID is
                    // cleared.
                    userManager.saveClubMembers(memberData.data, false)
                    // The list is rebuilt from what userManager now holds rather than from the
                    // response object directly.
                    updateView()
                } ?: run {
                    binding.guestOptionValidateTv.hideProgress(R.string.validate)
                    showPaymentFailure()
                }
            }
        }
    }

    /**
     * Only the header card, icon and texts change; panel visibility stays as it was, so the entry
     * field remains available for another attempt.
     */
    private fun showPaymentFailure() {
        binding.buddyCv.setCardBackgroundColor(ContextCompat.getColor(this, R.color.redBuddy))
        binding.buddyIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sad_buddy))
        binding.guestOptionInfoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.information_fill))
        binding.guestOptionInfoIv.setColorFilter(ContextCompat.getColor(this, R.color.redBuddy))
        binding.guestOptionBoldTv.text = getString(R.string.guestPaymentFailedBold)
        binding.guestOptionRegularTv.text = getString(R.string.guestPaymentFailedRegular)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.guestOptionRv.layoutManager = layoutManager
        // A new adapter is created on every call and given memberData itself.
        val adapter = GuestOptionRecyclerViewAdapter(memberData, this@GuestOptionActivity)
        binding.guestOptionRv.adapter = adapter

        binding.enterIdLl.visibility = View.GONE
        binding.memberInfoLl.visibility = View.VISIBLE
    }

    private fun updateView() {
        // With two stored club members, memberData.data is cleared and refilled with those two
        // values, the list panel replaces the entry panel, and the header turns purple. With zero
        // members, the entry panel and explanation texts are shown instead.
        if (userManager.clubMembers.isNotEmpty()) {
            memberData.data.clear()
            for (data in userManager.clubMembers) {
                memberData.data.add(data.value)
            }
            setupRecyclerView()
            binding.buddyCv.setCardBackgroundColor(ContextCompat.getColor(this, R.color.purpleBuddy))
            binding.buddyIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.happy_buddy))
            binding.guestOptionInfoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fire))
            binding.guestOptionInfoIv.setColorFilter(ContextCompat.getColor(this, R.color.yellow))
            binding.guestOptionBoldTv.text = getString(R.string.guestPaymentSuccessBold)
            binding.guestOptionRegularTv.text = getString(R.string.guestPaymentSuccessRegular)
            binding.guestOptionSummaryTv.text = getString(R.string.summary)
        } else {
            binding.enterIdLl.visibility = View.VISIBLE
            binding.memberInfoLl.visibility = View.GONE
            binding.guestOptionBoldTv.text = getString(R.string.clubMemberExplanationBold)
            binding.guestOptionRegularTv.text = getString(R.string.clubMemberExplanationRegular)
        }
        // Listeners are set again on each updateView call; each set replaces the previous
        // listener, so repeated refreshes do not stack handlers.
        binding.guestOptionCloseIv.setOnClickListener { onBackPressed() }

        binding.guestOptionValidateTv.setOnClickListener {
            if (binding.enterIdEt.text.isNotEmpty()) {
                validateMemberId()
            }
        }

        binding.changeMyLicenceIdTv.setOnClickListener {
            // Reads the current club member keys and removes them from userManager.centers before
            // saveClubMembers replaces the members with an empty list.
            val iterator = userManager.clubMembers.iterator()
            while (iterator.hasNext()) {
                userManager.centers.remove(iterator.next().key)
            }

            userManager.saveClubMembers(arrayListOf(), true)
            // With no members stored, this refresh shows the ID-entry panel again.
            updateView()
        }

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Done on the keyboard validates a non-empty ID and hides the keyboard. Done is reported
        // as handled even when the field is empty, so the default editor action never runs for it.
        binding.enterIdEt.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (v.text.isNotEmpty()) {
                    validateMemberId()
                    imm.hideSoftInputFromWindow(binding.enterIdEt.windowToken, 0)
                }
                handled = true
            }
            handled
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuestOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to happen before updateView, which reads userManager and installs handlers
        // that use bookingService and logger.
        MyApp.getAppComponent().inject(this)

        updateView()
    }
}
