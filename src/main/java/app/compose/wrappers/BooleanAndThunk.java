/*
 * Yields a fresh mutable snapshot state on each call, seeded from two flags fixed at construction
 * and created with the default policy from ComposerUtils.
 */
package app.compose.wrappers;

import runtime.ComposerUtils;

public final class BooleanAndThunk implements kotlin.jvm.functions.Function0 {
    public final boolean first;
    public final boolean second;

    public BooleanAndThunk(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    // creates a state holding whether both flags are set
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return snapshots.SnapshotState.mutableStateOf(this.first && this.second, ComposerUtils.defaultPolicy);
    }
}
