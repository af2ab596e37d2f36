/*
 * Adapts several different zero-argument callbacks into one Function0. The constructor stores a
 * target object and an integer kind, and invoke switches on kind and casts target to the type that
 * branch expects. Each branch then either returns a value derived from the target or makes a call
 * on it and returns Unit. The caller must pair each kind with a target of the matching type, or
 * invoke fails with ClassCastException.
 */
package activity.lambda;

import androidx.activity.ComponentActivity;

import challenge.ChallengeModel;

import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.stripe.android.paymentelement.embedded.form.FormActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetContractV2;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

import data.Repository;

import executors.WorkContext;

import holders.ValueHolder;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import lambdas.ActivityLambda;

import services.ActivityService;

import streams.ListSource;
import streams.StateHolders;

import transactions.TransactionHandler;

import widgets.ActionDispatcher;

public final class SwitchSupplier implements Function0 {
    /**
     * Branch selector fixed at construction; any value outside 0 to 9 runs the default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Takes the target before the kind, and nothing is checked here, so a mismatched pair only
     * fails when invoke runs.
     */
    public SwitchSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                int id = GooglePayLauncherActivity.e;
                return ActivityService.Factory.fromActivity((GooglePayLauncherActivity) target);
            }
            case 1: {
                final com.stripe.android.customersheet.n_2.e_2 report = com.stripe.android.customersheet.n_2.e_2.a;
                ((Function1) target).invoke(report);
                return Unit.INSTANCE;
            }
            case 2: {
                int id = PaymentSheetActivity.g_4;
                // Reads the activity's f value on every call; a null result is rejected with
                // IllegalArgumentException instead of being returned.
                final PaymentSheetContractV2.a_2 callback =
                        (PaymentSheetContractV2.a_2) (((PaymentSheetActivity) target).f.getValue());
                if (callback == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return callback;
            }
            case 3: {
                ComponentActivity receiver = (ComponentActivity) target;
                return ComponentActivity.l(receiver);
            }
            case 4: {
                final ActionDispatcher.Action.Simple report = ActionDispatcher.Action.Simple.INSTANCE;
                ((ActionDispatcher) target).dispatch(report);
                return Unit.INSTANCE;
            }
            case 5: {
                final ValueHolder provider1 = (ValueHolder) target;
                // The repository is fetched from the holder on each invoke, so the state field
                // returned is the current one, not one captured at construction.
                final Repository repository = (Repository) provider1.get();
                return repository.state;
            }
            case 6: {
                final WorkContext parameters = ChallengeActivity.o;
                final ChallengeActivity activity = (ChallengeActivity) target;
                // Builds a new factory on each call from two values read through r(), the handler
                // held in c, and the static context ChallengeActivity.o.
                return new ChallengeModel.Factory(activity.r().b, (TransactionHandler) activity.c.getValue(),
                        activity.r().e, parameters);
            }
            case 7: {
                return ChallengeFragment.c((ChallengeFragment) target);
            }
            case 8: {
                ArrayList array = null;
                // Passes null when origin is null, otherwise a new empty list.
                if (((ListSource) target).origin != null) {
                    array = new ArrayList(0);
                }
                return StateHolders.create(array);
            }
            case 9: {
                int id = FormActivity.h;
                return new com.stripe.android.paymentelement.embedded.form.m.a_2(
                        new ActivityLambda((FormActivity) target, 15));
            }
            // Any kind other than 0 to 9 lands here: target must be a b_2 whose f supplier yields
            // a g_2, and that g_2 receives a fixed constant.
            default: {
                ((com.stripe.android.paymentelement.embedded.manage.g_2) ((com.stripe.android.paymentelement.embedded.manage.b_2) target).f
                        .get()).a(com.stripe.android.paymentelement.embedded.manage.g_2.a_2.a_3.a);
                return Unit.INSTANCE;
            }
        }
    }
}
