/*
 * Holds a SPHINCS-256 public key as decoded key parameters plus a digest algorithm identifier,
 * both assigned by the key factory. getEncoded builds an X.509 SubjectPublicKeyInfo from the
 * parameters alone, while equality and hashing combine the identifier with the raw key bytes.
 */
package crypto.sphincs;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class SphincsPublicKey implements PublicKey, Key {
    public transient ASN1ObjectIdentifier encodedParams;
    public transient SPHINCSPublicKeyParameters keyParams;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof SphincsPublicKey) {
            SphincsPublicKey other = (SphincsPublicKey)o;

            // Keys are equal when their identifiers match and their key data arrays have the same
            // content. Both fields must be non-null on both keys, or this throws
            // NullPointerException.
            return encodedParams.equals(other.encodedParams) && Arrays.equals(org.bouncycastle.util.Arrays.clone(keyParams.getKeyData()), org.bouncycastle.util.Arrays.clone(other.keyParams.getKeyData()));
        }

        return false;
    }

    /**
     * return the algorithm - SPHINCS-256
     */
    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    /**
     * Return the encoding format we produce in getEncoded().
     *
     * @return the string "X.509"
     */
    @Override
    public final String getFormat() {
        return "X.509";
    }

    /**
     * Return the encoded form of the key.
     *
     * @return the encoded key, or null if encoding fails.
     */
    @Override
    public final byte[] getEncoded() {
        try {
            SPHINCSKeyParameters params = keyParams;

            // Only keyParams feeds the encoding, so encodedParams has no effect on the bytes
            // produced.
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(params).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final int hashCode() {
        int idHash = encodedParams.hashCode();
        // Uses the same two fields as equals: the key-data hash times 37, plus the identifier's
        // hash.
        return org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(keyParams.getKeyData())) * 37 + idHash;
    }
}
