/*
 * Holds a SPHINCS-256 private key as decoded key parameters, a digest algorithm identifier and
 * PKCS#8 attributes, which the key factory assigns after construction. Equality and hashing
 * combine the identifier with the raw key bytes, and getEncoded rebuilds PKCS#8 bytes from the
 * parameters and attributes.
 */
package crypto.sphincs;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey implements PrivateKey, Key {
    /**
     * All three fields are transient, so default Java serialization of this Key writes none of
     * them.
     */
    public transient ASN1Set attributes;
    public transient SPHINCSPrivateKeyParameters keyParams;
    public transient ASN1ObjectIdentifier encodedParams;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof SphincsPrivateKey) {
            SphincsPrivateKey key = (SphincsPrivateKey)other;

            // Keys are equal when their identifiers match and their key data arrays have the same
            // content. Both keys need non-null encodedParams and keyParams, or this throws
            // NullPointerException.
            return encodedParams.equals(key.encodedParams) && Arrays.equals(org.bouncycastle.util.Arrays.clone(keyParams.getKeyData()), org.bouncycastle.util.Arrays.clone(key.keyParams.getKeyData()));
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
     * @return the string "PKCS#8"
     */
    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    /**
     * Return the encoded form of the key.
     *
     * @return the encoded key, or null if encoding fails.
     */
    @Override
    public final byte[] getEncoded() {
        try {
            SPHINCSKeyParameters params = this.keyParams;

            // The library builds the private-key info from the stored parameters and attributes;
            // the identifier field is not passed.
            return PrivateKeyInfoFactory.createPrivateKeyInfo(params, attributes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final int hashCode() {
        int idHash = encodedParams.hashCode();
        // The key-data hash is multiplied by 37 and the identifier's hash is added. These are the
        // same two fields equals compares, so equal keys hash alike.
        return org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(keyParams.getKeyData())) * 37 + idHash;
    }
}
