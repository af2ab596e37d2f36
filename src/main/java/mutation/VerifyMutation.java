/*
 * A mutation that carries only a key and a precondition. It fails if applied to either a local or
 * a remote document, and its equality and hashing use only the shared base fields.
 */
package mutation;

import errors.ErrorUtil;

import model.LookupKey;
import model.MutableDocument;

import time.FirestoreTimestamp;

public final class VerifyMutation extends Mutation {
    public VerifyMutation(LookupKey key, Precondition precondition) {
        super(key, precondition);
    }

    @Override
    public final FieldMask getFieldMask() {
        // Returns null, as this mutation writes no fields.
        return null;
    }

    @Override
    public final FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask,
    FirestoreTimestamp localWriteTime) {
        ErrorUtil.fail("VerifyMutation should only be used in Transactions.");
        // throw null gives the method a terminating statement after ErrorUtil.fail; if fail
        // returned normally, a NullPointerException would be thrown.
        throw null;
    }

    @Override
    public final void applyToRemoteDocument(MutableDocument document, MutationResult mutationResult) {
        ErrorUtil.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        VerifyMutation that = (VerifyMutation) other;
        return hasSameBase(that);
    }

    @Override
    public final int hashCode() {
        return baseHashCode();
    }

    @Override
    public final String toString() {
        return "VerifyMutation{" + baseString() + "}";
    }
}
