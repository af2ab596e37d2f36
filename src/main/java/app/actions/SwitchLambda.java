/*
 * Packs thirteen unrelated zero-argument actions into one Function0. The constructor fixes a kind
 * and a target. Each invoke call switches on that kind and casts the target to the type its branch
 * expects. The branch then either returns a value built from the target, or performs a side effect
 * and returns Unit.INSTANCE. Kinds 0 to 11 have their own branches, and every other int falls to
 * the last one; nothing is cached between calls.
 */
package app.actions;

import app.platform.api.DataStoreFiles;

import state.StateHolder;

import web.WebViewState;

import android.content.Context;

import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.PaymentAuthWebViewActivity;

import app.ui.UiEvent;

import collections.ListFactory;

import compose.ComposeConfig;
import compose.ComposeDefaults;

import events.EventBus;

import files.FileChecks;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import store.ValueHolder;

import supply.ValueFactory;

import threeds.ChallengeCompanion;
import threeds.ChallengeHost;

// Runs one of several small actions on the target, chosen by kind.
public final class SwitchLambda implements Function0 {
    /**
     * Fixed at construction; values 0 through 11 pick their own branch, while any other value,
     * negative ones included, runs the ManageActivity branch.
     */
    public final int kind;
    /**
     * The runtime type must match what the branch for kind casts it to, otherwise invoke throws
     * ClassCastException.
     */
    public final Object target;

    public SwitchLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                return ListFactory.fromArray((Object[]) target);
            }
            case 1: {
                int i = PaymentLauncherConfirmationActivity.e;
                // Kind 1 refuses a null value from the activity's b holder instead of returning
                // it.
                PaymentLauncherContract.a_2 value = (PaymentLauncherContract.a_2) ((PaymentLauncherConfirmationActivity) target).b.getValue();
                if (value != null) {
                    return value;
                }
                throw new IllegalArgumentException("Required value was null.");
            }
            case 2: {
                // Kind 2 passes one fixed event object to the callback and drops the callback's
                // own return value.
                com.stripe.android.customersheet.n_2.c_2 event = com.stripe.android.customersheet.n_2.c_2.a;
                ((Function1) target).invoke(event);
                return Unit.INSTANCE;
            }
            case 3: {
                ((com.stripe.android.paymentsheet.t_2) target).I.r(com.stripe.android.paymentsheet.r_2.b_2.a);
                return Unit.INSTANCE;
            }
            case 4: {
                return ((ValueFactory) target).create();
            }
            case 5: {
                int i2 = PaymentAuthWebViewActivity.f;
                ((WebViewState) target).finished = true;
                return Unit.INSTANCE;
            }
            case 6: {
                ((EventBus.Publisher) target).target.post(UiEvent.Signal.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                return ((ValueHolder) target).value;
            }
            case 8: {
                ComposeConfig config = ComposeDefaults.CONFIG;
                return ((StateHolder) target).current();
            }
            case 9: {
                // Kind 9 resolves a fixed relative data-store file name against the context and
                // runs FileChecks.verify on it before returning it; an exception from either call
                // propagates out of invoke.
                File file = DataStoreFiles.fileFor((Context) target, "firebaseSessions/sessionConfigsDataStore.data");
                FileChecks.verify(file);
                return file;
            }
            case 10: {
                ChallengeCompanion companion = ChallengeActivity.o;
                ChallengeActivity challengeActivity = (ChallengeActivity) target;
                return new ChallengeHost(challengeActivity, challengeActivity.r().c);
            }
            case 11: {
                final ChallengeFragment challengeFragment = (ChallengeFragment) target;
                return ChallengeFragment.d(challengeFragment);
            }
            default: {
                final ManageActivity manageActivity = (ManageActivity) target;
                // Any kind outside 0 to 11 lands here and sends one fixed event to the
                // ManageActivity.
                manageActivity.s().a(com.stripe.android.paymentelement.embedded.manage.g_2.a_2.a_3.a);
                return Unit.INSTANCE;
            }
        }
    }
}
