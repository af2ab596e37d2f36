package crypto.sphincs;

import asn1.ObjectId;

import encoding.PublicKeyInfoEncoder;

import params.KeyParameters;

import sphincsparams.SphincsPublicParameters;

import util.ArrayUtils;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * Both fields are transient and are filled by the key factory after construction. Null fields make
 * equals, hashCode and getEncoded throw.
 */
public final class SphincsPublicKey implements PublicKey, Key {
    public transient ObjectId encodedParams;
    public transient SphincsPublicParameters keyParams;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof SphincsPublicKey) {
            SphincsPublicKey other = (SphincsPublicKey)o;

            // Equality needs matching parameter identifiers and identical key bytes.
            return encodedParams.matches(other.encodedParams) && Arrays.equals(ArrayUtils.copy(keyParams.keyData), ArrayUtils.copy(other.keyParams.keyData));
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
            KeyParameters params = keyParams;
            Object paramsInfo = params.info;

            // Builds the X.509 form that the factory's engineGeneratePublic accepts. An
            // IOException yields null.
            return PublicKeyInfoEncoder.encode(params).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final int hashCode() {
        int idHash = ArrayUtils.hash(encodedParams.id);
        // Computes 37 * dataHash + idHash, so 5 and 2 give 187. It mirrors the private key, so
        // both key types hash the same way.
        return ArrayUtils.hash(ArrayUtils.copy(keyParams.keyData)) * 37 + idHash;
    }
}
