/*
 * Decides where the app goes at launch and turns incoming links into screens. onCreate asks
 * Firebase Dynamic Links for a pending link. A found link is saved under "deepLink" in the shared
 * preferences and handled from there. If there is no link data, the launch intent's VIEW data is
 * parsed for a club page or a reservation. Every branch ends in navigateToHome, a started
 * CenterActivity or ReservationDetailsActivity, or finish. Most results arrive in asynchronous
 * callbacks, which is why each branch is spread across small result handlers. When a deep link
 * needs a signed-in user, the login fragment is shown, awaitingLogin is set, and the "logged"
 * broadcast resumes the flow through loadUser.
 */
package com.welritec.anybuddy.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivitySplashScreenBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.User
import com.welritec.anybuddy.network.models.TypeMatch
import com.welritec.anybuddy.network.models.booking.CenterV2
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.EventService
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.DateManager
import com.welritec.anybuddy.ui.activity.booking.CenterActivity
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.ktx.auth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Splash activity with no UI logic of its own beyond a progress overlay and a login container; it
 * only routes to other screens.
 */
class SplashScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashScreenBinding

    /**
     * Assigned in onCreate before fetchDynamicLink runs, because every callback path reaches it.
     */
    private lateinit var auth: FirebaseAuth

    /**
     * Injected fields are filled by MyApp's component in onCreate, so none may be touched before
     * that call.
     */
    @Inject
    lateinit var mUserManager: UserManager

    @Inject
    lateinit var mUserService: UsersService

    @Inject
    lateinit var eventService: EventService

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    @Inject
    lateinit var bookingService: BookingService

    @Inject
    lateinit var logger: EventLogger

    // Set when the login screen was shown for a stored deep link
    private var awaitingLogin = false

    /**
     * Fired by a "logged" local broadcast once the login fragment has signed the user in.
     */
    private val loggedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            resumeAfterLogin(context)
        }
    }

    /**
     * Fired by a "back" local broadcast when the user leaves the login fragment without signing
     * in; the splash then gives up on the link and goes home.
     */
    private val backReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            hideLoadingView()
        }
    }

    /** Handles the deep link stored in the shared preferences. */
    private fun handleStoredDeepLink() {
        // Nothing happens when no link is stored, so callers must have written "deepLink" first.
        val deepLinkUriString = sharedPrefs.getString("deepLink", null) ?: return
        val deepLinkUri = Uri.parse(deepLinkUriString)

        when {
            // An email sign-in link either upgrades the current Firebase user by linking the email
            // credential, or signs in fresh when nobody is signed in. The email comes from the
            // user manager, where the sign-in step is expected to have saved it.
            auth.isSignInWithEmailLink(deepLinkUriString) -> {
                val email = mUserManager.getEmailLink()
                if (auth.currentUser != null) {
                    val credential = EmailAuthProvider.getCredentialWithLink(email, deepLinkUriString)
                    auth.currentUser?.linkWithCredential(credential)
                        ?.addOnCompleteListener { task -> onLinkCredentialResult(task) }
                } else {
                    auth.signInWithEmailLink(email, deepLinkUriString)
                        .addOnCompleteListener { task -> onEmailLinkSignInResult(task) }
                }
            }
            // Other links need a session, so login is shown first; loadUser later calls back here
            // because awaitingLogin is true.
            auth.currentUser == null -> {
                showLoginFragment()
                awaitingLogin = true
            }
            else -> {
                val existingToken = mUserManager.getToken()
                val firebaseUser = mUserManager.getFirebaseUser()
                // The backend token is refreshed only when it is missing or empty while a Firebase
                // user exists; otherwise the reservation opens straight away with the stored
                // token.
                if ((existingToken.isNullOrEmpty()) && firebaseUser != null) {
                    firebaseUser.getIdToken(true)
                        .addOnCompleteListener { task -> onIdTokenResult(deepLinkUri, task) }
                } else {
                    openReservationFromUri(deepLinkUri)
                }
            }
        }
    }

    private fun onEmailLinkSignInResult(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            mUserManager.updateFirebaseUser(task.result.user, this)
            mUserManager.isActive = true
            logger.logSignIn(
                EventLogger.ProviderType.mail,
                task.result.additionalUserInfo?.isNewUser ?: false)
            // After sign-in, checkSession finds a Firebase user, refreshes its token and leaves
            // the splash.
            checkSession()
        } else {
            Toast.makeText(this, task.exception?.localizedMessage, Toast.LENGTH_LONG).show()
            logger.logAppError("SplashScreenActivity->signInWithEmailLink", task.exception?.localizedMessage ?: "")
            navigateToHome()
        }
    }

    private fun onIdTokenResult(deepLinkUri: Uri, task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            // The fresh ID token must be stored before the reservation screen opens, since that
            // screen's requests are expected to need it.
            mUserManager.setToken(task.result.token)
            openReservationFromUri(deepLinkUri)
        } else {
            println(task.exception?.localizedMessage)
            Toast.makeText(this, task.exception?.localizedMessage, Toast.LENGTH_LONG).show()
            logger.logAppError("SplashScreenActivity->getIdToken", task.exception?.localizedMessage ?: "")
            navigateToHome()
        }
    }

    private fun onLinkCredentialResult(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            mUserManager.updateFirebaseUser(task.result.user, this)
            mUserManager.isActive = true
            logger.logSignIn(
                EventLogger.ProviderType.mail,
                task.result.additionalUserInfo?.isNewUser ?: false)
            checkSession()
        } else {
            Toast.makeText(this, task.exception?.localizedMessage, Toast.LENGTH_LONG).show()
            logger.logAppError("SplashScreenActivity->linkWithCredential", task.exception?.localizedMessage ?: "")
            navigateToHome()
        }
    }

    /**
     * Entry point of the routing. The three outcomes are: a link is present, link data exists
     * without a link, or no link data at all, which falls back to plain VIEW intents. A lookup
     * failure is logged and treated as a normal launch through checkSession.
     */
    private fun fetchDynamicLink() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    val deepLinkUri = pendingDynamicLinkData.link
                    if (deepLinkUri != null) {
                        sharedPrefs.edit().putString("deepLink", deepLinkUri.toString()).apply()
                        println("testtest - deepLink")
                        handleStoredDeepLink()
                    } else {
                        checkSession()
                    }
                    Log.d("FirebaseDynamicLinks", "deepLink all stored")
                } else {
                    Log.w("FirebaseDynamicLinks", "getInvitation: no deepLink found.")
                    handleViewIntent(intent)
                    // When the splash was opened on top of an existing task, it closes itself
                    // after starting any target, so the user returns to where they were.
                    if (!isTaskRoot) finish()
                }
            }
            .addOnFailureListener(this) { e ->
                Log.w("FirebaseDynamicLinks", "getDynamicLink:onFailure", e)
                logger.logAppError("SplashScreenActivity->getDeepLink", e.localizedMessage)
                checkSession()
            }
    }

    /**
     * Example: path "/fr/club-abc/book" gives segments ["fr", "club-abc", "book"] and returns
     * "abc". If several segments match, the last one wins. An empty string means no club segment,
     * including for a null URI.
     */
    private fun extractClubId(uri: Uri?): String {
        var clubId = ""
        if (uri != null) {
            uri.pathSegments?.forEach { segment ->
                if (segment.startsWith("club-")) {
                    clubId = segment.replace("club-", "")
                }
            }
        }
        return clubId
    }

    /**
     * Fetches the profile after an in-app login. The overlay is shown for the duration and hidden
     * on every outcome. An error or a result that isn't a User sends the user home.
     */
    private fun loadUser() {
        binding.progressBarLayout.visibility = View.VISIBLE

        WrapperAPI().performRequest(mUserService.getUser()) { result, error ->
            if (error != null) {
                binding.progressBarLayout.visibility = View.GONE
                Toast.makeText(this, error, Toast.LENGTH_LONG).show()
                logger.logAppError("SplashScreenActivity->getUser", error)
                navigateToHome()
                return@performRequest
            }

            val user = result as? User
            if (user == null) {
                binding.progressBarLayout.visibility = View.GONE
                Toast.makeText(
                    this, getString(R.string.AnErrorOccured),
                    Toast.LENGTH_LONG).show()
                logger.logAppError("SplashScreenActivity->getUser", "(result as? User) -> null")
                navigateToHome()
                return@performRequest
            }

            mUserManager.setUser(user, true)
            binding.progressBarLayout.visibility = View.GONE
            // The flag is cleared before re-handling the link, so a second login broadcast would
            // not replay the same link.
            if (awaitingLogin) {
                awaitingLogin = false
                handleStoredDeepLink()
            } else {
                checkSession()
            }
        }
    }

    /**
     * Opens the club page at a date and time taken from the query. Example: "?date=…&time=18h30"
     * sets the calendar to that date at 18:30. With no query at all, the page opens at the current
     * time. navigateToHome runs first, so CenterActivity starts on top of the home screen.
     */
    private fun applyCenterQuery(uri: Uri?, center: CenterV2) {
        val calendar = Calendar.getInstance()
        val params = uri?.queryParameterNames
        if (params.isNullOrEmpty()) {
            if (center.id != null) {
                navigateToHome()
                openCenter(center, DateManager.getIsoLocalDateTimeFormat().format(calendar.time))
            }
            return
        }

        if (params.contains("activity")) {
            // Both "activity" and "sport" overwrite the id of the saved main activity; "sport" is
            // applied second, so it wins when both are present. Nothing is saved with an id when
            // no main activity exists, since apply runs on null.
            mUserManager.saveMainActivity(mUserManager.getMainActivity()?.apply { id = uri?.getQueryParameter("activity") })
        }

        if (params.contains("sport")) {
            mUserManager.saveMainActivity(mUserManager.getMainActivity()?.apply { id = uri?.getQueryParameter("sport") })
        }

        // A missing or unparsable date falls back to now.
        val parsedDate: Date? = try {
            DateManager.getDateFormat().parse(uri?.getQueryParameter("date") ?: "")
        } catch (e: Exception) {
            Date()
        }

        // Time is given as "HHhMM", e.g. "00h01"
        val timeParam = uri?.getQueryParameter("time")
        val timeStr = if (timeParam.isNullOrEmpty()) "00h01" else timeParam
        // Hours and minutes come from the two sides of the "h"; the default "00h01" gives 00:01 on
        // the chosen day.
        val timeStrSplit = timeStr.split("h")

        calendar.time = parsedDate ?: Date()
        calendar.set(Calendar.HOUR_OF_DAY, timeStrSplit[0].toInt())
        calendar.set(Calendar.MINUTE, timeStrSplit[1].toInt())

        if (center.id != null) {
            navigateToHome()
            openCenter(center, DateManager.getIsoLocalDateTimeFormat().format(calendar.time))
        }
    }

    /**
     * Handles app links that arrive without Dynamic Links data. A main activity is seeded first
     * when none is saved, because the club page reads it. Non-VIEW launches and any exception
     * thrown while parsing fall through to checkSession.
     */
    private fun handleViewIntent(intent: Intent) {
        try {
            val appLinkAction = intent.action
            val appLinkData = intent.data

            if (Intent.ACTION_VIEW == appLinkAction) {
                if (mUserManager.getMainActivity() == null) {
                    mUserManager.saveMainActivity(mUserManager.getFirstActivity(this))
                }

                val center = CenterV2()
                val clubId = extractClubId(appLinkData)
                if (clubId.isNotEmpty()) {
                    center.id = clubId
                    applyCenterQuery(appLinkData, center)
                } else {
                    openReservationFromUri(appLinkData)
                }
            } else {
                checkSession()
            }
        } catch (e: Exception) {
            checkSession()
        }
    }

    /**
     * Expects a path whose third element after splitting on "/" is the club id. The leading "/"
     * produces an empty first element. Example: "/club/42/x?token=t" splits to ["", "club", "42",
     * "x"] and gives club "42" and token "t". Without a token, nothing opens and the normal
     * session check runs instead.
     */
    private fun openReservationFromUri(uri: Uri?) {
        val params = uri?.queryParameterNames
        val paths = uri?.path?.split("/")
        val clubId = paths?.getOrNull(2)
        val token = if (!params.isNullOrEmpty() && params.contains("token")) {
            uri?.getQueryParameter("token")
        } else {
            null
        }

        if (token != null) {
            navigateToHome()
            ReservationDetailsActivity.start(this, TypeMatch(clubId ?: "", token, null))
        } else {
            checkSession()
        }
    }

    private fun hideLoadingView() {
        binding.loginFragmentContainer.visibility = View.GONE
        navigateToHome()
    }

    /**
     * Users without a saved city go to WelcomeActivity first, others go to the main screen. The
     * splash always finishes, so it never stays on the back stack.
     */
    private fun navigateToHome() {
        if (mUserManager.city == null) {
            startActivity(Intent(applicationContext, WelcomeActivity::class.java))
        } else {
            startActivity(Intent(this, Main2Activity::class.java))
        }

        finish()
    }

    private fun resumeAfterLogin(context: Context) {
        // Unregistered at once so the login flow resumes only once, even if another "logged"
        // broadcast follows.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(loggedReceiver)
        // Pops the ConnectionFragment, which was added under that back-stack name, so the splash
        // layout is visible again.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        loadUser()
    }

    private fun showLoginFragment() {
        LocalBroadcastManager.getInstance(this).registerReceiver(loggedReceiver, IntentFilter("logged"))
        LocalBroadcastManager.getInstance(this).registerReceiver(backReceiver, IntentFilter("back"))

        // The fragment is added only once. A repeated call while it is already the first
        // back-stack entry just keeps the receivers registered.
        if (supportFragmentManager.backStackEntryCount > 0 &&
            supportFragmentManager.getBackStackEntryAt(0).name == "ConnectionFragment") {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        val args = Bundle()
        args.putBoolean("isBackPossible", true)
        // The container id is passed so the fragment can place follow-up screens in the splash's
        // own container.
        args.putInt("containerId", R.id.splash_screen_login_fragment_container)
        args.putBoolean("isFromFragment", false)
        val fragment = ConnectionFragment()
        fragment.arguments = args
        transaction.add(R.id.splash_screen_login_fragment_container, fragment)
        transaction.addToBackStack("ConnectionFragment")
        transaction.commit()
    }

    private fun openCenter(center: CenterV2?, date: String) {
        val intent = Intent(this, CenterActivity::class.java)
        intent.putExtra("center", center)
        intent.putExtra("date", date)
        logger.logSlotOrClubSelected(center?.id, false)
        startActivity(intent)
    }

    /**
     * Restores a session in one of three ways. With a Firebase user, it refreshes the ID token and
     * leaves. With only a stored backend token, it exchanges that token through the "magiclink"
     * provider for a Firebase custom token. With neither, it goes straight home.
     */
    private fun checkSession() {
        val firebaseUser = mUserManager.getFirebaseUser()
        when {
            firebaseUser != null -> {
                firebaseUser.getIdToken(true)
                    .addOnCompleteListener { task -> onTokenRefreshed(task) }
            }

            mUserManager.hasToken() -> {
                binding.progressBarLayout.visibility = View.VISIBLE
                val body = JsonObject()
                body.addProperty("provider", "magiclink")
                // The stored token carries a "Bearer " prefix that the provider login does not
                // take. The !! relies on hasToken having just returned true.
                body.addProperty("token", mUserManager.getToken()!!.replace("Bearer ", ""))

                WrapperAPI().performRequest(mUserService.loginWithProvider(body)) { result, error ->
                    if (error != null) {
                        binding.progressBarLayout.visibility = View.GONE
                        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
                        // A failed exchange logs the user out locally, so the next launch does not
                        // retry the same token.
                        mUserManager.logout(false, this)
                        logger.logAppError("SplashScreenActivity->startSplashScreen2", error)
                        navigateToHome()
                        return@performRequest
                    }

                    val user = result as? User
                    if (user == null) {
                        binding.progressBarLayout.visibility = View.GONE
                        Toast.makeText(this, getString(R.string.AnErrorOccured), Toast.LENGTH_LONG).show()
                        logger.logAppError("SplashScreenActivity->startSplashScreen1", "(result as? User) -> null")
                        mUserManager.logout(false, this)
                        navigateToHome()
                        return@performRequest
                    }

                    auth.signInWithCustomToken(user.accessToken ?: "")
                        .addOnCompleteListener { task -> onSessionSignInResult(task) }
                }
            }

            else -> navigateToHome()
        }
    }

    private fun onSessionSignInResult(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            mUserManager.updateFirebaseUser(task.result.user, this)
            // Once signed in, the link lookup runs again with a Firebase user now set. Links are
            // then handled as a signed-in user, and a plain launch reaches the first branch of
            // checkSession.
            fetchDynamicLink()
        } else {
            binding.progressBarLayout.visibility = View.GONE
            Toast.makeText(this, task.exception?.localizedMessage, Toast.LENGTH_LONG).show()
            mUserManager.logout(false, this)
            navigateToHome()
        }
    }

    private fun onTokenRefreshed(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            mUserManager.setToken(task.result.token)
            // As a task root, the splash opens home; otherwise it just finishes and returns to the
            // screen below.
            if (this.isTaskRoot) navigateToHome() else finish()
        } else {
            println(task.exception?.localizedMessage)
            navigateToHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getAppComponent().inject(this)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = Firebase.auth
        // Syncs the manager with Firebase's persisted user before routing, since checkSession
        // reads the user from the manager rather than from auth.
        mUserManager.updateFirebaseUser(auth.currentUser, this)
        println("testtest - init")
        fetchDynamicLink()
    }

    override fun onPause() {
        super.onPause()
        // Both receivers listen only while the activity is resumed, so broadcasts sent while it is
        // paused are not received here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loggedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(backReceiver, IntentFilter("back"))
        LocalBroadcastManager.getInstance(this).registerReceiver(loggedReceiver, IntentFilter("logged"))
    }
}
