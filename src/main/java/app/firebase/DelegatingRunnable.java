/*
 * Packs five unrelated callbacks into one Runnable so that a handler or executor can post them.
 * Kind 0 passes a message to a plugin's error listener, and kind 1 applies a playback update to a
 * player. Kind 2 reports an audio sink error to analytics, kind 3 delivers a value to a deferred
 * provider, and every other kind sends a video dimensions event. target and argument are cast to
 * the types the chosen branch expects, so a mismatched pair fails with ClassCastException only
 * when run.
 */
package app.firebase;

import app.dispatch2.EventInvocation;

import timeline.MediaTimeline;
import timeline.VideoDimensions;

import mediautil.MediaUtil;

import player.PlaybackState;
import player.PlaybackWorker;
import player.PlayerImpl;
import player.PlaylistTimeline;

import audio.SinkCallback;

import deferred.DeferredValue;
import deferred.ValueSource;

import java.util.Arrays;
import java.util.List;

import preconditions.Preconditions;

import source.MediaSourceApi;

import inject.DeferredProvider;

import runnables.VideoCallback;

/**
 * Runs one of several small tasks chosen by kind, each working on a target and an argument.
 */
public final class DelegatingRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    /**
     * Selects the branch in run; any value other than 0 to 3 takes the video event branch.
     */
    public final int kind;

    public DelegatingRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final CrashlyticsPlugin delegate = (CrashlyticsPlugin) this.target;
                final String crashJson = (String) this.argument;
                // ErrorReportRunnable posts kind 0 only after checking that errorListener is
                // non-null, so the listener is present here.
                delegate.errorListener.onError(crashJson);
                return;

            case 1:
                final PlayerImpl outer = (PlayerImpl) this.target;
                final PlaybackWorker.InfoUpdate message = (PlaybackWorker.InfoUpdate) this.argument;
                // Each update acknowledges some pending operations, and the rest of the update is
                // applied only once the count reaches zero. For example, 2 pending minus 1
                // acknowledged leaves 1, and nothing else happens.
                outer.pendingOperationAcks -= message.operationAcks;
                // The discontinuity is recorded even while acks remain, so it carries over to the
                // update that finally applies.
                if (message.positionDiscontinuity) {
                    outer.pendingDiscontinuityReason = message.discontinuityReason;
                    outer.pendingDiscontinuity = true;
                }

                if (outer.pendingOperationAcks == 0) {
                    MediaTimeline newTimeline = message.playbackInfo.timeline;
                    // Going from a non-empty timeline to an empty one resets the masking window
                    // index to -1 and its position to 0.
                    if (!outer.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        outer.maskingWindowIndex = -1;
                        outer.maskingWindowPositionMs = 0L;
                    }

                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        // The new timeline must hold one child timeline per source snapshot, or
                        // checkState throws. Each snapshot then takes the child at its own index.
                        Preconditions.checkState(timelines.size() == outer.sourceSnapshots.size());

                        for (int i = 0; i < timelines.size(); ++i) {
                            ((PlayerImpl.SourceSnapshot) outer.sourceSnapshots.get(i)).timeline = (MediaTimeline) timelines.get(i);
                        }
                    }

                    boolean discontinuityWithSeek = false;
                    // Passed unchanged to updatePlaybackInfo when no seek discontinuity is
                    // computed.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (outer.pendingDiscontinuity) {
                        // Counts as a seek when the period changed or when the discontinuity start
                        // differs from the current position. For example, the same period with a
                        // start of 5000 and a position of 4000 is a seek.
                        if (!message.playbackInfo.periodId.equals(outer.playbackInfo.periodId) || message.playbackInfo.discontinuityStartUs != outer.playbackInfo.positionUs) {
                            discontinuityWithSeek = true;
                        }

                        if (discontinuityWithSeek) {
                            // For an empty timeline or an ad period the start is used as it is.
                            // Otherwise getPeriodByUid fills period, and its positionInWindowUs is
                            // added, so a start of 2000 with an offset of 1000 gives 3000.
                            if (newTimeline.isEmpty() || message.playbackInfo.periodId.isAd()) {
                                discontinuityPositionUs = message.playbackInfo.discontinuityStartUs;
                            } else {
                                PlaybackState timelineMessage = message.playbackInfo;
                                MediaSourceApi.PeriodId timelineRef = timelineMessage.periodId;
                                long mediaPositionUs = timelineMessage.discontinuityStartUs;
                                Object mediaRef = timelineRef.periodUid;
                                MediaTimeline.PeriodInfo period = outer.period;
                                newTimeline.getPeriodByUid(mediaRef, period);
                                discontinuityPositionUs = mediaPositionUs + period.positionInWindowUs;
                            }
                        }
                    }

                    // The pending flag is cleared before publishing so the next applied update
                    // starts without it, while the stored reason is passed along.
                    outer.pendingDiscontinuity = false;
                    outer.updatePlaybackInfo(message.playbackInfo, 1, discontinuityWithSeek, outer.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                }

                return;

            case 2:
                final SinkCallback listener = (SinkCallback) this.target;
                listener.getClass();
                int apiLevel = MediaUtil.SDK_INT;
                final Exception exoPlaybackException = (Exception) this.argument;
                PlayerImpl outer3 = listener.componentListener.outer;
                // The error reaches the owning player's analytics through the listener's
                // componentListener.outer.
                outer3.analytics.onSinkError(exoPlaybackException);
                return;

            case 3:
                final DeferredProvider provider = (DeferredProvider) this.target;
                final ValueSource deliveredValue = (ValueSource) this.argument;
                // A value can be delivered only once: any delegate other than EMPTY means one was
                // already provided.
                if (provider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                DeferredValue.Callback onEmitter;
                // The handler is taken and the delegate set under the provider's lock. The taken
                // handler is called after the lock is released, so the callback does not run while
                // the lock is held.
                synchronized (provider) {
                    onEmitter = provider.handler;
                    provider.handler = null;
                    provider.delegate = deliveredValue;
                }
                onEmitter.onAvailable(deliveredValue);
                return;

            default:
                final VideoCallback listener1 = (VideoCallback) this.target;
                listener1.getClass();
                int currentApiLevel = MediaUtil.SDK_INT;
                // Like kind 2, this reaches the player through componentListener.outer and then
                // notifies its listeners.
                PlayerImpl outer2 = listener1.componentListener.outer;
                VideoDimensions snapshot = (VideoDimensions) this.argument;
                EventInvocation invocation = new EventInvocation(snapshot, 10);
                outer2.listeners.sendEvent(25, invocation);
        }
    }
}
