package com.welritec.anybuddy.ui.activity.ui.communities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentConversationsBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.network.models.booking.Communities
import com.welritec.anybuddy.network.models.booking.Conversation
import com.welritec.anybuddy.network.models.booking.FirestoreUser
import com.welritec.anybuddy.network.models.booking.toConversation
import com.welritec.anybuddy.network.models.booking.toFirestoreUsers
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.services.FirestoreService
import com.welritec.anybuddy.tools.Utils
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.ktx.Firebase
import im.crisp.client.ChatActivity
import javax.inject.Inject

class ConversationsFragment : Fragment() {

    @Inject
    lateinit var mBookingService: BookingService

    @Inject
    lateinit var mUserManager: UserManager


    @Inject
    lateinit var mEventLogger: EventLogger

    private lateinit var firebaseAuth: FirebaseAuth

    private lateinit var binding: FragmentConversationsBinding

    private lateinit var communities: Communities

    private var conversations = ArrayList<Conversation>()

    // One snapshot listener per listed conversation, removed before each load and at destroy.
    private val conversationListeners = ArrayList<ListenerRegistration>()

    private var firestoreUsers: List<FirestoreUser> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.getAppComponent().inject(this)
        firebaseAuth = Firebase.auth
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationsBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A one-shot flag: the child back stack is cleared once, then the flag is reset so later
        // resumes keep it.
        if (mUserManager.isActive) {
            childFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            mUserManager.isActive = false
        }

        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(loginReceiver)
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(loginReceiver, IntentFilter("logged"))
        }

    }

    override fun onDestroy() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(loginReceiver)
        }
        conversationListeners.forEach { it.remove() }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        mEventLogger.logSimpleEvent("Communities")
        context?.apply {
            // Without a signed-in Firebase user, the login screen is shown in place of the data.
            // The "logged" broadcast then triggers resetAndLoad.
            if (mUserManager.firebaseUser != null) {
                loadData()
            } else {
                showLoginScreen()
            }
        }
    }


    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            resetAndLoad()
        }
    }

    private fun addConversation(conversation: Conversation) {
        conversations.add(conversation)
        conversationListeners += FirestoreService.instance.fetchConversationSnapshot(conversation.id) { documentSnapshot, error ->
            if (error != null) {
                showError(error.localizedMessage)
                mEventLogger.logAppError(
                    "ConversationFragment->setConversationsArray",
                    error.localizedMessage
                )
            } else {
                documentSnapshot?.data?.let { data ->
                    val updatedConversation = data.toConversation()
                    // Snapshot listeners can fire again later. An update only replaces an entry
                    // whose id is already in the current list and never appends.
                    val foundIndex = conversations.indexOfFirst { it.id == updatedConversation.id }
                    if (foundIndex != -1) {
                        conversations[foundIndex] = updatedConversation
                    }
                    showConversations()
                }
            }
        }
    }

    private fun fetchUsersInfo(callback: () -> Unit) {
        firestoreUsers = ArrayList()
        val allUsersID = ArrayList<String>()
        conversations.forEach { conv ->
            if (conv.type != "PRIVATE".lowercase()) {
                conv.lastMessage?.sender?.senderId?.let {
                    allUsersID.add(it)
                }
            } else {
                allUsersID.addAll(conv.participants?.mapNotNull { it.userId } ?: listOf())
            }
        }


        FirestoreService.instance.getUsersInfo(allUsersID) { snapshot ->
            snapshot?.let {
                firestoreUsers = it.toFirestoreUsers()
            }
            // Runs even when the snapshot is null. firestoreUsers then stays the empty list set at
            // the start, so the adapter is built with no user info.
            callback()
        }

        // Hides the spinner one second after the request is sent, whether or not the users
        // callback has run yet.
        Handler(Looper.getMainLooper()).postDelayed({
            setLoading(false)
        }, 1000) // Will delay the Runnable with 1000 milliseconds

    }

    private fun fetchCommunities() {
        WrapperAPI().performRequest(mBookingService.getCommunities(mUserManager.city?.location.toString(), mUserManager.mainActivity?.id)) { result, error ->
            if (error != null) {
                showError(error)
                mEventLogger.logAppError(
                    "CenterActivity->getCenterActivities",
                    error
                )
            } else {
                 (result as? Communities)?.let {
                     communities = it
                 } ?: run {
                     showError(getString(R.string.AnErrorOccured))
                     mEventLogger.logAppError(
                         "CenterActivity->getCenterActivities",
                         "(result as? GetCenterActivities) -> null"
                     )
                 }
                // Runs only for a non-error response. fetchConversations reads communities.
                if (::communities.isInitialized) fetchConversations()
            }
        }
    }

    private fun initRecyclerView() {
        context?.let {
            binding.conversationsList.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            // The adapter gets a sorted copy with the most recent lastUpdate first. It is rebuilt
            // on every showConversations call, so once per snapshot update.
            binding.conversationsList.adapter =
                ConversationRecyclerViewAdapter(conversations.sortedByDescending { d -> d.lastUpdate }, firestoreUsers, mEventLogger, it)
        }
    }

    private fun resetAndLoad() {
        // The broadcast can arrive while the fragment is detached. childFragmentManager and
        // binding must not be used then.
        if (isAdded) {
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            loadData()
        }
    }

    private fun showError(message: String?) {
        setLoading(false)
        context?.let {
            Utils.showInfoMessage(it, message ?: getString(R.string.error_occurred))
        }
        mEventLogger.logInAppError(message ?: "")
    }

    private fun fetchConversations() {
        // A fresh list on each load, so conversations from a previous load, and their listeners,
        // are dropped before refetching.
        conversations = ArrayList()
        conversationListeners.forEach { it.remove() }
        conversationListeners.clear()
        FirestoreService.instance.getCurrentUserConversations { currentUserConversations ->
            currentUserConversations.forEach { addConversation(it) }
            if (currentUserConversations.isEmpty() && communities.data.isNullOrEmpty()) {
                setLoading(false)
                showConversations()
            }

            communities.data?.forEach { community ->
                if (!currentUserConversations.any {
                        // Community conversations use the id "community_<communityId>". Only
                        // communities the user is not already in are fetched here.
                        it.id == "COMMUNITY".lowercase() + "_" + community.id
                    }) {
                    // A null community id yields just "community_".
                    FirestoreService.instance.getConversation("COMMUNITY"
                        .lowercase() + "_" + (community.id ?: "")) { conversation, error ->
                        if (error != null) {
                            showError(error.localizedMessage)
                            mEventLogger.logAppError(
                                "ConversationFragment->setConversationsArray",
                                error.localizedMessage
                            )
                        } else {
                            if (conversation != null) {
                                addConversation(conversation)
                            } else {
                                // No conversation exists for this community, so only the spinner
                                // is stopped and the list is left unchanged.
                                setLoading(false)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showConversations() {
        // Visibility is set from the list size before user info arrives. The adapter contents
        // follow in the callback.
        binding.noConversationText.visibility =
            if (conversations.isEmpty()) View.VISIBLE else View.GONE
        binding.conversationsList.visibility =
            if (conversations.isEmpty()) View.GONE else View.VISIBLE
        fetchUsersInfo {
            initRecyclerView()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Any loading state change also hides the login layout, so the login screen disappears
        // once data starts loading.
        binding.communityLoginLayout.visibility = View.GONE
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.conversationsList.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    private fun showLoginScreen() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(loginReceiver)
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(loginReceiver, IntentFilter("logged"))

            // Checks the bottom back-stack entry so a repeated onStart does not stack a second
            // ConnectionFragment on top of an existing one.
            if (!(childFragmentManager.backStackEntryCount > 0 && childFragmentManager.getBackStackEntryAt(0).name == "ConnectionFragment")) {
                childFragmentManager.beginTransaction().apply {
                    setReorderingAllowed(true)
                    val bundle = Bundle()
                    bundle.putBoolean("isBackPossible", false)
                    // The login screen is hosted in this fragment's own container, not in the
                    // activity's.
                    bundle.putInt("containerId", R.id.community_login_fl)
                    bundle.putBoolean("isFromFragment", true)
                    add(R.id.community_login_fl, ConnectionFragment().apply {
                        arguments = bundle
                    })
                    addToBackStack("ConnectionFragment")
                    commit()
                }
            }
        }
    }

    private fun loadData() {
        setLoading(true)
        // The listener is reassigned on each load, which replaces the previous one rather than
        // adding another.
        binding.suggestText.setOnClickListener {
            context?.let {
                startActivity(Intent(it, ChatActivity::class.java))
            }
        }
        fetchCommunities()
    }
}
