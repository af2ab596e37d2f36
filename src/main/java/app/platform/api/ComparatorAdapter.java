/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator; compare returns the
 * function's Number result converted to int.
 */
package app.platform.api;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final kotlin.jvm.functions.Function2 comparison;

    public ComparatorAdapter(kotlin.jvm.functions.Function2 comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object a, Object b) {
        // A result that is not a Number throws ClassCastException, and a null result throws
        // NullPointerException at intValue.
        Number result = (Number) this.comparison.invoke(a, b);
        return result.intValue();
    }
}
