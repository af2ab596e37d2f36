package grpc.transport;

import checks.Checks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import rpc.CallContext;
import rpc.CallMethod;
import rpc.CallSettings;
import rpc.CallStatus;
import rpc.Headers;
import rpc.LogId;
import rpc.Routing;
import rpc.StreamTracer;
import rpc.SyncQueue;

import tasks.StreamTask;

/**
 * Holds streams created before a picker can choose a real transport. They wait in pendingStreams
 * until updatePicker finds a transport for them, or until shutdownNow fails them. Listener
 * notifications are queued on syncContext and run by drain() outside the lock.
 */
public final class DelayedTransport implements ManagedTransport {
    public final Executor executor;
    public ChannelImpl.TransportListener listener;
    /**
     * This field is null before start() and again once the task has been queued or taken. That way
     * the listener's shutdown task is scheduled at most once.
     */
    public ShutdownRunnable shutdownTask;
    /**
     * Non-null once shutdown has run. From then on, newStream returns a FailedStream instead of
     * queuing.
     */
    public CallStatus shutdownStatus;
    /**
     * Incremented on every updatePicker call. newStream uses it to tell whether the picker changed
     * since its last failed pick.
     */
    public long pickerVersion;
    public final SyncQueue syncContext;
    public SetReadyTrueRunnable onReadyTrue;
    public SetReadyFalseRunnable onReadyFalse;
    public final LogId logId = LogId.create(DelayedTransport.class, null);
    public final Object lock = new Object();
    /**
     * LinkedHashSet keeps creation order, so updatePicker retries streams oldest first. shutdownNow
     * may replace it with an empty list.
     */
    public Collection<PendingStream> pendingStreams = new LinkedHashSet<>();
    public Routing.Picker picker = null;

    /**
     * Placeholder stream that holds the caller's CallContext from creation. The real stream is
     * later created under that context.
     */
    public final class PendingStream extends DelayedStream {
        public final PickArgs callInfo;
        public final CallContext context = CallContext.current();
        public final StreamTracer[] tracers;

        public PendingStream(PickArgs callInfo, StreamTracer[] tracers) {
            this.callInfo = callInfo;
            this.tracers = tracers;
        }

        @Override
        public final void cancel(CallStatus status) {
            super.cancel(status);
            synchronized (DelayedTransport.this.lock) {
                ShutdownRunnable shutdownRunnable = DelayedTransport.this.shutdownTask;
                if (shutdownRunnable != null) {
                    boolean removed = DelayedTransport.this.pendingStreams.remove(this);
                    if (!DelayedTransport.this.hasPendingStreams() && removed) {
                        DelayedTransport delayedTransport = DelayedTransport.this;
                        delayedTransport.syncContext.enqueue(delayedTransport.onReadyFalse);
                        if (DelayedTransport.this.shutdownStatus != null) {
                            DelayedTransport delayedTransport2 = DelayedTransport.this;
                            delayedTransport2.syncContext.enqueue(delayedTransport2.shutdownTask);
                            DelayedTransport.this.shutdownTask = null;
                        }
                    }
                }
            }
            // Draining happens after the lock is released, so the queued listener callbacks never
            // run while it is held.
            DelayedTransport.this.syncContext.drain();
        }

        @Override
        public final void describe(StreamInsight insight) {
            if (Boolean.TRUE.equals(this.callInfo.callSettings.waitForReady)) {
                insight.entries.add("wait_for_ready");
            }
            super.describe(insight);
        }

        @Override
        public final void onCancelled(CallStatus status) {
            for (StreamTracer tracer : this.tracers) {
                tracer.streamClosed(status);
            }
        }
    }

    public DelayedTransport(Executor executor, SyncQueue syncContext) {
        this.executor = executor;
        this.syncContext = syncContext;
    }

    /**
     * newStream calls this while holding lock. A size of 1 means the set just went from empty to
     * non-empty, so onReadyTrue is queued only on that transition. newStream's finally block
     * drains it.
     */
    public final PendingStream addPendingStream(PickArgs pickArgs, StreamTracer[] tracers) {
        PendingStream pendingStream = new PendingStream(pickArgs, tracers);
        this.pendingStreams.add(pendingStream);
        int size;
        synchronized (this.lock) {
            size = this.pendingStreams.size();
        }
        if (size == 1) {
            this.syncContext.enqueue(this.onReadyTrue);
        }
        for (StreamTracer tracer : tracers) {
            tracer.pendingStreamCreated();
        }
        return pendingStream;
    }

    public final boolean hasPendingStreams() {
        synchronized (this.lock) {
            return !this.pendingStreams.isEmpty();
        }
    }

    /**
     * Stores the picker and retries every pending stream against it without holding the lock.
     * Streams the picker cannot serve stay pending for the next picker. A null picker only updates
     * the field and the version.
     */
    public final void updatePicker(Routing.Picker picker) {
        ArrayList<PendingStream> toProcess;
        synchronized (this.lock) {
            this.picker = picker;
            this.pickerVersion++;
            if (picker == null || !hasPendingStreams()) {
                return;
            }
            // The snapshot lets picks run unlocked while cancel or newStream change the set.
            toProcess = new ArrayList<>(this.pendingStreams);
        }
        ArrayList<PendingStream> arrayList = new ArrayList<>();
        for (PendingStream pendingStream : toProcess) {
            Routing.PickOutcome pickOutcome = picker.pick(pendingStream.callInfo);
            CallSettings callSettings = pendingStream.callInfo.callSettings;
            ClientTransport transport = TransportUtil.transportFor(pickOutcome, Boolean.TRUE.equals(callSettings.waitForReady));
            if (transport != null) {
                Executor executor = this.executor;
                Executor callExecutor = callSettings.executor;
                // The call's own executor takes precedence over the transport's default executor.
                if (callExecutor != null) {
                    executor = callExecutor;
                }
                CallContext context = pendingStream.context;
                // The stream is created under the context captured when the call was queued. The
                // finally block restores the previous context even if newStream throws.
                CallContext previous = context.attach();
                CallStream stream;
                try {
                    PickArgs pickArgs = pendingStream.callInfo;
                    stream = transport.newStream(pickArgs.method, pickArgs.headers, pickArgs.callSettings, pendingStream.tracers);
                } finally {
                    context.detach(previous);
                }
                // A non-null task returned by setStream runs on the chosen executor.
                StreamTask task = pendingStream.setStream(stream);
                if (task != null) {
                    executor.execute(task);
                }
                arrayList.add(pendingStream);
            }
        }
        synchronized (this.lock) {
            // If shutdownNow already emptied the set, there is nothing left to remove or report.
            if (!hasPendingStreams()) {
                return;
            }
            // Streams cancelled in the meantime were already removed by cancel. removeAll ignores
            // entries that are missing.
            this.pendingStreams.removeAll(arrayList);
            if (this.pendingStreams.isEmpty()) {
                this.pendingStreams = new LinkedHashSet<>();
            }
            // The last stream has been served. The listener is told the transport is no longer in
            // use, and a graceful shutdown that waited for them fires now.
            if (!hasPendingStreams()) {
                this.syncContext.enqueue(this.onReadyFalse);
                if (this.shutdownStatus != null) {
                    ShutdownRunnable shutdownRunnable = this.shutdownTask;
                    if (shutdownRunnable != null) {
                        this.syncContext.enqueue(shutdownRunnable);
                        this.shutdownTask = null;
                    }
                }
            }
        }
        this.syncContext.drain();
    }

    /**
     * Queues the call when there is no picker, or when the same picker version failed twice. For
     * example, a pick fails at version 3 while the version is still 3, so the call is queued. If
     * updatePicker raised it to 4 during that pick, the loop picks again with the new picker.
     */
    @Override
    public final CallStream newStream(CallMethod<?, ?> method, Headers headers, CallSettings callSettings, StreamTracer[] tracers) {
        try {
            PickArgs pickArgs = new PickArgs(method, headers, callSettings);
            Routing.Picker lastPicker = null;
            long lastVersion = -1L;
            while (true) {
                Routing.Picker currentPicker;
                synchronized (this.lock) {
                    CallStatus status = this.shutdownStatus;
                    if (status != null) {
                        return new FailedStream(status, StreamEvents.Progress.PROCESSED, tracers);
                    }
                    currentPicker = this.picker;
                    if (currentPicker == null) {
                        return addPendingStream(pickArgs, tracers);
                    }
                    // Queue the stream once the same picker version has already failed to yield a transport
                    if (lastPicker != null && lastVersion == this.pickerVersion) {
                        return addPendingStream(pickArgs, tracers);
                    }
                    lastVersion = this.pickerVersion;
                }
                ClientTransport transport = TransportUtil.transportFor(currentPicker.pick(pickArgs), Boolean.TRUE.equals(callSettings.waitForReady));
                if (transport != null) {
                    return transport.newStream(pickArgs.method, pickArgs.headers, pickArgs.callSettings, tracers);
                }
                lastPicker = currentPicker;
            }
        } finally {
            // Runs on every return path, so an onReadyTrue queued by addPendingStream executes
            // after the lock is released.
            this.syncContext.drain();
        }
    }

    @Override
    public final LogId getLogId() {
        return this.logId;
    }

    @Override
    public final void shutdownNow(CallStatus status) {
        // shutdown runs first so that newStream fails fast from this point on. Pending streams
        // are failed with REFUSED only when this call takes the shutdown task.
        shutdown(status);
        Collection<PendingStream> collection;
        ShutdownRunnable shutdownRunnable;
        synchronized (this.lock) {
            collection = this.pendingStreams;
            shutdownRunnable = this.shutdownTask;
            this.shutdownTask = null;
            if (!collection.isEmpty()) {
                // newStream no longer adds anything once shutdownStatus is set, so this immutable
                // list is never added to.
                this.pendingStreams = Collections.EMPTY_LIST;
            }
        }
        if (shutdownRunnable != null) {
            for (PendingStream pendingStream : collection) {
                StreamTask task = pendingStream.setStream(new FailedStream(status, StreamEvents.Progress.REFUSED, pendingStream.tracers));
                if (task != null) {
                    // The task runs inline on this thread, not on an executor.
                    task.run();
                }
            }
            this.syncContext.execute(shutdownRunnable);
        }
    }

    @Override
    public final void shutdown(CallStatus status) {
        synchronized (this.lock) {
            if (this.shutdownStatus != null) {
                return;
            }
            this.shutdownStatus = status;
            this.syncContext.enqueue(new Runnable() {
                @Override
                public final void run() {
                    Checks.checkState("Channel must have been shut down", DelayedTransport.this.listener.managedChannel.shutdown.get());
                }
            });
            if (!hasPendingStreams()) {
                ShutdownRunnable shutdownRunnable = this.shutdownTask;
                if (shutdownRunnable != null) {
                    this.syncContext.enqueue(shutdownRunnable);
                    this.shutdownTask = null;
                }
            }
        }
        this.syncContext.drain();
    }

    @Override
    public final Runnable start(ManagedTransport.ListenerToken listenerToken) {
        ChannelImpl.TransportListener transportListener = (ChannelImpl.TransportListener) listenerToken;
        this.listener = transportListener;
        this.onReadyTrue = new SetReadyTrueRunnable(transportListener);
        this.onReadyFalse = new SetReadyFalseRunnable(transportListener);
        this.shutdownTask = new ShutdownRunnable(transportListener);
        return null;
    }
}
