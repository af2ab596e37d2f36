/*
 * Converts between encoded key specs and key objects for two key families, chosen once by the kind
 * field. The engine methods take the bytes out of a PKCS#8 or X.509 spec and parse them into
 * key-info structures. They then hand these to decodePrivateKeyInfo or decodePublicKeyInfo, which
 * build the key class for that kind. engineGetKeySpec goes the other way and re-encodes a key
 * through its getEncoded. engineTranslateKey only passes through keys of the selected family.
 */
package crypto.sphincs;

import altkeys.AltPrivateKey;
import altkeys.AltPublicKey;

import altparams.AltPrivateParameters;
import altparams.AltPublicParameters;

import asn1.Asn1Value;

import converter.KeyInfoConverter;

import decoders.PrivateParametersDecoder;
import decoders.PublicParametersDecoder;

import pkcs8.PrivateKeyData;

import pqc.SphincsKeyParams;

import sphincsparams.SphincsPrivateParameters;
import sphincsparams.SphincsPublicParameters;

import x509.PublicKeyData;

import androidx.core.view.h_2;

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

public final class SphincsKeyFactory extends KeyFactorySpi implements KeyInfoConverter {
    /** 0 handles SPHINCS-256 keys, any other value the alternative key type. */
    public final int kind;

    public SphincsKeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException {
        // Only PKCS#8 specs are decoded; every other spec type skips the block and reaches the
        // exception below.
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] enc = ((PKCS8EncodedKeySpec) keySpec).getEncoded();

            // The bytes are parsed into a generic ASN.1 value and wrapped as private-key info, so
            // kind alone decides which key class decodePrivateKeyInfo builds.
            try {
                return decodePrivateKeyInfo(PrivateKeyData.getInstance(Asn1Value.fromBytes(enc)));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] enc = ((X509EncodedKeySpec) keySpec).getEncoded();

            try {
                // Unlike the private path, the raw bytes go straight to PublicKeyData.getInstance
                // without a separate ASN.1 parsing step.
                return decodePublicKeyInfo(PublicKeyData.getInstance(enc));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unknown key specification: "
                + keySpec + ".");
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException {
        // A branch returns only when the key belongs to the selected family and the requested
        // class fits its format. For example, asking a SphincsPublicKey for PKCS8EncodedKeySpec
        // fails the X.509 check, breaks out of the switch and reaches the final throw.
        switch (kind) {
            case 0:
                if (key instanceof SphincsPrivateKey) {
                    SphincsPrivateKey k = (SphincsPrivateKey) key;
                    Class c = PKCS8EncodedKeySpec.class;
                    // Passes when the requested class is PKCS8EncodedKeySpec or a subclass of it;
                    // the spec built holds whatever the key's getEncoded returns.
                    if (c.isAssignableFrom(keySpec)) {

                        return new PKCS8EncodedKeySpec(k.getEncoded());
                    }
                } else if (key instanceof SphincsPublicKey) {
                    SphincsPublicKey k = (SphincsPublicKey) key;
                    Class c = X509EncodedKeySpec.class;

                    if (c.isAssignableFrom(keySpec)) {
                        return new X509EncodedKeySpec(k.getEncoded());
                    }
                } else {
                    // A key of the other family lands here, for example an AltPrivateKey when kind
                    // is 0.
                    throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
                }
                break;
            default:
                if (key instanceof AltPrivateKey) {
                    AltPrivateKey k = (AltPrivateKey) key;
                    Class c = PKCS8EncodedKeySpec.class;
                    if (c.isAssignableFrom(keySpec)) {

                        return new PKCS8EncodedKeySpec(k.getEncoded());
                    }
                } else if (key instanceof AltPublicKey) {
                    AltPublicKey k = (AltPublicKey) key;
                    Class c = X509EncodedKeySpec.class;

                    if (c.isAssignableFrom(keySpec)) {
                        return new X509EncodedKeySpec(k.getEncoded());
                    }
                } else {
                    throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
                }
                break;
        }

        // Reached only when the key type matched but the requested spec class did not.
        throw new InvalidKeySpecException(h_2.j(keySpec, "Unknown key specification: ", "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Translation converts nothing: a key of the selected family comes back as the same
        // instance, and anything else is rejected.
        switch (kind) {
            case 0:
                if (key instanceof SphincsPrivateKey || key instanceof SphincsPublicKey) {
                    return key;
                }
                break;
            default:
                if (key instanceof AltPrivateKey || key instanceof AltPublicKey) {
                    return key;
                }
                break;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    @Override
    public final PublicKey decodePublicKeyInfo(PublicKeyData publicKeyInfo) throws IOException {
        switch (kind) {
            case 0: {
                SphincsPublicKey key = new SphincsPublicKey();

                // The algorithm parameters are read as SPHINCS key parameters and only the digest
                // algorithm's identifier is kept. The key's equals and hashCode compare this
                // identifier.
                key.encodedParams = SphincsKeyParams.getInstance(publicKeyInfo.algorithm.parameters).digest.algorithm;
                // If the decoder returns another parameter type, this cast throws
                // ClassCastException, which engineGeneratePublic turns into
                // InvalidKeySpecException.
                key.keyParams = (SphincsPublicParameters)PublicParametersDecoder.decode(publicKeyInfo);

                return key;
            }
            default: {
                AltPublicKey key = new AltPublicKey();

                // The alternative family stores no digest identifier, only the decoded parameters.
                key.params = (AltPublicParameters)PublicParametersDecoder.decode(publicKeyInfo);

                return key;
            }
        }
    }

    @Override
    public final PrivateKey decodePrivateKeyInfo(PrivateKeyData privateKeyInfo) throws IOException {
        switch (kind) {
            case 0: {
                SphincsPrivateKey key = new SphincsPrivateKey();

                // The attributes are carried over because SphincsPrivateKey.getEncoded writes them
                // back into its PKCS#8 output.
                key.attributes = privateKeyInfo.attributes;
                key.encodedParams = SphincsKeyParams.getInstance(privateKeyInfo.algorithm.parameters).digest.algorithm;
                key.keyParams = (SphincsPrivateParameters)PrivateParametersDecoder.decode(privateKeyInfo);

                return key;
            }
            default: {
                AltPrivateKey key = new AltPrivateKey();

                key.attributes = privateKeyInfo.attributes;
                key.params = (AltPrivateParameters)PrivateParametersDecoder.decode(privateKeyInfo);

                return key;
            }
        }
    }
}
