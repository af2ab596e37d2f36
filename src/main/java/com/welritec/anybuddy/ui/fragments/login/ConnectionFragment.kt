/*
 * Runs the sign-in/sign-up screen and turns each chosen method into a Firebase session. Google and
 * the AppAuth authorization-code flow share one activity-result launcher, and loginProvider
 * decides how its result is read. The AppAuth path exchanges the code for an access token, sends
 * it to the backend through userService, and signs in to Firebase with the returned custom token.
 * Email-link and phone screens replace this fragment in containerId and send a credential back
 * through the "logUser" local broadcast. Every successful path stores the Firebase user and ID
 * token in userManager, then broadcasts "logged".
 */
package com.welritec.anybuddy.ui.fragments.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.FragmentConnectionBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.User
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration

class ConnectionFragment : Fragment() {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var userService: UsersService

    @Inject
    lateinit var logger: EventLogger

    /**
     * Set in onCreateView and read only through safe calls, so UI updates made after the view is
     * gone do nothing.
     */
    private var binding: FragmentConnectionBinding? = null
    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Read from the arguments, forwarded to the email and phone screens, and used as the view id
     * that showAuthFragment replaces.
     */
    private var containerId = 0
    /**
     * Picks the fragment manager in showAuthFragment: false uses the activity's manager, true uses
     * the parent fragment's child manager.
     */
    private var isFromFragment = false

    /**
     * Created anew for each AppAuth launch and disposed on the next launch or in onDestroy;
     * exchangeAuthorizationCode needs it to still be alive when the result arrives.
     */
    private var authorizationService: AuthorizationService? = null
    /**
     * Only changes the label texts in updateTexts; sign-in and sign-up start the same flows.
     */
    private var isSignIn = true
    // Provider of the running sign-in, used to handle the activity result
    private var loginProvider = ""
    private var isBackPossible = true
    /**
     * Lazy because getString needs an attached context; the first read happens in
     * startDecathlonLogin.
     */
    private val clientId by lazy { getString(R.string.decathlon_client_id) }
    private val requestCode = 100
    private val redirectUri: Uri = Uri.parse("com.welritec.anybuddy:/login")
    /**
     * Endpoints come from string resources and are built lazily for the same reason as clientId.
     */
    private val serviceConfiguration by lazy { AuthorizationServiceConfiguration(
        Uri.parse(getString(R.string.decathlon_authorize_url)),
        Uri.parse(getString(R.string.decathlon_token_url))
    ) }
    /**
     * The "code" response type selects the authorization-code flow. The builder is created once,
     * and each login calls build() on it.
     */
    private val authRequestBuilder by lazy {
        AuthorizationRequest.Builder(serviceConfiguration, clientId, "code", redirectUri) }

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires. Any result other than RESULT_OK, such as a cancel, only
     * hides the progress overlay and shows no message.
     */
    private var signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                handleSignInResult(result.data)
            } else {
                showProgress(false)
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any callback touches userManager, userService or logger.
        MyApp.getAppComponent().inject(this)

        auth = Firebase.auth
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConnectionBinding.inflate(inflater, container, false)

        // The fallbacks apply only when there is no arguments bundle; a bundle without the key
        // gives Bundle's default of false or 0.
        isBackPossible = arguments?.getBoolean("isBackPossible") ?: true
        containerId = arguments?.getInt("containerId") ?: 0
        isFromFragment = arguments?.getBoolean("isFromFragment") ?: false

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // The receiver is registered on each resume, once: it also listens while the code
            // screens stand in front of this fragment.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(logUserReceiver)
            LocalBroadcastManager.getInstance(it).registerReceiver(logUserReceiver, IntentFilter("logUser"))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so listeners and the remote-config terms text are set again each
        // time; setting them twice has no extra effect.
        bindViews()
    }

    override fun onDestroy() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(logUserReceiver)
        }
        // Releases the AppAuth custom-tab connection held by the service.
        authorizationService?.dispose()
        authorizationService = null
        super.onDestroy()
    }

    private fun startGoogleLogin() {
        activity?.let {
            showProgress(true)
            // Requesting an ID token for the web client id is what makes account.idToken available
            // for the Firebase credential below.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

            googleSignInClient = GoogleSignIn.getClient(it, gso)
            // Set before launching so handleSignInResult knows to parse a Google sign-in intent.
            loginProvider = "Google"
            signInLauncher.launch(googleSignInClient.signInIntent)
        }
    }

    private fun startDecathlonLogin() {
        showProgress(true)
        // requireContext throws if the fragment is detached. Disposing the previous service first
        // keeps at most one service alive.
        val request = authRequestBuilder.build()
        authorizationService?.dispose()
        authorizationService = AuthorizationService(this.requireContext())
        // The intent opens the authorization page; the redirect result comes back through
        // signInLauncher.
        val customTabsIntent = authorizationService!!.getAuthorizationRequestIntent(request)
        loginProvider = "Decathlon"
        signInLauncher.launch(customTabsIntent)
    }

    private fun handleSignInResult(data: Intent?) {
        // A value other than the two providers, such as the initial empty string on a fresh
        // instance, ends with the "Provider not found" toast.
        if (loginProvider == "Google") {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                // Firebase is given only the Google ID token; the access-token argument is null.
                val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                signInWithCredential(credential, EventLogger.ProviderType.google)
            } catch (e: ApiException) {
                // Google Sign In failed
                showProgress(false)
                context?.let {
                    Toast.makeText(it,"Error: ${e.localizedMessage}",Toast.LENGTH_SHORT).show()
                }
                // Each failure goes to two logs: an in-app error with the bare message and an app
                // error tagged with its location.
                logger.logInAppError(e.localizedMessage?:"")
                logger.logAppError("ConnectionFragment->logInWithGoogleProvider", e.localizedMessage)
            }
        } else if (loginProvider == "Decathlon") {
            val response = AuthorizationResponse.fromIntent(data!!)
            val ex = AuthorizationException.fromIntent(data)
            if (response != null) {
               // Success continues asynchronously: token exchange, then backend login, then
               // Firebase custom-token sign-in.
               exchangeAuthorizationCode(response)
            } else if (ex != null) {
                showProgress(false)
                context?.let {
                    Toast.makeText(it, ex.errorDescription, Toast.LENGTH_LONG).show()
                }
                logger.logAppError("ConnectionFragment->fetchAccessToken", ex.localizedMessage)
            }
        } else {
            showProgress(false)
            context?.let {
                Toast.makeText(it,"Error: Impossible to get credential. Provider not found. Please contact the support",Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun exchangeAuthorizationCode(authorizationResponse: AuthorizationResponse) {
        authorizationService?.let {service ->
            service.performTokenRequest(authorizationResponse.createTokenExchangeRequest()) { token, ex ->
                if (token != null) {
                    val accessToken = token.accessToken
                    // A missing access token is sent to the backend as an empty string, so the
                    // backend decides how to reject it.
                    logUserWithProvider(accessToken?:"")
                } else {
                    showProgress(false)
                    context?.let {
                        Toast.makeText(it, ex?.errorDescription, Toast.LENGTH_LONG).show()
                    }
                    logger.logAppError("ConnectionFragment->performTokenRequest", ex?.localizedMessage)
                }
            }
        }
    }

    private fun signInWithCredential(credential: AuthCredential, type: EventLogger.ProviderType) {
        // The code screens replace this fragment, so it does not resume between two codes: the
        // receiver stays until a sign-in succeeds (broadcastLoggedIn).
        activity?.let { activity ->
            showProgress(true)
            // The activity-scoped listener is removed when the activity stops. The chain then
            // reads the ID token with getIdToken(false), which returns the cached token unless it
            // has expired.
            auth.signInWithCredential(credential).addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    task.result.user?.let { firebaseUser ->
                        firebaseUser.getIdToken(false)
                            .addOnCompleteListener { getTokenResultTask->
                                if (getTokenResultTask.isSuccessful) {
                                    userManager.updateFirebaseUser(firebaseUser, activity)
                                    // User and token are stored before broadcastLoggedIn so they
                                    // are in userManager when "logged" is sent.
                                    userManager.token = getTokenResultTask.result.token
                                    logger.logSignIn(type,
                                        task.result.additionalUserInfo?.isNewUser ?: false)
                                    broadcastLoggedIn()
                                } else {
                                    showProgress(false)
                                    context?.let {
                                        Toast.makeText(it, "Error: firebase login error: " + getTokenResultTask.exception?.localizedMessage, Toast.LENGTH_LONG).show()
                                    }
                                    logger.logAppError("ConnectionFragment->getIdToken2", getTokenResultTask.exception?.localizedMessage)
                                }
                            }
                    } ?: run {
                        showProgress(false)
                        context?.let {
                            Toast.makeText(it, "Error: firebase login error: " + task.exception?.localizedMessage, Toast.LENGTH_LONG).show()
                        }
                        logger.logAppError("ConnectionFragment->signInWithCredential1", task.exception?.localizedMessage)
                    }
                } else {
                    showProgress(false)
                    context?.let {
                        Toast.makeText(it, "Error: firebase login error: " + task.exception?.localizedMessage, Toast.LENGTH_LONG).show()
                    }
                    logger.logInAppError("Error: firebase login error. Contact the support")
                    logger.logAppError("ConnectionFragment->signInWithCredential2", task.exception?.localizedMessage)
                }
            }
        }
    }

    /**
     * Sends {"provider": "decathlon", "token": accessToken} to the backend. On success, the
     * returned User's accessToken is used as a Firebase custom token.
     */
    private fun logUserWithProvider(token: String) {
        val body = JsonObject().apply {
            this.addProperty("provider", "decathlon")
            this.addProperty("token", token)
        }
        WrapperAPI().performRequest(userService.loginWithProvider(body)) { result, error ->
            error?.let { errorMessage ->
                showProgress(false)
                context?.let {
                    Toast.makeText(it, errorMessage, Toast.LENGTH_LONG).show()
                }
                logger.logAppError("ConnectionFragment->logUserWithProvider2", errorMessage)
            } ?: run {
                (result as? User)?.let { user ->
                    userManager.setUser(user, true)
                    signInWithDecathlonToken(user.accessToken)
                } ?: run {
                    showProgress(false)
                    context?.let {
                        Toast.makeText(it, it.getString(R.string.AnErrorOccured), Toast.LENGTH_LONG).show()
                    }
                    logger.logAppError("ConnectionFragment->logUserWithProvider", "(result as? user) -> null")
                }
            }
        }
    }

    private fun showAuthFragment(emailLink: Boolean) {
        // With no activity, the parent's child manager is used even when isFromFragment is false;
        // with neither, nothing is shown.
        val fragmentManager = if (activity != null && !isFromFragment) {
            activity?.supportFragmentManager
        } else {
             parentFragment?.childFragmentManager
        }

        fragmentManager?.let {
            val transaction = it.beginTransaction()
            // The four animations are, in order: enter, exit, pop-enter and pop-exit.
            transaction.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )

            val bundle = Bundle()
            bundle.putInt("containerId", containerId)
            bundle.putBoolean("isFromFragment", isFromFragment)
            // The container id and flag are kept in userManager as well as in the new fragment's
            // arguments.
            userManager.saveContainerId(containerId)
            userManager.saveFromFragment(isFromFragment)

            val fragment = if (emailLink) {
                EmailLinkFragment()
            } else {
                PhoneNumberFragment()
            }

            fragment.arguments = bundle

            transaction.replace(
                containerId,
                fragment
            )
            // Being on the back stack lets Back restore this fragment; its instance, and so its
            // receiver, survives the replace.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Accepts only an "authCredential" extra that is an AuthCredential; a missing extra or one of
     * another type is ignored. Sign-ins from this receiver are logged with the phone provider
     * type.
     */
    private val logUserReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val credential = intent.extras?.get("authCredential") as? AuthCredential
            credential?.let {
                signInWithCredential(it, EventLogger.ProviderType.phone)
            }
        }
    }

    private fun broadcastLoggedIn() {
        context?.let {
            // Unregistering first means later "logUser" broadcasts no longer start a sign-in. The
            // "logged" intent carries no extras, and the progress overlay is left as is.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(logUserReceiver)
            val intent = Intent("logged")
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    private fun updateTexts(context: Context) {
        // Each label shows the sign-in or sign-up wording; notMemberText and signUpText offer
        // switching to the other mode.
        binding?.titleText?.setText(if (isSignIn) context.getString(R.string.SignIn) else context.getString(
            R.string.SignUp))

        binding?.googleSignInText?.setText(if (isSignIn) context.getString(R.string.SignInWithGoogle) else context.getString(R.string.SignUpWithGoogle))
        binding?.facebookSignInText?.setText(if (isSignIn) context.getString(R.string.SignInWithFacebook) else context.getString(R.string.SignUpWithFacebook))
        binding?.decathlonSignInText?.setText(if (isSignIn) context.getString(R.string.SignInWithDecathlon) else context.getString(R.string.SignUpWithDecathlon))
        binding?.emailSignInText?.setText(if (isSignIn) context.getString(R.string.SignInWithEmail) else context.getString(R.string.SignUpWithEmail))
        binding?.phoneSignInText?.setText(if (isSignIn) context.getString(R.string.SignInWithPhone) else context.getString(R.string.SignUpWithPhone))

        binding?.notMemberText?.setText(if (isSignIn) context.getString(R.string.NotMemberYet) else context.getString(R.string.AlreadyAnAccount))
        binding?.signUpText?.setText(if (isSignIn) context.getString(R.string.SignUp) else context.getString(
            R.string.SignIn))
    }

    private fun bindViews() {
        // The body calls getString, which needs the fragment attached.
        if (!isAdded) {
            return
        }
        context?.let { context ->
            binding?.backButton?.visibility = if (isBackPossible) View.VISIBLE else View.GONE
            binding?.backButton?.setOnClickListener {
                // The "back" broadcast is sent first; the pop only happens when a parent fragment
                // exists.
                val intent = Intent("back")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
               parentFragment?.childFragmentManager?.popBackStack()
            }

            binding?.googleSignInLayout?.setOnClickListener {
                startGoogleLogin()
            }

            binding?.facebookSignInLayout?.setOnClickListener {
            }

            binding?.decathlonSignInLayout?.setOnClickListener {
                startDecathlonLogin()
            }

            binding?.mailSignInLayout?.setOnClickListener {
                showAuthFragment(true)
            }

            binding?.phoneSignInLayout?.setOnClickListener {
                showAuthFragment(false)
            }

            binding?.signUpText?.setOnClickListener {
                isSignIn = !isSignIn
                updateTexts(context)
            }

            // Both links come from Firebase Remote Config as currently activated and are inserted
            // as format arguments into the TermsAndConditions string.
            val termsUrl = FirebaseRemoteConfig.getInstance().getString("terms_and_conditions_link")
            val privacyPolicyUrl = FirebaseRemoteConfig.getInstance().getString("confidentiality_policy")
            val termsText = getString(R.string.TermsAndConditions, termsUrl, privacyPolicyUrl)

            // The string is parsed as HTML so its links become spans, and LinkMovementMethod makes
            // them clickable.
            binding?.conditionsPrivacyPolicyText?.setText(HtmlCompat.fromHtml(termsText, HtmlCompat.FROM_HTML_MODE_LEGACY))

            binding?.conditionsPrivacyPolicyText?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun signInWithDecathlonToken(token: String?) {
        // A null or empty custom token stops here with a toast and never reaches Firebase.
        if (token == null || token.isEmpty()) {
            showProgress(false)
            context?.let {
                Toast.makeText(it, "Decathlon sign in error: no token", Toast.LENGTH_LONG).show()
            }
            return
        }
        activity?.let { activity ->
            auth.signInWithCustomToken(token).addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // Same follow-up as signInWithCredential: cache the ID token, store the user,
                    // log the sign-in as the decathlon provider type, then broadcast.
                    task.result.user?.let { user ->
                        user.getIdToken(false).addOnCompleteListener { getTokenResultTask ->
                            if (getTokenResultTask.isSuccessful) {
                                userManager.updateFirebaseUser(user, activity)
                                userManager.token = getTokenResultTask.result.token
                                logger.logSignIn(EventLogger.ProviderType.decathlon, task.result.additionalUserInfo?.isNewUser ?: false)
                                broadcastLoggedIn()
                            } else {
                                showProgress(false)
                                context?.let {
                                    Toast.makeText(it, "Error: firebase login error: " + getTokenResultTask.exception?.localizedMessage, Toast.LENGTH_LONG).show()
                                }
                                logger.logAppError("ConnectionFragment->getIdToken1", getTokenResultTask.exception?.localizedMessage)
                            }
                        }
                    } ?: run {
                        showProgress(false)
                        context?.let {
                            Toast.makeText(it, "Error: firebase login error: " + task.exception?.localizedMessage, Toast.LENGTH_LONG).show()
                        }
                        logger.logAppError("ConnectionFragment->signInWithCustomToken1", task.exception?.localizedMessage)
                    }
                } else {
                    showProgress(false)
                    context?.let {
                        // Unlike the other failure toasts, this one shows only the exception
                        // message, with no prefix.
                        Toast.makeText(it, task.exception?.localizedMessage, Toast.LENGTH_LONG).show()
                    }
                    logger.logAppError("ConnectionFragment->signInWithCustomToken2", task.exception?.localizedMessage)
                }
            }
        }
    }

    private fun showProgress(show: Boolean) {
        // Async callbacks may arrive after detach, so nothing is changed on an unattached
        // fragment.
        if (!isAdded) { return }
        binding?.loadingLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
