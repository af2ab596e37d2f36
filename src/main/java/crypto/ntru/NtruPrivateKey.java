package crypto.ntru;

import arrays.ByteArrays;

import asn1.KeyAttributes;

import keyparams.NtruPrivateKeyParameters;

import com.google.protobuf.o0_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * An NTRU private key holding its key parameters.
 */
public final class NtruPrivateKey implements PrivateKey, Key {

  /**
   * Transient fields are skipped by Java serialization, so a deserialized key has both fields
   * null.
   */
  public transient       KeyAttributes                keyInfo;

  public transient       NtruPrivateKeyParameters     params;

  /**
   * @see PrivateKey#getAlgorithm()
   */
  public String getAlgorithm() {
    return "NTRU";
  }

  /**
   * @see PrivateKey#getEncoded()
   */
  public byte[] getEncoded() {
    try {
      // Returns null when encoding fails, so callers must handle a null encoding.
      return o0_2.h(this.params, this.keyInfo).getEncoded();
    }
    catch (final IOException e) {
      return null;
    }
  }

  /**
   * @see PrivateKey#getFormat()
   */
  public String getFormat() {
    return "PKCS#8";
  }

  /**
   * @see Object#equals(Object)
   */
  public boolean equals(final Object o) {

    if (o == this) {
      return true;
    }

    if (o instanceof NtruPrivateKey) {
      final NtruPrivateKey otherKey = (NtruPrivateKey)o;
      // equals and hashCode both depend only on params.keyData and ignore keyInfo, which keeps
      // them consistent. A null params throws NullPointerException.
      return Arrays.equals(ByteArrays.copy(this.params.keyData), ByteArrays.copy(otherKey.params.keyData));
    }

    return false;
  }

  /**
   * @see Object#hashCode()
   */
  public int hashCode() {
    return ByteArrays.hash(ByteArrays.copy(this.params.keyData));
  }

}
