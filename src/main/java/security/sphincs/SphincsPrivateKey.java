/*
 * Wraps SPHINCS+ private key params plus attributes as a java.security PrivateKey whose format is
 * PKCS#8 and whose identity rests on the params' own encoding.
 */
package security.sphincs;

import asn1.AttributeSet;

import com.google.protobuf.o0_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import params.SphincsPrivateParams;

import util.ByteArrays;

public final class SphincsPrivateKey
    implements PrivateKey, Key
{
    /**
     * The class has no constructor, so SphincsKeyFactory fills these fields in after creation;
     * transient keeps them out of default Java serialization.
     */
    public transient SphincsPrivateParams keyBody;
    public transient AttributeSet attributes;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SphincsPrivateKey)) {
            return false;
        }
        SphincsPrivateKey other = (SphincsPrivateKey) obj;
        // Equality and hashCode both use keyBody's encoding, so attributes affect neither; a key
        // whose keyBody is still null throws NullPointerException here.
        return Arrays.equals(this.keyBody.getEncoded(), other.keyBody.getEncoded());
    }

    @Override
    public String getAlgorithm() {
        return "SPHINCS+";
    }

    @Override
    public byte[] getEncoded() {
        byte[] encoded = null;
        try {
            encoded = o0_2.h(this.keyBody, this.attributes).getEncoded();
        } catch (IOException e) {
            // an unencodable key reports no encoding
        }
        return encoded;
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(this.keyBody.getEncoded());
    }
}
