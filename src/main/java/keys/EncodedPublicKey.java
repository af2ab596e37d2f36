package keys;

import encoding.KeyEncoder;

import params.PublicKeyParams;
import util.ByteArrays;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * Public key in X.509 form. Equality and hash use the encoded bytes.
 */
public final class EncodedPublicKey implements PublicKey, Key {
    public transient String algorithm;
    public transient PublicKeyParams keyInfo;
    public transient byte[] encodedCache;

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;

        if (other instanceof EncodedPublicKey) {
            EncodedPublicKey otherKey = (EncodedPublicKey) other;
            return Arrays.equals(getEncoded(), otherKey.getEncoded());
        }

        return false;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public byte[] getEncoded() {
        // Encodes keyInfo on first use and reuses the cached bytes afterwards. A later change to
        // keyInfo is not reflected.
        if (encodedCache == null) {
            encodedCache = KeyEncoder.encode(keyInfo);
        }
        return ByteArrays.copy(encodedCache);
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(getEncoded());
    }
}
