/*
 * Wraps a no-argument function so that invoking this object runs it and returns Unit, dropping
 * whatever the wrapped function itself returned.
 */
package app.compose.wrappers;

public final class ActionDelegate implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final kotlin.jvm.functions.Function0 action;

    public ActionDelegate(kotlin.jvm.functions.Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        // Both branches make the same call, so caseIndex has no effect on the result.
        switch (caseIndex) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
