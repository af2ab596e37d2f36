/*
 * Holds the state the server sends when a chat session is joined: visitor identity fields,
 * operator availability, the stored session and messages, and the message sync state, all filled
 * by Gson through the serialized names. Most behaviour delegates to the StorageData's ChatSession
 * and to the SyncState, so both must have been received before the session, identity or sync
 * methods are called. Identity decisions combine this session with the settings and online flag
 * held by the MessageRepository singleton. updateIdentityState picks a default identity state, and
 * isIdentityPending and shouldShowIdentityPrompt then read the resulting session flags. Java
 * serialization is replaced by a single Gson JSON string written in writeObject and parsed back in
 * readObject.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.Company;
import im.crisp.client.internal.adapter.GsonProvider;
import im.crisp.client.internal.repository.MessageRepository;
import im.crisp.client.internal.model.ResponseMetrics;
import im.crisp.client.internal.model.SessionContext;
import im.crisp.client.internal.model.SessionStatus;
import im.crisp.client.internal.model.StorageData;
import im.crisp.client.internal.model.SyncState;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatSession;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.SettingsData;
import im.crisp.client.internal.event.InboundEvent;
import im.crisp.client.internal.sync.SyncOutcome;
import im.crisp.client.internal.util.StorageAction;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Inbound event carrying the state of the joined session.
 */
public final class SessionJoinedEvent extends InboundEvent implements Serializable {
    /**
     * This name is assigned in both the constructor and readObject, so instances built either way
     * report it whatever JSON they came from.
     */
    public static final String NAME = "session:joined";

    /**
     * Determines if the given Serializable class is compatible with this one.
     */
    static final long serialVersionUID = 1L;

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("session_hash")
    private String sessionHash;

    @SerializedName("last_active")
    private Date lastActive;

    @SerializedName("buster")
    private long buster;

    @SerializedName("initiated")
    private boolean initiated;

    @SerializedName("socket")
    private boolean socket;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private URL avatar;

    @SerializedName("company")
    private Company company;

    @SerializedName("segments")
    private List<String> segments;

    /**
     * Free-form custom data that mergeData adds to key by key, creating the object when it is
     * absent.
     */
    @SerializedName("data")
    private JsonObject data;

    @SerializedName("users_available")
    private boolean usersAvailable;

    @SerializedName("last_available")
    private Date lastAvailable;

    @SerializedName("response_metrics")
    private ResponseMetrics responseMetrics;

    @SerializedName("count_operators")
    private int countOperators;

    /**
     * The received order is kept: getLastActiveOperator sorts a copy, while updateStorage takes
     * the first element as received.
     */
    @SerializedName("active_operators")
    private List<Operator> activeOperators;

    @SerializedName("status")
    private SessionStatus status;

    @SerializedName("storage")
    private StorageData storage;

    @SerializedName("sync")
    private SyncState sync;

    @SerializedName("context")
    private SessionContext context;

    public SessionJoinedEvent() {
        this.eventName = NAME;
    }

    /**
     * Precondition: sync was present in the received JSON, as for flushSync, getSyncMessages and
     * updateStorage.
     */
    public SyncOutcome getSyncOutcome() {
        return this.sync.getOutcome();
    }

    public int getCountOperators() {
        return this.countOperators;
    }

    /**
     * True only when settings are loaded, they offer identity channels, and the session still
     * waits on a phone, an email or a choice between them. This is the pending test used by
     * shouldShowIdentityPrompt.
     */
    private boolean isIdentityPending() {
        final MessageRepository repository = MessageRepository.getInstance();
        final SettingsEvent settingsEvent = repository.getSettings();

        final ChatSession session = storage.getSession();
        final boolean isPendingFlowSession = session.isPhoneRequired() || session.isEmailRequired() || session.isIdentityUndecided();

        return settingsEvent != null && settingsEvent.settings.hasIdentityChannels() && isPendingFlowSession;
    }

    /**
     * Compares two operators so that the most recently active one comes first.
     *
     * @param te Operator
     * @param to Other operator
     * @return a negative value if {@code te} is more recently active, a positive value if
     * {@code to} is, 0 if same age
     */
    private static int compareLastActive(Operator te,
                                         Operator to) {
        // The sort order is: from most recent to the oldest
        return Long.compare(to.getLastActive().getTime(), te.getLastActive().getTime());
    }

    /**
     * Returns the operator with the latest last-active time, or null when the list is null or
     * empty; each operator needs a non-null last-active date. For example, with times 3000 as te
     * and 1000 as to, compareLastActive gives Long.compare(1000, 3000) = -1, so the 3000 operator
     * sorts first.
     */
    public Operator getLastActiveOperator() {
        // Need to sort by last active date, then fetch first record from the resulting list
        if (this.activeOperators == null || this.activeOperators.isEmpty()) {
            return null;
        }
        List<Operator> sortedTs = new ArrayList<>(this.activeOperators);
        // Collections.sort is stable, so operators with equal times keep their received order.
        Collections.sort(sortedTs, SessionJoinedEvent::compareLastActive);
        return sortedTs.get(0);
    }

    /**
     * Resets the stored ChatSession in place; the event's own fields such as email and nickname
     * are not touched.
     */
    public void resetSession() {
        ChatSession session = storage.getSession();
        session.reset();
    }

    /**
     * Gson can only produce a new instance, so the parsed event is copied field by field into this
     * one. Any field added to the class must also be copied here, or it is lost after a
     * serialization round trip.
     */
    private void readObject(final ObjectInputStream in) throws IOException {
        SessionJoinedEvent parentEvent = GsonProvider.getGson()
                .fromJson(in.readUTF(), SessionJoinedEvent.class);
        // The name is forced to NAME instead of being copied, matching what the constructor sets.
        eventName = NAME;
        eventId = parentEvent.eventId;
        sessionId = parentEvent.sessionId;
        sessionHash = parentEvent.sessionHash;
        lastActive = parentEvent.lastActive;
        buster = parentEvent.buster;
        initiated = parentEvent.initiated;
        socket = parentEvent.socket;
        email = parentEvent.email;
        phone = parentEvent.phone;
        nickname = parentEvent.nickname;
        avatar = parentEvent.avatar;
        company = parentEvent.company;
        segments = parentEvent.segments;
        data = parentEvent.data;
        usersAvailable = parentEvent.usersAvailable;
        lastAvailable = parentEvent.lastAvailable;
        responseMetrics = parentEvent.responseMetrics;
        countOperators = parentEvent.countOperators;
        activeOperators = parentEvent.activeOperators;
        status = parentEvent.status;
        storage = parentEvent.storage;
        sync = parentEvent.sync;
        context = parentEvent.context;
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        // The whole event, including storage and sync, is written as one UTF string of Gson JSON
        // that readObject expects.
        out.writeUTF(GsonProvider.getGson().toJson(this));
    }

    public URL getAvatar() {
        return this.avatar;
    }

    public long getBuster() {
        return this.buster;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getSessionHash() {
        return this.sessionHash;
    }

    public ChatSession getSession() {
        return storage.getSession();
    }

    public StorageData getStorageData() {
        return storage;
    }

    public void setAvatar(URL avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Unlike nickname or avatar, a phone change also calls notifyChanged on the stored
        // session, so storage must be set.
        this.getSession().notifyChanged();
    }

    public void setLastAvailable(Date lastAvailable) {
        this.lastAvailable = lastAvailable;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
        this.getSession().notifyChanged();
    }

    public Date getLastAvailable() {
        return this.lastAvailable;
    }

    public SessionStatus getStatus() {
        return this.status;
    }

    public boolean areUsersAvailable() {
        return this.usersAvailable;
    }

    public void setUsersAvailable(final boolean usersAvailable) {
        this.usersAvailable = usersAvailable;
    }

    public List<Operator> getActiveOperators() {
        return this.activeOperators;
    }

    public String getNickname() {
        return this.nickname;
    }

    public boolean isIdentityRequired() {
        ChatSession session = storage.getSession();
        // Any state other than PROVIDED_OR_NOT_REQUIRED, including UNDECIDED, PHONE and EMAIL,
        // counts as required.
        return session.getIdentityState() != ChatSession.SessionSettings.IdentityState.PROVIDED_OR_NOT_REQUIRED;
    }

    public ResponseMetrics getResponseMetrics() {
        return this.responseMetrics;
    }

    /**
     * Copies each entry of the given object into data, replacing existing keys: merging {"a":2}
     * into {"a":1,"b":3} gives {"a":2,"b":3}. The same JsonElement instances are added, not deep
     * copies.
     */
    public void mergeData(JsonObject data) {
        if (this.data == null) {
            this.data = new JsonObject();
        }
        Set<Map.Entry<String, JsonElement>> entries = data.entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            this.data.add(entry.getKey(), entry.getValue());
        }
    }

    /**
     * With overwrite set, the given list replaces the field. Otherwise its items are appended to
     * the current list, which must then be non-null, and duplicates are kept.
     */
    public void setSegments(List<String> segments, boolean overwrite) {
        if (overwrite) {
            this.segments = segments;
            return;
        }
        this.segments.addAll(segments);
    }

    public List<ChatMessage> getStoredMessages() {
        return storage.getMessages();
    }

    public void flushSync() {
        this.sync.flush();
    }

    public List<ChatMessage> getSyncMessages() {
        return this.sync.getMessages();
    }

    /**
     * Recomputes the identity requirements of an unlocked session from the repository's online
     * flag and settings, then returns true. A locked session is left unchanged and false is
     * returned.
     */
    public boolean updateIdentityState() {
        ChatSession session = storage.getSession();
        if (!session.isLocked()) {
            final MessageRepository repository = MessageRepository.getInstance();

            // Check if the website is online
            boolean websiteOnline = repository.isWebsiteOnline();

            // Parse the settings
            boolean hasChannels = false;
            final SettingsEvent settingsEvent = repository.getSettings();

            if (settingsEvent != null && settingsEvent.settings.hasIdentityChannels()) {
                hasChannels = true;
            }

            // Check the channel availability
            EnumSet<SettingsData.ChannelType> channelTypes;
            if (settingsEvent != null) {
                channelTypes = settingsEvent.settings.getIdentityChannels();
            } else {
                channelTypes = EnumSet.noneOf(SettingsData.ChannelType.class);
            }

            // An email is required whenever the website is reported offline, whatever the channels
            // are.
            final boolean isEmailRequired = !websiteOnline;
            final boolean areChannelsPrepared = hasChannels;
            // EnumSet.toArray yields the channels in enum declaration order, so the first element
            // is the earliest declared channel in the set.
            SettingsData.ChannelType availableChannelTypes[] = new SettingsData.ChannelType[channelTypes.size()];
            channelTypes.toArray(availableChannelTypes);
            // Two available channels leave the choice undecided, a single one is used directly.

            ChatSession.SessionSettings.IdentityState defaultState;
            // For example, {PHONE} gives PHONE, a single non-phone channel gives EMAIL and two
            // channels give UNDECIDED. Missing settings, no identity channels or an empty set give
            // PROVIDED_OR_NOT_REQUIRED, and any count other than 0 or 2 uses the first channel.
            if (!areChannelsPrepared) {
                defaultState = ChatSession.SessionSettings.IdentityState.PROVIDED_OR_NOT_REQUIRED;
            } else if (availableChannelTypes.length == 0) {
                defaultState = ChatSession.SessionSettings.IdentityState.PROVIDED_OR_NOT_REQUIRED;
            } else if (availableChannelTypes.length == 2) {
                defaultState = ChatSession.SessionSettings.IdentityState.UNDECIDED;
            } else {
                if (availableChannelTypes[0] == SettingsData.ChannelType.PHONE) {
                    defaultState = ChatSession.SessionSettings.IdentityState.PHONE;
                } else {
                    defaultState = ChatSession.SessionSettings.IdentityState.EMAIL;
                }
            }
            session.updateIdentity(isEmailRequired, areChannelsPrepared, defaultState);
            return true;
        }
        // else (session is locked) => Nothing to do here
        return false;
    }

    /**
     * Only the DEFAULT action resets the sync state before storage is updated. Every action then
     * passes the first active operator as received, or null when there is none, to
     * StorageData.update.
     */
    public void updateStorage(final StorageAction.Action action) {
        switch (action) {
            case DEFAULT:
                // Reset the message sync state
                this.sync.reset();
                break;
            default:
                break;
        }

        Operator operator = null;
        if (this.activeOperators != null && !this.activeOperators.isEmpty()) {
            operator = this.activeOperators.get(0);
        }
        storage.update(action, operator);
    }

    /**
     * Marks the session synced once and returns true only on the call that changed the flag, so
     * callers can act on the first sync alone.
     */
    public boolean markSessionSynced() {
        final ChatSession session = storage.getSession();
        if (!session.isSynced()) {
            session.markSynced();
            return true;
        }
        return false;
    }

    public boolean isEmailRequired() {
        ChatSession session = storage.getSession();
        return session.isEmailRequired();
    }

    public boolean isPhoneRequired() {
        ChatSession session = storage.getSession();
        return session.isPhoneRequired();
    }

    /**
     * Needs settings with the identity prompt enabled plus a pending identity, so it stays false
     * until the repository holds settings.
     */
    public boolean shouldShowIdentityPrompt() {
        final SettingsEvent settingsEvent = MessageRepository.getInstance().getSettings();
        return settingsEvent != null && settingsEvent.settings.isIdentityPromptEnabled() && this.isIdentityPending();
    }
}
