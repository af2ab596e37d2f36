/*
 * Orders objects by one of four rules chosen at construction. Variant 0 compares string forms, 1
 * compares an int nested in c3.e_2.a_2, and 2 applies a two-key order to v1.a_2.a_3. Any other
 * variant compares the a() values of f0_2.c_2.
 */
package app.factory;

import A7.f0_2;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    // Selects which comparison is used.
    public final int variant;

    public SortComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object left, Object right) {
        int kind = this.variant;
        if (kind == 0) {
            // String.valueOf turns null into the text "null", so null elements sort as that text
            // instead of throwing.
            return String.valueOf(left).compareTo(String.valueOf(right));
        }
        if (kind != 1) {
            if (kind != 2) {
                return ((f0_2.c_2) left).a().compareTo(((f0_2.c_2) right).a());
            }
            v1.a_2.a_3 first = (v1.a_2.a_3) left;
            v1.a_2.a_3 second = (v1.a_2.a_3) right;
            int firstOrder = first.c;
            int secondOrder = second.c;
            if (firstOrder < secondOrder) {
                return -1;
            }
            if (firstOrder > secondOrder) {
                return 1;
            }
            // Ties on c are broken in reverse on d. With equal c, d of 5 against 3 gives
            // compare(3, 5) = -1, so the larger d sorts first.
            return Integer.compare(second.d, first.d);
        }
        return Integer.compare(((c3.e_2.a_2) left).a.b, ((c3.e_2.a_2) right).a.b);
    }
}
