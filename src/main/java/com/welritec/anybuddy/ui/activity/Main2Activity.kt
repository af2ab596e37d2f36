/*
 * Runs the app's main tab screen. onCreate injects the services, wires the bottom navigation to
 * showTab and registers three local broadcast receivers, which onDestroy unregisters. For a
 * signed-in user, onCreate also refreshes the stored user and counts the unread conversations.
 * Each tab selection builds a new fragment and replaces the container's content with it. The
 * receivers and updateConversationsBadge all change navView, which onCreate sets before any of
 * them is registered or called.
 */
package com.welritec.anybuddy.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.User
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.services.FirestoreService
import com.welritec.anybuddy.ui.activity.ui.communities.ConversationsFragment
import com.welritec.anybuddy.ui.activity.ui.home.HomeFragment
import com.welritec.anybuddy.ui.activity.ui.myAccount.ProfileFragment
import com.welritec.anybuddy.ui.activity.ui.myReservations.MyReservationsFragment
import javax.inject.Inject

/**
 * The main screen: a bottom navigation between Home, My reservations, Conversations and Profile,
 * one fragment at a time in nav_host_fragment.
 *
 * Local broadcasts it answers while alive: "setCommunityItem" (shows or hides the conversations
 * tab), "addOrRemoveBadgeListener" (counts the unread conversations on that tab, or clears the
 * count) and "logout" (logs the user out).
 */
class Main2Activity : AppCompatActivity() {

    /**
     * The app component fills these fields in onCreate; nothing may read them before that call.
     */
    @Inject
    lateinit var bookingService: BookingService

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var usersService: UsersService

    private lateinit var navView: BottomNavigationView

    private val communityItemReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without the extra shows the tab.
            navView.menu.findItem(R.id.navigation_conversations).isVisible =
                intent.getBooleanExtra("setCommunityItem", true)
        }
    }

    private val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing or false "add" extra clears the badge; true recounts it from Firestore.
            if (intent.getBooleanExtra("add", false)) {
                updateConversationsBadge()
            } else {
                navView.removeBadge(R.id.navigation_conversations)
            }
        }
    }

    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // UserManager logs the user out first, and then the logout event is logged.
            userManager.logout(true, context)
            eventLogger.logLogout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before everything below, since showTab and the receivers use the
        // injected services.
        MyApp.getAppComponent().inject(this)
        setContentView(R.layout.activity_main2)

        navView = findViewById(R.id.nav_view)
        navView.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            // Returning true lets the navigation mark the item as selected.
            true
        }
        // Selecting the same tab again keeps the fragment shown.
        navView.setOnItemReselectedListener { }

        // After a recreation the fragment manager restores the shown tab itself.
        if (savedInstanceState == null) {
            // Home is shown directly here; the item selection listener is not involved.
            showTab(R.id.navigation_home)
        }

        // Because they are registered in onCreate and removed in onDestroy, the receivers act for
        // as long as the activity exists, also while it is in the background.
        LocalBroadcastManager.getInstance(this).apply {
            registerReceiver(communityItemReceiver, IntentFilter("setCommunityItem"))
            registerReceiver(badgeReceiver, IntentFilter("addOrRemoveBadgeListener"))
            registerReceiver(logoutReceiver, IntentFilter("logout"))
        }

        // Without a Firebase user, neither the user nor the badge is loaded.
        if (userManager.firebaseUser != null) {
            loadUser()
            updateConversationsBadge()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).apply {
            unregisterReceiver(communityItemReceiver)
            unregisterReceiver(badgeReceiver)
            unregisterReceiver(logoutReceiver)
        }
        super.onDestroy()
    }

    /**
     * Every call creates a new fragment, so a tab shown again starts from a fresh instance. The
     * Profile tab also logs an event each time it is shown.
     */
    private fun showTab(itemId: Int) {
        val fragment: Fragment = when (itemId) {
            R.id.navigation_reservations -> MyReservationsFragment()
            R.id.navigation_conversations -> ConversationsFragment()
            R.id.navigation_profile -> {
                eventLogger.logHomeAccount()
                ProfileFragment()
            }
            else -> HomeFragment()
        }
        // replace removes whatever fragment the container held, and commit applies the change
        // asynchronously.
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.nav_host_fragment, fragment)
            .commit()
    }

    /**
     * Refreshes the stored user from the backend; a failure keeps the stored one.
     */
    private fun loadUser() {
        // Only a User result is stored; an error is logged and any other result is ignored.
        WrapperAPI().performRequest(usersService.getUser()) { user, error ->
            if (error != null) {
                eventLogger.logAppError("Main2Activity->getUser", error)
            } else if (user is User) {
                userManager.setUser(user, true)
            }
        }
    }

    /**
     * Shows on the conversations tab how many conversations hold a message from someone else
     * sent after the user last saw it.
     */
    private fun updateConversationsBadge() {
        // Without a signed-in user, the badge stays as it is.
        val userId = Firebase.auth.currentUser?.uid ?: return
        FirestoreService.instance.getCurrentUserConversations { conversations ->
            val unread = conversations.count { conversation ->
                val lastMessage = conversation.lastMessage ?: return@count false
                val lastSeen = conversation.participants?.find { it.userId == userId }?.lastSeenMessage
                // Example: the user last saw a message at 10:00. A message sent at 10:05 by
                // someone else counts, one sent by the user never does, and a user with no
                // lastSeen value counts any last message from others.
                lastMessage.sender.senderId != userId &&
                    (lastSeen == null || lastMessage.sentDate.after(lastSeen))
            }
            // A count of zero removes the badge rather than showing 0.
            if (unread > 0) {
                navView.getOrCreateBadge(R.id.navigation_conversations).number = unread
            } else {
                navView.removeBadge(R.id.navigation_conversations)
            }
        }
    }
}
