/*
 * Entry screen that either sends a user with a stored token or a signed-in account and a complete
 * profile straight to ChooseCityActivity, or lets them log in through a ConnectionFragment shown
 * over welcomeLoginFragmentContainer. Fragments report back through the local broadcasts "logged",
 * "back", "logout" and "updateUser". These receivers are registered in onResume and unregistered
 * in onPause, so they are handled only while the activity is in the foreground. After "logged",
 * fetchUser loads the user from the backend and routes either to city choice or to
 * AccountCreationFragment. That fragment's "updateUser" broadcast saves the entered names and
 * routes to city choice once the profile is complete.
 */
package com.welritec.anybuddy.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson

import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityWelcomeBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.User
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.ui.fragments.login.AccountCreationFragment
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment

class WelcomeActivity: AppCompatActivity() {

    /**
     * These are filled by MyApp.getAppComponent().inject(this) in onCreate. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUserManager: UserManager
    lateinit var usersService: UsersService
    lateinit var logger: EventLogger

    private lateinit var binding: ActivityWelcomeBinding

    /**
     * onLoggedIn unregisters this receiver first, so further "logged" broadcasts are ignored until
     * onResume or showLoginFragment registers it again.
     */
    private val loggedReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onLoggedIn(context)
        }
    }

    private val backReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            hideOverlay()
        }
    }

    private val logoutReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mUserManager.logout(true, context)
        }
    }

    // The account creation screen sends the names the user entered; they are stored on the backend.
    private val updateUserReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without a "newUser" extra does nothing and sends no request.
            val newUser = intent.getParcelableExtra<User>("newUser") ?: return
            // The user is serialized with Gson into a JSON object for the update request. An error
            // shows a toast and is logged. A User result is stored and opens city choice once the
            // profile is complete. Any other result takes neither branch.
            WrapperAPI().performRequest(usersService.updateUser(Gson().toJsonTree(newUser).asJsonObject)) { it, error ->
                if (error != null) {
                    Toast.makeText(this@WelcomeActivity, error, Toast.LENGTH_LONG).show()
                    logger.logAppError("WelcomeActivity->updateUser", error)
                } else if (it is User) {
                    mUserManager.setUser(it, true)
                    if (mUserManager.isProfileComplete()) openChooseCity()
                }
            }
        }
    }

    /**
     * Only the container is hidden; its fragments stay on the back stack, so the check in
     * showLoginFragment finds "ConnectionFragment" and just shows the container again.
     */
    private fun hideOverlay() {
        binding.welcomeLoginFragmentContainer.visibility = View.GONE
    }

    private fun onLoggedIn(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(loggedReceiver)
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so the login
        // fragments are removed and a later login adds a fresh ConnectionFragment.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fetchUser()
    }

    private fun fetchUser() {
        // The progress layout is hidden again in each of the three outcomes below.
        binding.welcomeProgressBarLayout.visibility = View.VISIBLE
        WrapperAPI().performRequest(usersService.getUser()) { it, error ->
            if (error != null) {
                binding.welcomeProgressBarLayout.visibility = View.GONE
                Toast.makeText(
                    this@WelcomeActivity,
                    error,
                    Toast.LENGTH_LONG
                ).show()
                logger.logAppError("WelcomeActivity->getUser", error)
            } else {
                if (it is User) {
                    mUserManager.setUser(it, true)
                    binding.welcomeProgressBarLayout.visibility = View.GONE
                    // A complete profile goes to city choice; otherwise the account creation form
                    // is added into the login container.
                    if (mUserManager.isProfileComplete()) openChooseCity() else showAccountCreation()
                } else {
                    binding.welcomeProgressBarLayout.visibility = View.GONE
                    Toast.makeText(
                        this@WelcomeActivity,
                        getString(R.string.AnErrorOccured),
                        Toast.LENGTH_LONG
                    ).show()
                    logger.logAppError("WelcomeActivity->getUser", "(result as? User) -> null")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything reads the lateinit fields, including the
        // mUserManager checks further down.
        MyApp.getAppComponent().inject(this)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Clearing the translucent flag and drawing system bar backgrounds are needed for the
        // yellow statusBarColor to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.yellow)

        val firstString = getString(R.string.do_sport)
        val secondString = getString(R.string.la_carte_la_cool)
        // buildHeaderSpan uppercases both strings and joins them with a newline. It colors the
        // first white and the second blue, all on a black background.
        binding.titleTextView.text = buildHeaderSpan(
            this,
            firstString,
            secondString,
            R.color.blue
        )

        binding.findFieldButton.setOnClickListener(::onChooseCityClick)

        // A returning user with a complete profile is sent to city choice and the login button is
        // hidden. This activity is not finished, so going back returns here.
        if (mUserManager.hasToken() || mUserManager.firebaseUser != null) {
            if (mUserManager.isProfileComplete()) {
                openChooseCity()
                binding.loginButton.visibility = View.INVISIBLE
            }
        }

        binding.loginButton.setOnClickListener(::onLoginClick)
    }

    override fun onPause() {
        super.onPause()
        //Disable them
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver)
        // Unregistering also removes the registrations that showLoginFragment added for
        // loggedReceiver and backReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loggedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateUserReceiver)
    }

    override fun onResume() {
        super.onResume()
        //(Re)enable them
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, IntentFilter("logout"))
        LocalBroadcastManager.getInstance(this).registerReceiver(backReceiver, IntentFilter("back"))
        LocalBroadcastManager.getInstance(this).registerReceiver(loggedReceiver, IntentFilter("logged"))
        LocalBroadcastManager.getInstance(this).registerReceiver(updateUserReceiver, IntentFilter("updateUser"))

        // If it has become active set inactive and start the next activity as "logged".
        if (mUserManager.isActive) {
            // onLoggedIn runs before the flag is cleared and unregisters the loggedReceiver that
            // was registered just above.
            onLoggedIn(this)
            mUserManager.isActive = false
        }
    }

    private fun onChooseCityClick(view: View) {
        openChooseCity()
    }

    private fun onLoginClick(view: View) {
        startLogin()
    }

    private fun openChooseCity() {
        startActivity(Intent(this, ChooseCityActivity::class.java))
    }

    private fun startLogin() {
        showLoginFragment()
    }

    private fun showLoginFragment() {
        binding.welcomeLoginFragmentContainer.visibility = View.VISIBLE
        // These receivers are also registered in onResume.
        // LocalBroadcastManager.unregisterReceiver removes every registration of a receiver at
        // once.
        LocalBroadcastManager.getInstance(this).registerReceiver(loggedReceiver, IntentFilter("logged"))
        LocalBroadcastManager.getInstance(this).registerReceiver(backReceiver, IntentFilter("back"))

        // Prevent creating the ConnectionFragment twice
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Only the first entry's name is checked. After onLoggedIn has popped everything the
            // count is 0, so a new ConnectionFragment is added.
            if (supportFragmentManager.getBackStackEntryAt(0).name == "ConnectionFragment") {
                return
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        // Arguments for ConnectionFragment: back navigation allowed, the id of the container it
        // sits in, and that it was not opened from another fragment.
        val filledBundle = Bundle()
        filledBundle.putBoolean("isBackPossible", true)
        filledBundle.putInt("containerId", R.id.welcome_login_fragment_container)
        filledBundle.putBoolean("isFromFragment", false)
        val connectionFragment = ConnectionFragment()
        connectionFragment.arguments = filledBundle
        transaction.add(R.id.welcome_login_fragment_container, connectionFragment)
        // This entry name is what the duplicate check above compares against.
        transaction.addToBackStack("ConnectionFragment")
        transaction.commit()
    }

    /** A signed-in user without a complete profile gives the names (and an email to verify). */
    private fun showAccountCreation() {
        // The back-stack entry has no name, so the "ConnectionFragment" check in showLoginFragment
        // does not match it.
        binding.welcomeLoginFragmentContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .add(R.id.welcome_login_fragment_container, AccountCreationFragment())
            .addToBackStack(null)
            .commit()
    }

}
