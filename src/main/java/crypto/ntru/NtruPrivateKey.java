package crypto.ntru;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.ntru.NTRUPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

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
  public transient       ASN1Set                      keyInfo;

  public transient       NTRUPrivateKeyParameters     params;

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
      return PrivateKeyInfoFactory.createPrivateKeyInfo(this.params, this.keyInfo).getEncoded();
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
      // equals and hashCode both depend only on the params' key bytes and ignore keyInfo, which keeps
      // them consistent. A null params throws NullPointerException.
      return Arrays.equals(org.bouncycastle.util.Arrays.clone(this.params.getPrivateKey()), org.bouncycastle.util.Arrays.clone(otherKey.params.getPrivateKey()));
    }

    return false;
  }

  /**
   * @see Object#hashCode()
   */
  public int hashCode() {
    return org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(this.params.getPrivateKey()));
  }

}
