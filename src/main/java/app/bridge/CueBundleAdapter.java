/*
 * Collects several unrelated callbacks behind one final id, which only createExtractors and
 * onMessage consult to pick a branch. apply rebuilds a caption from a Bundle key by key, restoring
 * styled spans, alignment, bitmap and layout values. onMessage unpacks a positional Firestore
 * argument list and hands the work to FlutterFirebasePlugin's cached thread pool; the queued task
 * answers the reply later. The static helpers parse haptic names, mix hashes, build strings and
 * log, and they share no state with instances. Because id is final, an instance takes the same
 * branch on every call.
 */
package app.bridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;

import com.google.firebase.datatransport.TransportRegistrar;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class CueBundleAdapter implements components.ComponentFactory, metadata.TagDecoder.FramePredicate,
        messaging.MessageChannel.MessageHandler, extractor.ExtractorsFactory, functions.Transform,
        util.ListenerSet.Event, listeners.Listener, util.Consumer {
    // Selects which behaviour the shared callback methods run.
    public final int id;

    public CueBundleAdapter(int id) {
        this.id = id;
    }

    // Maps a haptic feedback name to its ordinal; the first ordinal stands for a missing name.
    public static int parseHapticFeedbackType(String value) {
        try {
            // Ordinal 1 keeps a null name and ordinals 2 to 5 get the names below, so a null value
            // returns 1 and "HapticFeedbackType.heavyImpact" returns 4.
            for (int type : ordinals.Ordinals.range(5)) {
                String name = null;
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            if (type != 4) {
                                if (type != 5) {
                                    throw null;
                                }
                                name = "HapticFeedbackType.selectionClick";
                            } else {
                                name = "HapticFeedbackType.heavyImpact";
                            }
                        } else {
                            name = "HapticFeedbackType.mediumImpact";
                        }
                    } else {
                        name = "HapticFeedbackType.lightImpact";
                    }
                }
                // Null matches only the nameless ordinal, and a non-null value must equal a full
                // name exactly, case included, so "heavyImpact" on its own finds nothing.
                if (name == null && value == null || name != null && name.equals(value)) {
                    return type;
                }
            }
            // This is reached when no ordinal matches. The checked NoSuchFieldException passes
            // through the catch below unwrapped, so callers receive it even though the method
            // declares no throws.
            throw new NoSuchFieldException(Strings.concat("No such HapticFeedbackType: ", value));
        } catch (Throwable thrown) {
            // Every throwable from the loop, including the one above, is rethrown as it is.
            // sneakyThrow never returns, and this throw exists only to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The two values are added before scaling, so (1.5 + 2.5) * 0.5 gives 2.0, which rounds to 2.
     */
    public static int roundScaledSum(float first, float second, float scale) {
        return maths.Rounding.roundToInt((first + second) * scale);
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false. So hash 0, multiplier 31 and true
     * yield 1231 * 31 = 38161, and larger results wrap on int overflow.
     */
    public static int mixBooleanHash(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    /**
     * Each call creates a fresh holder and passes it to composer.store before returning it, so the
     * caller gets the very object that was stored.
     */
    public static state.StateHolder rememberHolder(androidx.compose.runtime.Composer composer) {
        state.StateHolder holder = new state.StateHolder();
        composer.store(holder);
        return holder;
    }

    /**
     * The prefix comes first although it is the second argument: concatValue(7, "n=") gives "n=7",
     * and a null value appends "null".
     */
    public static String concatValue(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder builderOf(String start, int first, String middle, int second, String end) {
        return new StringBuilder(start).append(first).append(middle).append(second).append(end);
    }

    /**
     * The tag is the last argument but is passed first to Logger.warn, and prefix and message are
     * joined with no separator.
     */
    public static void logWarning(String prefix, String message, String tag) {
        util.Logger.warn(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * shutdown lets queued and running tasks finish but rejects new ones, and it does not wait for
     * them. An argument that is not an ExecutorService fails with ClassCastException.
     */
    @Override
    public final void accept(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    @Override
    public final Object apply(Object v) {
        // Each key is read only if present, so anything missing from the bundle keeps the
        // builder's own default.
        Bundle from = (Bundle) v;

        text.Caption.Builder builder = new text.Caption.Builder();
        CharSequence charSequence = from.getCharSequence(text.Caption.KEY_TEXT);
        if (charSequence != null) {
            builder.text = charSequence;
            // Spans are restored only when text exists, because they are set on a SpannableString
            // made from that text; a span list without text is ignored.
            ArrayList parcelableArrayList = from.getParcelableArrayList(text.Caption.KEY_SPANS);
            if (parcelableArrayList != null) {
                SpannableString spannableString = SpannableString.valueOf(charSequence);
                Iterator it = parcelableArrayList.iterator();
                while (it.hasNext()) {
                    Bundle spanBundle = (Bundle) it.next();
                    int start = spanBundle.getInt(text.SpanBundle.KEY_START);
                    int end = spanBundle.getInt(text.SpanBundle.KEY_END);
                    int flags = spanBundle.getInt(text.SpanBundle.KEY_FLAGS);
                    // The type defaults to -1 when absent. Only 1 (ruby), 2 (emphasis), 3
                    // (vertical) and 4 (voice) add a span, and any other value is skipped without
                    // error.
                    int type = spanBundle.getInt(text.SpanBundle.KEY_TYPE, -1);
                    Bundle params = spanBundle.getBundle(text.SpanBundle.KEY_PARAMS);
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type == 4) {
                                    // Calling getClass() on params makes a span bundle with no
                                    // params fail here with NullPointerException. The name must
                                    // also be present, or requireNonNull throws.
                                    params.getClass();
                                    text.VoiceSpan voiceSpan = new text.VoiceSpan(
                                            Objects.requireNonNull(params.getString(text.VoiceSpan.KEY_NAME)));
                                    spannableString.setSpan(voiceSpan, start, end, flags);
                                }
                            } else {
                                // A vertical span needs no parameters, so params is not read for
                                // type 3.
                                text.VerticalSpan verticalSpan = new text.VerticalSpan();
                                spannableString.setSpan(verticalSpan, start, end, flags);
                            }
                        } else {
                            params.getClass();
                            int markShape = params.getInt(text.EmphasisSpan.KEY_MARK_SHAPE);
                            int markFill = params.getInt(text.EmphasisSpan.KEY_MARK_FILL);
                            text.EmphasisSpan emphasisSpan = new text.EmphasisSpan(markShape, markFill,
                                    params.getInt(text.EmphasisSpan.KEY_POSITION));
                            spannableString.setSpan(emphasisSpan, start, end, flags);
                        }
                    } else {
                        params.getClass();
                        text.RubySpan rubySpan = new text.RubySpan(
                                Objects.requireNonNull(params.getString(text.RubySpan.KEY_TEXT)),
                                params.getInt(text.RubySpan.KEY_POSITION));
                        spannableString.setSpan(rubySpan, start, end, flags);
                    }
                }
                // builder.text is replaced only after every span is applied. A start or end
                // outside the text makes setSpan throw, and then no caption is built.
                builder.text = spannableString;
            }
        }
        Layout.Alignment textAlignment = (Layout.Alignment) from.getSerializable(text.Caption.KEY_TEXT_ALIGNMENT);
        if (textAlignment != null) {
            builder.textAlignment = textAlignment;
        }
        Layout.Alignment multiRowAlignment =
                (Layout.Alignment) from.getSerializable(text.Caption.KEY_MULTI_ROW_ALIGNMENT);
        if (multiRowAlignment != null) {
            builder.multiRowAlignment = multiRowAlignment;
        }
        // A Bitmap parcelable wins over raw bytes, and the bytes are decoded only when it is
        // absent. Bytes that cannot be decoded leave builder.bitmap null, because decodeByteArray
        // returns null for them.
        Bitmap bitmap = (Bitmap) from.getParcelable(text.Caption.KEY_BITMAP);
        if (bitmap != null) {
            builder.bitmap = bitmap;
        } else {
            byte[] byteArray = from.getByteArray(text.Caption.KEY_BITMAP_BYTES);
            if (byteArray != null) {
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                builder.bitmap = decodeByteArray;
            }
        }
        // Line and line type are copied only as a pair, so a line without its type, or a type
        // without its line, is dropped.
        if (from.containsKey(text.Caption.KEY_LINE) && from.containsKey(text.Caption.KEY_LINE_TYPE)) {
            float line = from.getFloat(text.Caption.KEY_LINE);
            int lineType = from.getInt(text.Caption.KEY_LINE_TYPE);
            builder.line = line;
            builder.lineType = lineType;
        }
        if (from.containsKey(text.Caption.KEY_LINE_ANCHOR)) {
            builder.lineAnchor = from.getInt(text.Caption.KEY_LINE_ANCHOR);
        }
        if (from.containsKey(text.Caption.KEY_POSITION)) {
            builder.position = from.getFloat(text.Caption.KEY_POSITION);
        }
        if (from.containsKey(text.Caption.KEY_POSITION_ANCHOR)) {
            builder.positionAnchor = from.getInt(text.Caption.KEY_POSITION_ANCHOR);
        }
        // Text size follows the same pair rule as line: both keys must be present.
        if (from.containsKey(text.Caption.KEY_TEXT_SIZE) && from.containsKey(text.Caption.KEY_TEXT_SIZE_TYPE)) {
            float textSize = from.getFloat(text.Caption.KEY_TEXT_SIZE);
            int textSizeType = from.getInt(text.Caption.KEY_TEXT_SIZE_TYPE);
            builder.textSize = textSize;
            builder.textSizeType = textSizeType;
        }
        if (from.containsKey(text.Caption.KEY_SIZE)) {
            builder.size = from.getFloat(text.Caption.KEY_SIZE);
        }
        if (from.containsKey(text.Caption.KEY_BITMAP_HEIGHT)) {
            builder.bitmapHeight = from.getFloat(text.Caption.KEY_BITMAP_HEIGHT);
        }
        if (from.containsKey(text.Caption.KEY_WINDOW_COLOR)) {
            builder.windowColor = from.getInt(text.Caption.KEY_WINDOW_COLOR);
            builder.windowColorSet = true;
        }
        // A window color counts as set only when KEY_WINDOW_COLOR_SET is true. A missing or false
        // flag clears windowColorSet even after a color was read above, though the color value
        // itself stays in the builder.
        if (!from.getBoolean(text.Caption.KEY_WINDOW_COLOR_SET, false)) {
            builder.windowColorSet = false;
        }
        if (from.containsKey(text.Caption.KEY_VERTICAL_TYPE)) {
            builder.verticalType = from.getInt(text.Caption.KEY_VERTICAL_TYPE);
        }
        if (from.containsKey(text.Caption.KEY_SHEAR_DEGREES)) {
            builder.shearDegrees = from.getFloat(text.Caption.KEY_SHEAR_DEGREES);
        }
        return builder.build();
    }

    @Override
    public final boolean evaluate(int version, int first, int second, int third, int fourth) {
        // Every frame is rejected, whatever the version and values.
        return false;
    }

    @Override
    public final extractor.Extractor[] createExtractors() {
        // Id 10 gets a segment extractor built with the NONE parser factory, and every other id
        // gets a stream extractor. Each call makes a new array and a new extractor.
        switch (this.id) {
            case 10:
                return new extractor.Extractor[] {
                        new containers.SegmentExtractor(subtitle.CaptionParser.Factory.NONE, 16) };
            default:
                return new extractor.Extractor[] { new stream.StreamExtractor() };
        }
    }

    @Override
    public final void onMessage(Object message, messaging.Reply reply) {
        switch (this.id) {
            case 6: {
                ArrayList list = new ArrayList<>();
                // The message is an ArrayList of positional arguments. A short list or a wrong
                // element type fails with IndexOutOfBoundsException or ClassCastException before
                // any task is queued.
                ArrayList args = (ArrayList) message;
                firestore.PigeonFirestoreParams.AppRef app = (firestore.PigeonFirestoreParams.AppRef) args.get(0);
                String path = (String) args.get(1);
                firestore.PigeonFirestoreParams.GetOptions options =
                        (firestore.PigeonFirestoreParams.GetOptions) args.get(2);
                firestore.DocumentReply result = new firestore.DocumentReply(list, reply);
                // The reply is answered later by the task on the cached thread pool; onMessage
                // returns at once and sends nothing itself.
                FlutterFirebasePlugin.cachedThreadPool.execute(new firestore.DocumentTask(app, path, result, options, 0));
                return;
            }
            // Every id other than 6 takes this request path.
            default: {
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList) message;
                firestore.PigeonFirestoreParams.AppRef app = (firestore.PigeonFirestoreParams.AppRef) args.get(0);
                firestore.PigeonFirestoreParams.Request request =
                        (firestore.PigeonFirestoreParams.Request) args.get(1);
                firestore.RequestReply result = new firestore.RequestReply(list, reply);
                FlutterFirebasePlugin.cachedThreadPool.execute(new requests.RequestTask(app, request, result, 1));
                return;
            }
        }
    }

    @Override
    public final Object create(components.ComponentContainer componentContainer) {
        return TransportRegistrar.c(componentContainer);
    }

    @Override
    public final void invoke(Object listener) {
        ((analytics.AnalyticsListener) listener).getClass();
    }

    public CueBundleAdapter(firestore.FirestoreHost host, int id) {
        this.id = id;
    }

    public CueBundleAdapter(analytics.AnalyticsListener.EventTime eventTime, long value) {
        // The id is fixed at 14 whatever the arguments. Since 14 matches no case above,
        // createExtractors and onMessage take their default branches.
        this.id = 14;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
