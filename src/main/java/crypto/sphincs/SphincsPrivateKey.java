package crypto.sphincs;

import asn1.AttributeSet;
import asn1.ObjectId;

import com.google.protobuf.o0_2;

import params.KeyParameters;

import sphincsparams.SphincsPrivateParameters;

import util.ArrayUtils;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * Both fields are transient and are filled by the key factory after construction. A key with null
 * fields throws from equals, hashCode and getEncoded.
 */
public final class SphincsPrivateKey implements PrivateKey, Key {
    public transient AttributeSet attributes;
    public transient SphincsPrivateParameters keyParams;
    public transient ObjectId encodedParams;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof SphincsPrivateKey) {
            SphincsPrivateKey key = (SphincsPrivateKey)other;

            // Equal keys need matching parameter identifiers and identical key bytes. Attributes
            // are not compared.
            return encodedParams.matches(key.encodedParams) && Arrays.equals(ArrayUtils.copy(keyParams.keyData), ArrayUtils.copy(key.keyParams.keyData));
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
            KeyParameters params = this.keyParams;
            Object paramsInfo = params.info;

            // The encoding includes attributes. An IOException yields null rather than an
            // exception.
            return o0_2.h(params, attributes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final int hashCode() {
        int idHash = ArrayUtils.hash(encodedParams.id);
        // Computes 37 * dataHash + idHash, so a dataHash of 5 and an idHash of 2 give 187. It uses
        // the same identifier and key bytes that equals compares.
        return ArrayUtils.hash(ArrayUtils.copy(keyParams.keyData)) * 37 + idHash;
    }
}
