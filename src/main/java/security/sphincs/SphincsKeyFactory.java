/*
 * Implements a java.security KeyFactorySpi for two key families picked by variant: SPHINCS+ keys
 * when it is 0, PqcPublicKey and PqcPrivateKey otherwise. The engine methods take encoded specs
 * and parse the bytes into key-info structures. They pass those to decodePublicKey or
 * decodePrivateKey, which build the key objects. engineGetKeySpec goes the other way, using each
 * key's getEncoded. Every method switches on variant the same way, so a factory only accepts and
 * produces keys of its own family.
 */
package security.sphincs;

import names.NameMapper;

import asn1.Asn1Primitive;

import asn1.KeyParameters;

import androidx.core.view.h_2;

import factory.PrivateKeyDecoder;
import factory.PublicKeyDecoder;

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

import keys.KeyInfoConverter;

import params.PqcPrivateParams;
import params.PqcPublicParams;
import params.SphincsPrivateParams;
import params.SphincsPublicParams;

import pkcs8.PrivateKeyInfoData;

import security.pqc.PqcPrivateKey;
import security.pqc.PqcPublicKey;

import x509.PublicKeyInfoData;

public final class SphincsKeyFactory
    extends KeyFactorySpi
    implements KeyInfoConverter
{
    // 0 handles SPHINCS+ keys, any other value the PQC keys
    public final int variant;

    /**
     * The value is fixed for the factory's lifetime, and no check rejects unexpected values.
     */
    public SphincsKeyFactory(int i) {
        this.variant = i;
    }

    @Override
    public PublicKey decodePublicKey(PublicKeyInfoData keyInfo) throws IOException {
        switch (this.variant) {
            case 0: {
                SphincsPublicKey sphincsPublicKey = new SphincsPublicKey();
                sphincsPublicKey.keyData = (SphincsPublicParams) PublicKeyDecoder.decode(keyInfo);
                return sphincsPublicKey;
            }
            default: {
                PqcPublicKey pqcPublicKey = new PqcPublicKey();
                PqcPublicParams params = (PqcPublicParams) PublicKeyDecoder.decode(keyInfo);
                pqcPublicKey.params = params;
                // PQC public keys also get an identifier looked up from the params' name; SPHINCS+
                // public keys carry only their params.
                pqcPublicKey.identifier = NameMapper.lookup(((String) params.name));
                return pqcPublicKey;
            }
        }
    }

    @Override
    public PrivateKey decodePrivateKey(PrivateKeyInfoData keyInfo) throws IOException {
        switch (this.variant) {
            case 0: {
                SphincsPrivateKey sphincsPrivateKey = new SphincsPrivateKey();
                sphincsPrivateKey.attributes = keyInfo.attributes;
                sphincsPrivateKey.keyBody = (SphincsPrivateParams) PrivateKeyDecoder.decode(keyInfo);
                return sphincsPrivateKey;
            }
            default: {
                PqcPrivateKey pqcPrivateKey = new PqcPrivateKey();
                pqcPrivateKey.attributes = keyInfo.attributes;
                // The PQC private key's identifier comes from the algorithm parameters inside the
                // key info, not from the decoded params as on the public side.
                pqcPrivateKey.identifier = KeyParameters.fromObject(keyInfo.algorithm.parameters).identifier.value;
                pqcPrivateKey.params = (PqcPrivateParams) PrivateKeyDecoder.decode(keyInfo);
                return pqcPrivateKey;
            }
        }
    }

    @Override
    public PrivateKey engineGeneratePrivate(KeySpec spec) throws InvalidKeySpecException {
        switch (this.variant) {
            case 0: {
                if (spec instanceof PKCS8EncodedKeySpec) {
                    byte[] encoded = ((PKCS8EncodedKeySpec) spec).getEncoded();
                    try {
                        return decodePrivateKey(PrivateKeyInfoData.fromObject(Asn1Primitive.fromBytes(encoded)));
                    } catch (Exception e) {
                        throw new InvalidKeySpecException(e.toString());
                    }
                } else {
                    // Other spec types are rejected by class name; the two branches differ only in
                    // the message's first letter.
                    throw new InvalidKeySpecException("Unsupported key specification: " + spec.getClass() + ".");
                }
            }
            default: {
                if (spec instanceof PKCS8EncodedKeySpec) {
                    byte[] encoded = ((PKCS8EncodedKeySpec) spec).getEncoded();
                    try {
                        return decodePrivateKey(PrivateKeyInfoData.fromObject(Asn1Primitive.fromBytes(encoded)));
                    } catch (Exception e) {
                        throw new InvalidKeySpecException(e.toString());
                    }
                } else {
                    throw new InvalidKeySpecException("unsupported key specification: " + spec.getClass() + ".");
                }
            }
        }
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException {
        switch (this.variant) {
            case 0: {
                if (spec instanceof X509EncodedKeySpec) {
                    byte[] encoded = ((X509EncodedKeySpec) spec).getEncoded();
                    try {
                        return decodePublicKey(PublicKeyInfoData.fromObject(encoded));
                    } catch (Exception e) {
                        throw new InvalidKeySpecException(e.toString());
                    }
                } else {
                    // The rejection message here includes the spec object itself, not its class.
                    throw new InvalidKeySpecException("Unknown key specification: " + spec + ".");
                }
            }
            default: {
                if (spec instanceof X509EncodedKeySpec) {
                    byte[] encoded = ((X509EncodedKeySpec) spec).getEncoded();
                    try {
                        return decodePublicKey(PublicKeyInfoData.fromObject(encoded));
                    } catch (Exception e) {
                        throw new InvalidKeySpecException(e.toString());
                    }
                } else {
                    throw new InvalidKeySpecException("unknown key specification: " + spec + ".");
                }
            }
        }
    }

    @Override
    public KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
        switch (this.variant) {
            case 0: {
                if (key instanceof SphincsPrivateKey) {
                    if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
                        byte[] encoded = ((SphincsPrivateKey) key).getEncoded();
                        return new PKCS8EncodedKeySpec(encoded);
                    }
                } else if (key instanceof SphincsPublicKey) {
                    if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
                        byte[] encoded = ((SphincsPublicKey) key).getEncoded();
                        return new X509EncodedKeySpec(encoded);
                    }
                } else {
                    throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
                }
                throw new InvalidKeySpecException(h_2.j(specClass, "Unknown key specification: ", "."));
            }
            default: {
                if (key instanceof PqcPrivateKey) {
                    if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
                        byte[] encoded = ((PqcPrivateKey) key).getEncoded();
                        return new PKCS8EncodedKeySpec(encoded);
                    }
                } else if (key instanceof PqcPublicKey) {
                    if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
                        byte[] encoded = ((PqcPublicKey) key).getEncoded();
                        return new X509EncodedKeySpec(encoded);
                    }
                } else {
                    throw new InvalidKeySpecException("unsupported key type: " + key.getClass() + ".");
                }
                throw new InvalidKeySpecException(h_2.j(specClass, "unknown key specification: ", "."));
            }
        }
    }

    @Override
    public Key engineTranslateKey(Key key) throws InvalidKeyException {
        switch (this.variant) {
            case 0: {
                if (!(key instanceof SphincsPrivateKey)) {
                    if (!(key instanceof SphincsPublicKey)) {
                        throw new InvalidKeyException("Unsupported key type");
                    }
                }
                return key;
            }
            default: {
                if (!(key instanceof PqcPrivateKey)) {
                    if (!(key instanceof PqcPublicKey)) {
                        throw new InvalidKeyException("unsupported key type");
                    }
                }
                return key;
            }
        }
    }
}
