/*
 * Repeats a call to PairContent.Content with a stored modifier and two content values whenever it
 * is invoked with a Composer.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairContentLambda implements Function2 {

    public final b0.a_2 first;

    public final b0.a_2 second;

    public final Modifier modifier;

    public PairContentLambda(int changed, Modifier modifier, b0.a_2 first, b0.a_2 second) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The flags are the fixed value 55, whose bit 0 is set, and in this callee's argument
        // order they come first, before the Composer.
        PairContent.Content(RecomposeScopeImplKt.updateChangedFlags(55), (Composer) composerArg, this.modifier, this.first, this.second);
        return Unit.INSTANCE;

    }
}
