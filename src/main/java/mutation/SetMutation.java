/*
 * Replaces a document's whole contents with a stored value, overlaid with the field transform
 * results, both in the local view and when a mutation result arrives. The local path honours the
 * precondition, marks the document as having local mutations and resets its version. The remote
 * path takes the version and transform results from the MutationResult and marks the document
 * committed. Equality covers the base fields, the value and the transforms.
 */
package mutation;

import model.Document;
import model.DocumentSyncState;
import model.LookupKey;
import model.MutableDocument;

import time.FirestoreTimestamp;

import java.util.HashMap;
import java.util.List;

public final class SetMutation extends Mutation {
    public final Document value;

    public SetMutation(
            LookupKey key,
            Document value,
            Precondition precondition,
            List<FieldTransformEntry> fieldTransforms
    ) {
        super(key, precondition, fieldTransforms);
        this.value = value;
    }

    @Override
    public final FieldMask getFieldMask() {
        return null;
    }

    @Override
    public final FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask,
    FirestoreTimestamp localWriteTime) {
        requireNonNull(document);
        if (!this.precondition.isSatisfiedBy(document)) {
            // A failed precondition leaves the document untouched and passes the earlier mask
            // through.
            return previousMask;
        }

        HashMap transformResults = this.localTransformResults(localWriteTime, document);
        Document newData = new Document(value.toProto());
        newData.setAll(transformResults);
        // setData receives the document's existing version, and the version is reset to NONE only
        // afterwards.
        document.setData(document.version, newData);
        document.documentState = MutableDocument.State.HAS_LOCAL_MUTATIONS;
        document.version = DocumentSyncState.NONE;
        return null;
    }

    @Override
    public final void applyToRemoteDocument(
       MutableDocument document,
       MutationResult mutationResult
    ) {
        // Unlike the local path, no precondition is checked here.
        requireNonNull(document);
        Document newData = new Document(this.value.toProto());
        newData.setAll(this.serverTransformResults(document, mutationResult.transformResults));
        document.setData(mutationResult.version, newData);
        document.documentState = MutableDocument.State.HAS_COMMITTED_MUTATIONS;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        SetMutation that = (SetMutation) other;
        return hasSameBase(that) && value.equals(that.value) && this.fieldTransforms.equals(that.fieldTransforms);
    }

    @Override
    public final int hashCode() {
        // The hash covers the base fields and the value but leaves out fieldTransforms; mutations
        // that are equal still hash alike, because equals also requires matching base fields and
        // value.
        int result = baseHashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SetMutation{"
            + baseString()
            + ", value="
            + value
            + "}";
    }
}
