/*
 * Loads one center's feedback from the booking service and shows per-category star ratings, a
 * combined score and a list of feedback entries. onCreate reads the center id from the intent,
 * resolves the activity type, then starts the request. On success the callback gathers the twenty
 * star views into four lists, binds the averages and builds the list. The star lists must be
 * filled before bindRatings runs, because renderStars indexes into them. A loading overlay is
 * shown while the request runs and hidden on every callback path.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityFeedbackBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.network.models.booking.Average
import com.welritec.anybuddy.network.models.booking.Feedback
import com.welritec.anybuddy.network.models.booking.FeedbackData
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.Utils
import kotlin.math.floor

class FeedbackActivity : AppCompatActivity() {

    /**
     * Set by the injection call at the start of onCreate; reading this or the other two injected
     * fields before that throws UninitializedPropertyAccessException.
     */
    lateinit var mUserManager: UserManager

    lateinit var mBookingService: BookingService

    lateinit var mEventLogger: EventLogger

    private lateinit var binding: ActivityFeedbackBinding

    private var feedback: Feedback? = null

    /**
     * Only its id is read, to choose the service row label in bindRatings.
     */
    private lateinit var activityType: Activity

    private var average: Average? = null

    private var centerId: String = ""

    /**
     * Each star list holds five views, index 0 being the leftmost, in the order collectStarViews
     * appends them; renderStars relies on that order.
     */
    private var clubStars = arrayListOf<ImageView>()

    private var resourceStars = arrayListOf<ImageView>()

    private var serviceStars = arrayListOf<ImageView>()

    private var staffStars = arrayListOf<ImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, since mUserManager is read a few lines below.
        MyApp.getAppComponent().inject(this)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults to an empty string when the intent carries no "centerId" extra.
        centerId = intent.getStringExtra("centerId") ?: ""
        // Falls back to getFirstActivity when the user has no main activity.
        activityType = mUserManager.getMainActivity() ?: mUserManager.getFirstActivity(this)

        binding.feedbackTitleTv.text = getString(R.string.club_rating)

        binding.feedbackCloseIv.setOnClickListener {
            this.onBackPressed()
        }

        fetchCenterFeedback()
    }

    private fun fetchCenterFeedback() {
        setLoading(true)
        // The callback receives either a non-null error message or a result that is cast to
        // Feedback; a result of any other type is handled like a failure.
        WrapperAPI().performRequest(
            call = mBookingService.getFeedback(centerId),
            callback = { result, error ->
                if (error != null) {
                    setLoading(false)
                    showError(error)
                    mEventLogger.logAppError("FeedbackActivity->getCenterFeedback", error)
                } else {
                    (result as? Feedback)?.let {
                        setLoading(false)
                        feedback = it
                        // Star views are collected here, after the response arrives, so that
                        // bindRatings can fill them in the same pass.
                        collectStarViews()
                        bindRatings()
                        // The data list may be null and is handed to the adapter as is.
                        setupRecyclerView(feedback?.data)
                    } ?: run {
                        setLoading(false)
                        showError(getString(R.string.AnErrorOccured))
                        mEventLogger.logAppError(
                            "FeedbackActivity->getCenterFeedback",
                            "(result as? Feedback) -> null"
                        )
                    }
                }
            })
    }

    private fun setupRecyclerView(dataFeedback: List<FeedbackData>?) {
        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.feedbackRv.layoutManager = layoutManager

        val adapter = FeedbackRecyclerViewAdapter(dataFeedback, this)
        binding.feedbackRv.adapter = adapter
    }

    private fun showError(errorMessage: String?) {
        setLoading(false)
        // A null message shows a generic string to the user, while the logger receives an empty
        // string.
        val errorMsg = errorMessage ?: getString(R.string.error_occurred)
        Utils.showInfoMessage(this, errorMsg)
        mEventLogger.logInAppError(errorMessage ?: "")
    }

    /**
     * Fills stars from the left for a rating on a 0–5 scale; any fractional part shows as one half
     * star. Example: 3.5 fills stars 0–2 and sets star 3 to half; 0.4 only halves star 0. A rating
     * of zero or below leaves every star untouched.
     */
    private fun renderStars(stars: ArrayList<ImageView>, rating: Double) {
        // toInt truncates toward zero, which for positive ratings equals the whole part, for
        // example 4.7 gives 4, so stars 0–3 fill and star 4 gets the half.
        val floor = rating.toInt()
        if (rating > 0) {
            if (rating < 1) {
                stars[0].setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.star_half
                    )
                )
            } else {
                if (rating == 5.0) {
                    for (star in stars) {
                        star.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.star_fill
                            )
                        )
                    }
                } else {
                    for (i in 0 until floor) {
                        stars[i].setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.star_fill
                            )
                        )
                    }
                    // Only a non-whole rating gets the half star at index floor, just after the
                    // filled ones.
                    if (floor.toDouble() != rating) {
                        stars[floor].setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.star_half
                            )
                        )
                    }
                }
            }
        }
    }

    private fun collectStarViews() {
        clubStars.add(binding.clubStar1Iv)
        clubStars.add(binding.clubStar2Iv)
        clubStars.add(binding.clubStar3Iv)
        clubStars.add(binding.clubStar4Iv)
        clubStars.add(binding.clubStar5Iv)

        resourceStars.add(binding.fieldStar1Iv)
        resourceStars.add(binding.fieldStar2Iv)
        resourceStars.add(binding.fieldStar3Iv)
        resourceStars.add(binding.fieldStar4Iv)
        resourceStars.add(binding.fieldStar5Iv)

        serviceStars.add(binding.sessionStar1Iv)
        serviceStars.add(binding.sessionStar2Iv)
        serviceStars.add(binding.sessionStar3Iv)
        serviceStars.add(binding.sessionStar4Iv)
        serviceStars.add(binding.sessionStar5Iv)

        staffStars.add(binding.staffStar1Iv)
        staffStars.add(binding.staffStar2Iv)
        staffStars.add(binding.staffStar3Iv)
        staffStars.add(binding.staffStar4Iv)
        staffStars.add(binding.staffStar5Iv)
    }

    /**
     * Every non-null category counts toward the mean, reveals its row and fills its stars; null
     * categories keep their row in the layout's default visibility. Example: club 4.0, resource
     * 3.0, staff 3.0 and no service gives a sum of 10.0 over 3, so 3.333…; multiplied by 100 that
     * is 333.3…, floored to 333, then divided by 100 to show 3.33.
     */
    private fun bindRatings() {
        average = feedback?.avg
        average?.let {
            var ratingSum = 0.0
            var ratingCount = 0.0
            it.clubRating?.let { clubRating ->
                ratingCount++
                binding.feedbackClubLl.visibility = View.VISIBLE
                renderStars(clubStars, clubRating)
                ratingSum += clubRating
            }
            it.resourceRating?.let { resourceRating ->
                ratingCount++
                binding.feedbackFieldLl.visibility = View.VISIBLE
                renderStars(resourceStars, resourceRating)
                ratingSum += resourceRating
            }
            it.serviceRating?.let { serviceRating ->
                ratingCount++
                binding.feedbackServiceLl.visibility = View.VISIBLE
                renderStars(serviceStars, serviceRating)
                // Only the id "fitness" labels the service row as sessions; any other activity id
                // labels it as fields.
                if (activityType.id == "fitness") {
                    binding.feedbackSessionTv.text = getString(R.string.sessions)
                } else {
                    binding.feedbackSessionTv.text = getString(R.string.fields)
                }
                ratingSum += serviceRating
            }
            it.staffRating?.let { staffRating ->
                ratingCount++
                binding.feedbackStaffLl.visibility = View.VISIBLE
                renderStars(staffStars, staffRating)
                ratingSum += staffRating
            }

            // The center name is set only when the response has an average block; otherwise the
            // text view keeps its layout default.
            binding.feedbackCenterTv.text = feedback?.centerName

            // Mean of the available ratings, truncated to two decimals
            val averageGeneral = (ratingSum / ratingCount * 100.0)
            val average2Digits = floor(averageGeneral) / 100.0
            if (ratingCount > 0) binding.feedbackRatingCenterTv.text = average2Digits.toString()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the overlay takes no space once loading ends.
        binding.feedbackProgressBarRl.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

}
