/*
 * Gathers several unrelated callbacks behind one final id, and only invoke reads it. apply turns a
 * crash report into the UTF-8 bytes of its encoded form, and createExtractors hands out a new
 * packet extractor on each call. Static helpers mix hashes, build strings and run checks, without
 * touching any instance.
 */
package app.bridge;

import com.google.android.gms.internal.measurement.zzlm;

import java.nio.charset.Charset;

public final class DispatchAdapter implements transport.Encoder, observers.OwnerObserver, layout.Policy,
        com.google.firebase.storage.A_2.a_2, extractor.ExtractorsFactory, util.ListenerSet.Event {
    // Selects which behaviour the shared callback methods run.
    public final int id;

    public DispatchAdapter(int id) {
        this.id = id;
    }

    /**
     * Float.hashCode uses the float's bits, so 1.0f gives 1065353216. With hash 0 and multiplier 1
     * that value is returned, and larger products wrap on overflow.
     */
    public static int mixFloatHash(int hash, float value, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int encodedSizePlus(int value, int first, int second) {
        return zzlm.zzz(value) + first + second;
    }

    /**
     * A null value throws NullPointerException. "a" hashes to 97, so hash 1 and multiplier 31 give
     * 98 * 31 = 3038.
     */
    public static int mixStringHash(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }

    /**
     * Appends to the caller's builder and returns its whole content. A builder holding "x=" with
     * value "5" and suffix ';' yields "x=5;", and the builder keeps that text.
     */
    public static String appendAndBuild(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void checkAll(int first, int second, int third, int fourth, int fifth) {
        util.Assertions.check(first);
        util.Assertions.check(second);
        util.Assertions.check(third);
        util.Assertions.check(fourth);
        util.Assertions.check(fifth);
    }

    @Override
    public final Object apply(Object o) {
        report.CrashReport crashReport = (report.CrashReport) o;
        // Reading INSTANCE makes sure SerializationModule's class is initialized before the
        // encoder runs.
        serialization.SerializationModule.INSTANCE.getClass();
        return encoding.ReportEncoder.INSTANCE.encode(crashReport).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final layout.Result resolve(layout.Scope scope) {
        return layout.Policies.create(scope, layout.Policy.Kind.Default.INSTANCE);
    }

    @Override
    public final void b(Object obj, Object obj2) {
        ((com.google.firebase.storage.l_2) obj).a((com.google.firebase.storage.x_2.a_2) obj2);
    }

    @Override
    public final void onOwner(owners.Owner lifecycleOwner) {
        // The owner is ignored and nothing happens.
        return;
    }

    @Override
    public final extractor.Extractor[] createExtractors() {
        return new extractor.Extractor[] { new packets.PacketExtractor() };
    }

    @Override
    public final void invoke(Object listener) {
        int id = this.id;
        analytics.AnalyticsListener analyticsListener = (analytics.AnalyticsListener) listener;
        switch (id) {
            case 10:
                analyticsListener.getClass();
                return;
            default:
                analyticsListener.getClass();
                return;
        }
    }

    public DispatchAdapter(analytics.AnalyticsListener.EventTime eventTime) {
        // The id is fixed at 10 whatever the arguments, and invoke treats 10 the same way as every
        // other id.
        this.id = 10;
    }

    public DispatchAdapter(analytics.AnalyticsListener.EventTime eventTime, media.PlayerState.Snapshot snapshot) {
        this.id = 11;
    }
}
