package crypto.ntru;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;
import org.bouncycastle.pqc.crypto.ntru.NTRUPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.ntru.NTRUPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.jcajce.provider.ntru.BCNTRUPublicKey;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * Implementation of the <em>KeyFactory</em> engine for NTRU keys.
 *
 * @see KeyFactorySpi
 */
public final class NtruKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter {

  /**
   * Returns a public key object from the given specification.
   *
   * @param keySpec The key specification
   *
   * @return A public key object for the given specification
   *
   * @throws InvalidKeySpecException If the given specification is not valid
   */
  public PublicKey engineGeneratePublic(final KeySpec keySpec) throws InvalidKeySpecException {
    // Only X.509 encodings are accepted. Any parse or cast failure is rethrown as
    // InvalidKeySpecException carrying only its message, and the cause is dropped.
    if(keySpec instanceof X509EncodedKeySpec) {
      final byte[] encoded = ((X509EncodedKeySpec)keySpec).getEncoded();

      try {
        return this.generatePublic(SubjectPublicKeyInfo.getInstance(encoded));
      }
      catch(final Exception e) {
        throw new InvalidKeySpecException(e.toString());
      }
    }
    else {
      // A null keySpec also ends here, and its message shows "null".
      throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

  }

  /**
   * Returns a private key object from the given specification.
   *
   * @param keySpec The key specification
   *
   * @return a private key object for the given specification
   *
   * @throws InvalidKeySpecException If the given specification is not valid
   */
  public PrivateKey engineGeneratePrivate(final KeySpec keySpec) throws InvalidKeySpecException {
    // - Generate the private key from its specification
    if(keySpec instanceof PKCS8EncodedKeySpec) {
      final byte[] encoded = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

      try {
        // Unlike the public path, the bytes are first parsed into an ASN.1 object before
        // PrivateKeyInfo is built.
        return this.generatePrivate(PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoded)));
      }
      catch(final Exception e) {
        throw new InvalidKeySpecException(e.toString());
      }

    }
    else {
      // A null keySpec throws NullPointerException here from getClass(), not
      // InvalidKeySpecException.
      throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
    }

  }

  /**
   * @see KeyFactorySpi#engineGetKeySpec(Key, Class)
   */
  public KeySpec engineGetKeySpec(final Key key, final Class keySpecCls) throws InvalidKeySpecException {

    KeySpec retVal = null;

    // An unsupported key type throws first. A supported key with a non-matching spec class leaves
    // retVal null and falls through to the "Unknown key specification" error. A null key throws
    // NullPointerException at key.getClass().
    if(key instanceof NtruPrivateKey) {
      // Accepts PKCS8EncodedKeySpec or a subclass, but always returns a plain PKCS8EncodedKeySpec.
      // Asking for KeySpec itself is rejected.
      if(PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecCls)) {
        retVal = new PKCS8EncodedKeySpec(((NtruPrivateKey)key).getEncoded());
      }
    }
    else if(key instanceof BCNTRUPublicKey) {
      if(X509EncodedKeySpec.class.isAssignableFrom(keySpecCls)) {
        retVal = new X509EncodedKeySpec(((BCNTRUPublicKey)key).getEncoded());
      }
    }
    else {
      throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
    }

    if(retVal == null) {
      throw new InvalidKeySpecException("Unknown key specification: " + keySpecCls + ".");
    }
    else {
      return retVal;
    }

  }

  /**
   * @see KeyFactorySpi#engineTranslateKey(Key)
   */
  public Key engineTranslateKey(Key key) throws InvalidKeyException {
    // Only keys already of these NTRU classes are accepted and are returned unchanged. Keys of
    // other classes are never converted.
    if(key instanceof NtruPrivateKey) {
      return key;
    }
    else if(key instanceof BCNTRUPublicKey) {
      return key;
    }
    else {
      throw new InvalidKeyException("Unsupported key type");
    }

  }

  /**
   * @see AsymmetricKeyInfoConverter#generatePublic(SubjectPublicKeyInfo)
   */
  @Override
  public PublicKey generatePublic(final SubjectPublicKeyInfo keyInfo) throws IOException {
    // The cast throws ClassCastException when the info describes other parameters, which
    // engineGeneratePublic turns into InvalidKeySpecException.
    final NTRUPublicKeyParameters params = (NTRUPublicKeyParameters) PublicKeyFactory.createKey(keyInfo);

    // The public key receives only params and no attributes.
    return new BCNTRUPublicKey(params);
  }

  /**
   * @see AsymmetricKeyInfoConverter#generatePrivate(PrivateKeyInfo)
   */
  @Override
  public PrivateKey generatePrivate(final PrivateKeyInfo keyInfo) throws IOException {
    final NTRUPrivateKeyParameters params = (NTRUPrivateKeyParameters) PrivateKeyFactory.createKey(keyInfo);

    final NtruPrivateKey ret = new NtruPrivateKey();
    // The attributes are kept so that NtruPrivateKey.getEncoded can pass them back with params
    // when encoding.
    ret.keyInfo = keyInfo.getAttributes();
    ret.params  = params;

    return ret;
  }

}
