// Stand-in for com.google.firebase.auth.FirebaseAuth of the Firebase Auth library (no registry serves
// it). A working sign-in kept in memory in this process: phone number with an SMS code that the
// stand-in generates and "sends" (AuthTestHooks reads it), email link that it "sends" (AuthTestHooks
// reads it), Google ID token, custom token; one account per email address. Tasks come back already
// complete, so their listeners run on the main looper (under Robolectric: when it is idled).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Holds accounts, identity keys, pending codes and inboxes in maps guarded by this instance's
 * lock. A credential goes through verify, which checks it against the pending codes and turns it
 * into an Identity; signIn or link then binds that Identity to an account through attach, which
 * also spends the one-time code. An account is matched by identity key first, then by email, then
 * by an existing custom uid.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> usersByUid = new HashMap<>();
    /** "phone:+33...", "password:a@b.c", "google.com:<sub>", "custom:<uid>" to uid. */
    private final Map<String, String> uidByIdentity = new HashMap<>();
    private final Map<String, String> uidByEmail = new HashMap<>();
    /** Verification id to {phone number, SMS code}. */
    private final Map<String, String[]> pendingPhone = new HashMap<>();
    /** oobCode of a sent sign-in link to its email. */
    private final Map<String, String> pendingEmailCodes = new HashMap<>();
    final Map<String, String> smsInbox = new LinkedHashMap<>();
    final Map<String, String> emailInbox = new LinkedHashMap<>();
    String lastSmsCode;
    String lastEmailLink;
    private FirebaseUser currentUser;
    private final Random random = new Random();

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The real one sets the language of SMS and emails to the device's; the stand-in sends no text. */
    public void useAppLanguage() {
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public boolean isSignInWithEmailLink(@NonNull String link) {
        return EmailLinks.isSignInLink(link);
    }

    @NonNull
    public Task<Void> sendSignInLinkToEmail(@NonNull String email, @NonNull ActionCodeSettings actionCodeSettings) {
        checkNotEmpty(email);
        if (actionCodeSettings == null) throw new NullPointerException("null reference");
        if (!actionCodeSettings.canHandleCodeInApp()) {
            throw new IllegalArgumentException(
                    "You must set canHandleCodeInApp in your ActionCodeSettings to true for Email-Link Sign-in.");
        }
        String normalized = normalizeEmail(email);
        // A loose pattern: one @, no spaces, and a dot after the @, so "a@b" gives a failed task
        // rather than a throw.
        if (!normalized.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        synchronized (this) {
            // Each send makes a new code, and earlier codes for the same address stay valid, while
            // the inbox keeps only the newest link.
            String oobCode = randomId(48);
            pendingEmailCodes.put(oobCode, normalized);
            String link = EmailLinks.build(oobCode, actionCodeSettings);
            emailInbox.put(normalized, link);
            lastEmailLink = link;
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<AuthResult> signInWithEmailLink(@NonNull String email, @NonNull String link) {
        checkNotEmpty(email);
        checkNotEmpty(link);
        return signInWithCredential(EmailAuthProvider.getCredentialWithLink(email, link));
    }

    /**
     * A token shaped as a JWT with a "uid" claim signs in that uid; any other non-empty token signs in
     * a uid derived from the token's text (the same token always gives the same account).
     */
    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        checkNotEmpty(token);
        JSONObject claims = decodeJwt(token);
        String uid = claims != null ? claims.optString("uid", "") : "";
        // Without a uid claim, a name-based UUID of the token, hyphens removed and cut to 28
        // characters, becomes the uid; the real service rejects any token whose signature it
        // cannot verify.
        if (uid.isEmpty()) {
            uid = UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 28);
        }
        Identity identity = new Identity("custom", "custom:" + uid);
        identity.uid = uid;
        synchronized (this) {
            return Tasks.forResult(signIn(identity));
        }
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        if (credential == null) throw new NullPointerException("null reference");
        synchronized (this) {
            try {
                return Tasks.forResult(signIn(verify(credential)));
            } catch (FirebaseAuthException e) {
                return Tasks.forException(e);
            }
        }
    }

    // ---- used by PhoneAuthProvider, FirebaseUser and AuthTestHooks ----

    void verifyPhoneNumber(PhoneAuthOptions options) {
        final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = options.phoneNumber;
        // Accepts only a + and then 7 to 15 digits not starting with 0, as in +33612345678; the
        // failure is posted to the callbacks, never thrown.
        if (!phone.matches("\\+[1-9][0-9]{6,14}")) {
            final FirebaseAuthInvalidCredentialsException error = new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect. Please enter "
                    + "the phone number in a format that can be parsed into E.164 format. E.164 phone numbers are "
                    + "written in the format [+][country code][subscriber number including area code].");
            post(() -> callbacks.onVerificationFailed(error));
            return;
        }
        final String verificationId;
        synchronized (this) {
            verificationId = randomId(40);
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
            pendingPhone.put(verificationId, new String[] {phone, code});
            smsInbox.put(phone, code);
            lastSmsCode = code;
        }
        // Only onCodeSent is ever called; unlike the real SDK, there is no auto-retrieval that
        // calls onVerificationCompleted.
        post(() -> callbacks.onCodeSent(verificationId, new PhoneAuthProvider.ForceResendingToken()));
    }

    synchronized Task<GetTokenResult> getIdToken(FirebaseUser user, boolean forceRefresh) {
        // The token is cached on the user and remade only on first use or a forced refresh. It is
        // unsigned (alg none), unlike a real ID token.
        if (forceRefresh || user.idToken == null) user.idToken = makeIdToken(user);
        return Tasks.forResult(new GetTokenResult(user.idToken));
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        if (credential == null) throw new NullPointerException("null reference");
        try {
            Identity identity = verify(credential);
            // The checks run in order: provider already on the user, identity key owned by another
            // account, then email owned by another account. link never changes currentUser and
            // always reports the user as not new.
            if (user.providers.contains(identity.provider)) {
                throw new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
                        "User has already been linked to the given provider.");
            }
            String owner = uidByIdentity.get(identity.key);
            if (owner != null && !owner.equals(user.uid)) {
                throw new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                        "This credential is already associated with a different user account.");
            }
            String emailOwner = identity.email == null ? null : uidByEmail.get(identity.email);
            if (emailOwner != null && !emailOwner.equals(user.uid)) {
                throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account.");
            }
            attach(user, identity);
            return Tasks.forResult(new Result(user, false));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    synchronized void reset() {
        usersByUid.clear();
        uidByIdentity.clear();
        uidByEmail.clear();
        pendingPhone.clear();
        pendingEmailCodes.clear();
        smsInbox.clear();
        emailInbox.clear();
        lastSmsCode = null;
        lastEmailLink = null;
        currentUser = null;
    }

    static String normalizeEmail(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    // ---- internals ----

    private static final class Identity {
        final String provider;
        final String key;
        String uid;
        String email;
        boolean emailVerified;
        String phoneNumber;
        String displayName;
        Runnable consume;

        Identity(String provider, String key) {
            this.provider = provider;
            this.key = key;
        }
    }

    private static final class Result implements AuthResult, AdditionalUserInfo {
        private final FirebaseUser user;
        private final boolean newUser;

        Result(FirebaseUser user, boolean newUser) {
            this.user = user;
            this.newUser = newUser;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }

        @Override
        public AdditionalUserInfo getAdditionalUserInfo() {
            return this;
        }

        @Override
        public boolean isNewUser() {
            return newUser;
        }
    }

    /**
     * A wrong SMS code throws but leaves the verification pending, so a retry with the right code
     * still works; the code is spent only by attach.
     */
    private Identity verify(AuthCredential credential) throws FirebaseAuthException {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            final String verificationId = phone.verificationId;
            String[] pending = verificationId == null ? null : pendingPhone.get(verificationId);
            if (pending == null) {
                throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                        "The verification ID used to create the phone auth credential is invalid.");
            }
            if (!pending[1].equals(phone.smsCode)) {
                throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The verification code from SMS/TOTP is invalid. Please check and enter the correct "
                        + "verification code again.");
            }
            Identity identity = new Identity(PhoneAuthProvider.PROVIDER_ID, "phone:" + pending[0]);
            identity.phoneNumber = pending[0];
            identity.consume = () -> pendingPhone.remove(verificationId);
            return identity;
        }
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential emailCredential = (EmailAuthCredential) credential;
            final String oobCode = EmailLinks.oobCode(emailCredential.signInLink);
            String sentTo = oobCode == null ? null : pendingEmailCodes.get(oobCode);
            if (sentTo == null) {
                throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_ACTION_CODE",
                        "The action code is invalid. This can happen if the code is malformed, expired, or has "
                        + "already been used.");
            }
            if (emailCredential.email == null || !sentTo.equals(normalizeEmail(emailCredential.email))) {
                throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                        "The email provided does not match the sign-in email address.");
            }
            Identity identity = new Identity(EmailAuthProvider.PROVIDER_ID, "password:" + sentTo);
            identity.email = sentTo;
            identity.emailVerified = true;
            identity.consume = () -> pendingEmailCodes.remove(oobCode);
            return identity;
        }
        GoogleAuthCredential google = (GoogleAuthCredential) credential;
        String token = google.idToken != null ? google.idToken : google.accessToken;
        JSONObject claims = decodeJwt(token);
        // The subject is the token's sub claim, or the whole token when it is not a decodable JWT.
        String subject = claims != null ? claims.optString("sub", token) : token;
        Identity identity = new Identity(GoogleAuthProvider.PROVIDER_ID, "google.com:" + subject);
        if (claims != null) {
            String email = claims.optString("email", "");
            if (!email.isEmpty()) {
                identity.email = normalizeEmail(email);
                // A missing email_verified claim counts as verified.
                identity.emailVerified = claims.optBoolean("email_verified", true);
            }
            String name = claims.optString("name", "");
            if (!name.isEmpty()) identity.displayName = name;
        }
        return identity;
    }

    private Result signIn(Identity identity) {
        String uid = uidByIdentity.get(identity.key);
        if (uid == null && identity.email != null) uid = uidByEmail.get(identity.email);
        if (uid == null && identity.uid != null && usersByUid.containsKey(identity.uid)) uid = identity.uid;
        boolean isNew = uid == null;
        FirebaseUser user;
        if (isNew) {
            user = new FirebaseUser(identity.uid != null ? identity.uid : randomId(28));
            usersByUid.put(user.uid, user);
        } else {
            user = usersByUid.get(uid);
        }
        attach(user, identity);
        currentUser = user;
        return new Result(user, isNew);
    }

    private void attach(FirebaseUser user, Identity identity) {
        uidByIdentity.put(identity.key, user.uid);
        user.providers.add(identity.provider);
        if (identity.email != null) {
            user.email = identity.email;
            uidByEmail.put(identity.email, user.uid);
            if (identity.emailVerified) user.emailVerified = true;
        }
        if (identity.phoneNumber != null) user.phoneNumber = identity.phoneNumber;
        if (user.displayName == null && identity.displayName != null) user.displayName = identity.displayName;
        // Runs last, so that a pending code is removed only after the account has been bound.
        if (identity.consume != null) identity.consume.run();
    }

    private String makeIdToken(FirebaseUser user) {
        try {
            long now = System.currentTimeMillis() / 1000L;
            JSONObject payload = new JSONObject();
            payload.put("iss", "https://securetoken.stand-in.example");
            payload.put("user_id", user.uid);
            payload.put("sub", user.uid);
            payload.put("iat", now);
            payload.put("exp", now + 3600);
            payload.put("jti", randomId(16));
            if (user.email != null) {
                payload.put("email", user.email);
                payload.put("email_verified", user.emailVerified);
            }
            if (user.phoneNumber != null) payload.put("phone_number", user.phoneNumber);
            if (user.displayName != null) payload.put("name", user.displayName);
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject decodeJwt(String token) {
        if (token == null) return null;
        // Only the payload part is decoded; the signature part is never checked.
        String[] parts = token.split("\\.");
        if (parts.length < 2) return null;
        try {
            return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private String randomId(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) id.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return id.toString();
    }

    private static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
