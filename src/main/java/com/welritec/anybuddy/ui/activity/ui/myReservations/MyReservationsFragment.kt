/*
 * Shows the signed-in user's matches and reservations in one list with two tabs, or a login screen
 * when no Firebase user exists. Each onStart clears the data, then loads the user if needed, then
 * fetches reservations and the first page of matches together; the first time both arrive, the
 * matches tab is selected. Later match pages are appended when a scroll stops near the end of the
 * list. Completed requests rebuild the RecyclerView adapter from the shared lists and tab flag. A
 * local "logged" broadcast triggers a full reload after login.
 */
package com.welritec.anybuddy.ui.activity.ui.myReservations

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentMyReservationsBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.User
import com.welritec.anybuddy.network.models.Match
import com.welritec.anybuddy.network.models.MatchesResponse
import com.welritec.anybuddy.network.models.booking.Reservation
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment

import javax.inject.Inject

import retrofit2.Call

class MyReservationsFragment : Fragment() {
    /**
     * Set in onCreateView; every later access goes through ?. so callbacks that arrive without a
     * view do nothing.
     */
    private var binding: FragmentMyReservationsBinding? = null

    /**
     * The injected fields are filled by the app component in onCreate, so they are ready before
     * any view callback runs.
     */
    @Inject
    lateinit var service: BookingService

    @Inject
    lateinit var userService: UsersService

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var logger: EventLogger

    /**
     * Holds the last matches page received; its paging.next cursor decides whether loadMatches
     * asks for the next page or starts again from the first.
     */
    private var matchesResponse: MatchesResponse? = null
    private var matchesCall: Call<MatchesResponse>? = null

    private var page = 0

    /**
     * True while a next page loads from scrolling; it blocks further page requests and makes
     * setupRecyclerView keep the scroll position.
     */
    private var loadingMore = false

    /**
     * Kept so attachScrollListener can remove the previous listener before adding a new one on
     * each onStart.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Not reset in onStart, so the forced switch to the matches tab in onFirstDataLoaded happens
     * once per fragment instance.
     */
    private var initialized = false

    private var reservations: List<Reservation> = ArrayList()
    private var matches: List<Match> = ArrayList()
    private var matchesTabSelected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getAppComponent().inject(this)
    }

    override fun onDestroy() {
        // The receiver is registered only in showLoginPrompt and dropped again in onLogged.
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(loggedInReceiver) }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyReservationsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        // Clearing the cursor makes the reload below fetch the first matches page instead of
        // continuing from an earlier page.
        matchesResponse = null

        // When the user manager's active flag is set, the child back stack, including any
        // ConnectionFragment, is popped and the flag cleared.
        if (userManager.isActive) {
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            userManager.isActive = false
        }
        binding?.apply {
            matchesLayout.setOnClickListener { onMatchesTabClick(it) }
            reservationsLayout.setOnClickListener { onReservationsTabClick(it) }
        }

        resetAndLoad()

        attachScrollListener()
    }

    /**
     * Without a Firebase user this shows the login prompt. With a loaded user it fetches matches
     * only if the list is empty and otherwise redraws. Without a loaded user it calls loadUser,
     * which reloads everything.
     */
    private fun onMatchesTabClick(sender: View) {
        if (userManager.getFirebaseUser() == null) {
            showLoginPrompt()
        } else {
            matchesTabSelected = true
            updateTabStyles()
            if (userManager.getUser() != null)
                if (matches.isEmpty()) {
                    loadMatches {  }
                } else
                    setupRecyclerView()
            else {
                loadUser()
            }
        }
    }

    private fun onReservationsTabClick(sender: View) {
        if (userManager.getFirebaseUser() == null) {
            showLoginPrompt()
        } else {
            matchesTabSelected = false
            updateTabStyles()
            if (userManager.getUser() != null)
                if (reservations.isEmpty())
                    loadReservations {}
                else
                    setupRecyclerView()
            else {
                loadUser()
            }
        }
    }

    /**
     * On success the user is stored and resetAndLoad runs again, which now takes the loaded-user
     * path. On failure a toast is shown and the error is logged.
     */
    private fun loadUser() {
        WrapperAPI().performRequest(userService.getUser()) { user, error ->
            if (error != null) {
                context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
                logger.logAppError("MyReservationsFragment->getUser2", error)
            } else {
                if (user is User) {
                    userManager.setUser(user, true)
                    resetAndLoad()
                } else {
                    context?.let { Toast.makeText(it, it.getString(R.string.AnErrorOccured), Toast.LENGTH_SHORT).show() }
                    logger.logAppError(
                        "MyReservationsFragment->getUser1",
                        "(result as? User) -> null"
                    )
                }
            }
        }
    }

    private fun onFirstDataLoaded() {
        if (!initialized){
            matchesTabSelected = true
            updateTabStyles ()
            setupRecyclerView()
            initialized = true
        }
    }

    /**
     * The layout manager and adapter are recreated each time. When a page is appended, the old
     * manager's state is saved first and restored after. This works because loadMatches clears
     * loadingMore only after this call, so the scroll position survives the rebuild.
     */
    private fun setupRecyclerView() {
        setLoadingVisible(false)
        setEmptyState((if (matchesTabSelected) matches else reservations).isEmpty())
        val scrollState = if (loadingMore) binding?.recyclerView?.layoutManager?.onSaveInstanceState() else null
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        context?.let {
            binding?.recyclerView?.adapter =
            MyReservationAdapter(
                reservations,
                matches,
                matchesTabSelected,
                userManager,
                it)
        }
        scrollState?.let { binding?.recyclerView?.layoutManager?.onRestoreInstanceState(it) }
    }

    /**
     * setLoadingVisible checks isAdded itself, so calling it before the isAdded return is
     * harmless.
     */
    private fun loadReservations(onFinish: () -> Unit) {
        setLoadingVisible(true)
        if (!isAdded)
            return
        WrapperAPI().performRequest(service.getUserReservation()) { result, error ->
            if (error != null) {
                context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
                logger.logAppError("MyReservationsFragment->reloadView", error)
                setLoadingVisible(false)
            } else {
                // Because of type erasure, the cast confirms only that the result is a List; its
                // elements are not checked.
                val list = result as? List<Reservation>
                if (list != null) {
                    reservations = list
                    // onFinish runs before the redraw, so on the first load the tab setup in
                    // onFirstDataLoaded happens before this setupRecyclerView call.
                    onFinish()
                    setupRecyclerView()
                    setLoadingVisible(false)
                    logger.logHomeReservation(false)
                } else {
                    context?.let { Toast.makeText(it, it.getString(R.string.AnErrorOccured), Toast.LENGTH_SHORT).show() }
                    logger.logAppError(
                        "MyReservationsFragment->reloadView",
                        "(result as? List<Reservation>) -> null"
                    )
                    setLoadingVisible(false)
                }
            }
        }
    }

    /**
     * Each callback sets its own flag and checks the other's, so onFirstDataLoaded runs once, from
     * whichever request finishes second. If a request fails, its callback is never called and that
     * first-load step does not run.
     */
    private fun loadReservationsAndMatches() {
        var loadedReservations = false
        var loadedMatches = false

        val onLoadReservations = {
            loadedReservations = true
            if (loadedMatches)
                onFirstDataLoaded()
        }

        val onLoadMatches = {
            loadedMatches = true
            if (loadedReservations)
                onFirstDataLoaded()
        }

        loadReservations(onLoadReservations)
        loadMatches(onLoadMatches)
    }

    private fun loadMatches(onFinish: () -> Unit) {
        // A non-empty next cursor requests the following page. Otherwise the first page is
        // requested with the Firebase uid and 8, and the loading spinner is shown.
        if (matchesResponse?.paging != null && !matchesResponse?.paging?.next.isNullOrEmpty()) {
            matchesCall = service.getNextMatches(matchesResponse?.paging?.next)
        } else {
            matchesCall = service.getMatches(userManager.getFirebaseUser().uid, 8)
            setLoadingVisible(true)
        }

        WrapperAPI().performRequest(matchesCall) { result, error ->
            if (error != null) {
                loadingMore = false
                context?.let { Toast.makeText(it, "Error: $error", Toast.LENGTH_SHORT).show() }
                setLoadingVisible(false)
            } else {
                if (result is MatchesResponse) {
                    matchesResponse = result
                    // New items are appended to what is already loaded. resetAndLoad empties the
                    // list first, so a fresh load starts from zero.
                    matches = matches + (matchesResponse?.data ?: arrayListOf())
                    onFinish()
                    setupRecyclerView()
                    setLoadingVisible(false)
                    loadingMore = false
                } else {
                    context?.let { Toast.makeText(it, it.getString(R.string.AnErrorOccured), Toast.LENGTH_SHORT).show() }
                    logger.logAppError(
                        "MyReservationsFragment->reloadView",
                        "(result as? MatchesResponse) -> null"
                    )
                    setLoadingVisible(false)
                    loadingMore = false
                }
            }
        }
    }

    /**
     * The selected tab gets a purpleGray card, elevation 8 and white text; the other gets a white
     * card, no elevation and purpleGray text.
     */
    private fun updateTabStyles(){
        context?.let {
            binding?.apply {
                // Mise à jour du tab 1 (matches)
                matchesLayout.setCardBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        if (matchesTabSelected) R.color.purpleGray else R.color.white
                    )
                )
                matchesLayout.elevation =  if (matchesTabSelected) 8f else 0f
                matchesText.setTextColor(
                    ContextCompat.getColor(
                        it,
                        if (!matchesTabSelected) R.color.purpleGray else R.color.white
                    )
                )

                // Mise à jour du tab 2 (reservations)
                reservationsLayout.setCardBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        if (!matchesTabSelected) R.color.purpleGray else R.color.white
                    )
                )
                reservationsLayout.elevation = if (matchesTabSelected) 0f else 8f
                reservationsTextView.setTextColor(
                    ContextCompat.getColor(
                        it,
                        if (!matchesTabSelected) R.color.white else R.color.purpleGray
                    )
                )
            }
        }
    }

    /**
     * Both lists are emptied before any request, so tab clicks during the reload see empty lists
     * and fetch again.
     */
    private fun resetAndLoad(){
        page = 0
        matches = ArrayList()
        reservations = ArrayList()
        if (userManager.getFirebaseUser() == null) {
            showLoginPrompt()
        } else {
            if (userManager.getUser() != null)
                loadReservationsAndMatches()
            else
                loadUser()
        }
    }

    private fun attachScrollListener(){
        scrollListener?.let { binding?.recyclerView?.removeOnScrollListener(it) }
        // This reacts to scroll state changes, not to each scrolled pixel, so the check runs when
        // a scroll starts, settles or stops.
        binding?.recyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page when the last visible item is within 8 of the end
                val loadMore = if (matchesResponse?.paging != null) {
                    matchesResponse?.paging?.next != null && !loadingMore && binding?.let {
                        // Elvis binds tighter than <=, so a missing item count counts as 0.
                        // Example: 20 items with position 12 the last visible gives 20 <= 20,
                        // which loads more; with position 11, 20 <= 19 is false.
                        it.recyclerView.layoutManager?.itemCount?: 0 <= (binding?.recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 8
                    }!!
                } else false

                // Requiring at least one item keeps an empty list from asking for a next page.
                if (loadMore && binding?.recyclerView?.layoutManager?.itemCount!! > 0) {
                    loadingMore = true
                    loadMatches {}
                }
            }
        }.also { scrollListener = it })
    }

    private fun setEmptyState(visible: Boolean) {
        binding?.emptyLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.recyclerView?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Every call hides the login layout and shows either the spinner or the content, never both.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if (isAdded) {
            binding?.loginLayout?.visibility = View.GONE
            binding?.progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
            binding?.contentLayout?.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Registered for the "logged" action in showLoginPrompt and passed to onLogged when that
     * broadcast arrives.
     */
    private val loggedInReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onLogged(context)
        }
    }

    /**
     * The receiver is registered on every call. A new ConnectionFragment is added only if the
     * bottom child back stack entry is not already named "ConnectionFragment", so repeated prompts
     * do not stack copies.
     */
    private fun showLoginPrompt() {
        binding?.loginLayout?.visibility = View.VISIBLE
        binding?.contentLayout?.visibility = View.GONE
        binding?.progressBar?.visibility = View.GONE
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                loggedInReceiver,
                IntentFilter("logged")
            )
            if(!(childFragmentManager.backStackEntryCount > 0 && childFragmentManager.getBackStackEntryAt(0).name == "ConnectionFragment")){
                val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.setReorderingAllowed(true)

                // The arguments tell the login fragment that back navigation is off and name
                // loginLayout as its container.
                var connectionFragment: Fragment = ConnectionFragment()
                var connectionFragmentBundle = Bundle()
                connectionFragmentBundle.putBoolean(
                    "isBackPossible",
                    false
                )
                connectionFragmentBundle.putInt(
                    "containerId", R.id.loginLayout
                )
                connectionFragmentBundle.putBoolean(
                    "isFromFragment", true
                )

                connectionFragment.arguments = connectionFragmentBundle

                fragmentTransaction.replace(
                    R.id.loginLayout, connectionFragment
                )

                fragmentTransaction.addToBackStack("ConnectionFragment")
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * The isAdded check skips the work after the fragment is detached. Otherwise it stops
     * listening, pops the login fragment off the child back stack and reloads both lists for the
     * new user.
     */
    private fun onLogged(context: Context) {
        if (isAdded) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(loggedInReceiver)
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            resetAndLoad()
        }
    }
}
