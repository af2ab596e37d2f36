/*
 * A PublicKey backed by Bouncy Castle key parameters, whose fields are set by
 * KeyFactorySpi2.generatePublicKey. The X.509 SubjectPublicKeyInfo encoding is computed on the
 * first call to getEncoded and cached. equals and hashCode are based on that encoding.
 */
package keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.jcajce.provider.util.KeyUtil;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class EncodedPublicKey implements PublicKey, Key {
    public transient String algorithm;
    public transient AsymmetricKeyParameter keyInfo;
    /**
     * Stays null until the first call to getEncoded fills it.
     */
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
        if (encodedCache == null) {
            // The encoding is computed only once; later calls reuse the cached bytes.
            encodedCache = KeyUtil.getEncodedSubjectPublicKeyInfo(keyInfo);
        }
        // Returns a copy, so a caller who changes the array cannot change the cached encoding.
        return org.bouncycastle.util.Arrays.clone(encodedCache);
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(getEncoded());
    }
}
