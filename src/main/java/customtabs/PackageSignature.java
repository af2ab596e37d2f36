/*
 * Identifies a package by its name, version name, debuggable flag and a set of hashes of its
 * signing certificates. The constructor computes a SHA-512 hash for each signature and encodes it
 * as URL-safe Base64 without line wraps. equals and hashCode compare and combine these four
 * fields, so two instances built from the same package data are equal.
 */
package customtabs;

import app.bridge.DispatchAdapter;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;

/**
 * Contains hashed signatures and parts of package info for a package, to uniquely identify it.
 */
public final class PackageSignature {
    public final String packageName;

    // URL-safe Base64 of the SHA-512 hash of each signature of the package.
    public final HashSet signatureHashes;

    public final String versionName;

    public final Boolean debuggable;

    /**
     * packageInfo.signatures must be non-null, because the loop reads it directly; identical
     * signatures give the same hash, and the set keeps only one copy.
     */
    public PackageSignature(PackageInfo packageInfo, boolean debuggable) throws NoSuchAlgorithmException {
        String packageName = packageInfo.packageName;
        Signature[] signatures = packageInfo.signatures;
        HashSet signatureHashes = new HashSet();
        for (Signature signature : signatures) {
            String signatureHash;
            try {
                // A new MessageDigest is created for each signature, so no digest state carries
                // over between signatures.
                byte[] hash = MessageDigest.getInstance("SHA-512").digest(signature.toByteArray());
                signatureHash = Base64.encodeToString(hash, Base64.NO_WRAP | Base64.URL_SAFE);
            } catch (NoSuchAlgorithmException e) {
                // A missing SHA-512 algorithm is thrown as an unchecked IllegalStateException
                // rather than as the declared checked exception.
                throw new IllegalStateException("Platform does not supportSHA-512 hashing");
            }
            signatureHashes.add(signatureHash);
        }
        String versionName = packageInfo.versionName;
        this.packageName = packageName;
        this.signatureHashes = signatureHashes;
        this.versionName = versionName;
        this.debuggable = debuggable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        if (!(o instanceof PackageSignature)) return false;
        final PackageSignature that = (PackageSignature) o;
        // The hash sets are compared as sets, so the order in which the signatures appeared does
        // not matter.
        return packageName.equals(that.packageName)
                && versionName.equals(that.versionName)
                && debuggable == that.debuggable
                && signatureHashes.equals(that.signatureHashes);
    }

    @Override
    public int hashCode() {
        // Starts from DispatchAdapter.combine over the scaled package-name hash and the version
        // name, then adds 1 when debuggable. Each signature hash then multiplies the result by
        // 92821 and adds the string's hash; with one hash h, the result is (start + 1) * 92821 +
        // h.hashCode().
        int result = DispatchAdapter.combine(packageName.hashCode() * 92821, 92821, versionName);
        result = (this.debuggable.booleanValue() ? 1 : 0) + result;
        for (Object signatureHash : this.signatureHashes) {
            result = result * 92821 + ((String) signatureHash).hashCode();
        }
        return result;
    }

    /**
     * The no-argument constructor always throws, because throw null raises a NullPointerException.
     */
    public PackageSignature() {
        throw null;
    }
}
