/*
 * A PrivateKey backed by Bouncy Castle key parameters, whose fields are set by
 * KeyFactorySpi2.generatePrivateKey. Every call to getEncoded rebuilds a PKCS#8 PrivateKeyInfo
 * from the key parameters and the stored attributes. equals and hashCode both work on those
 * encoded bytes.
 */
package keys;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class EncodedPrivateKey implements PrivateKey, Key {
    /**
     * The fields are transient, so Java serialization skips them.
     */
    public transient String algorithm;
    public transient AsymmetricKeyParameter keyInfo;
    /**
     * Attributes taken from the source PrivateKeyInfo, so that re-encoding carries them again.
     */
    public transient ASN1Set encodingParams;

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;

        if (other instanceof EncodedPrivateKey) {
            EncodedPrivateKey otherKey = (EncodedPrivateKey) other;
            // Keys are equal when their encodings match byte for byte, even if they are different
            // instances.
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
        try {
            // Nothing is cached, so each call re-encodes and returns a new array.
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyInfo, this.encodingParams).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(getEncoded());
    }
}
