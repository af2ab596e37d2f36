/*
 * Wraps SPHINCS+ public params as a java.security PublicKey with X.509 encoding, an algorithm name
 * built from the parameter set, and identity based on the two key byte arrays.
 */
package security.sphincs;

import util.ByteArrays;
import util.TextUtils;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import params.SphincsParameterSet;
import params.SphincsPublicParams;

import x509.PublicKeyInfoFactory;

public final class SphincsPublicKey
    implements PublicKey, Key
{
    public transient SphincsPublicParams keyData;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SphincsPublicKey)) {
            return false;
        }
        SphincsPublicKey other = (SphincsPublicKey) obj;
        // Compares the two key parts joined end to end, so keys whose parts split differently but
        // join to the same bytes count as equal; hashCode hashes the same joined bytes to stay
        // consistent.
        return Arrays.equals(ByteArrays.concat((byte[]) this.keyData.keyParts.first, (byte[]) this.keyData.keyParts.second),
                        ByteArrays.concat((byte[]) other.keyData.keyParts.first, (byte[]) other.keyData.keyParts.second));
    }

    @Override
    public String getAlgorithm() {
        // The name is SPHINCS+- followed by the parameter set's name after TextUtils.normalize.
        return "SPHINCS+-".concat(TextUtils.normalize(((SphincsParameterSet) this.keyData.parameters).name));
    }

    @Override
    public byte[] getEncoded() {
        byte[] encoded = null;
        try {
            encoded = PublicKeyInfoFactory.create(this.keyData).getEncoded();
        } catch (IOException e) {
            // an unencodable key reports no encoding
        }
        return encoded;
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(ByteArrays.concat((byte[]) this.keyData.keyParts.first, (byte[]) this.keyData.keyParts.second));
    }
}
