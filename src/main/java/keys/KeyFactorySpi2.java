/*
 * A key factory SPI that builds EncodedPublicKey and EncodedPrivateKey objects from parsed public
 * and private key info structures, for the object identifiers registered in the static block. It
 * also returns each key's encoded spec and accepts only its own two key classes when translating.
 */
package keys;

import extraoids.ExtraObjectIds;
import factory.PrivateKeyParamsFactory;
import factory.PublicKeyParamsFactory;
import oids.ObjectIds;
import params.PrivateKeyParams;
import params.PublicKeyParams;
import pkcs8.PrivateKeyInfo;
import spi.BaseKeyFactorySpi;
import util.Strings;
import x509.PublicKeyInfo;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public final class KeyFactorySpi2 extends BaseKeyFactorySpi {
    /**
     * One static set shared by every instance; the static block fills it before any constructor
     * hands it to the base class.
     */
    public static final HashSet supportedOids = new HashSet();

    public KeyFactorySpi2() {
        super(supportedOids);
    }

    @Override
    public PublicKey generatePublicKey(PublicKeyInfo input) throws IOException {
        EncodedPublicKey key = new EncodedPublicKey();
        key.keyInfo = (PublicKeyParams) PublicKeyParamsFactory.create(input);
        // The algorithm name is taken from the key parameters' name and passed through
        // Strings.normalize.
        key.algorithm = Strings.normalize(key.keyInfo.parameters.name);
        return key;
    }

    @Override
    public PrivateKey generatePrivateKey(PrivateKeyInfo input) throws IOException {
        EncodedPrivateKey key = new EncodedPrivateKey();
        // The attributes are copied before the parameters are built, so the key's getEncoded can
        // write them back into PKCS#8.
        key.encodingParams = input.attributes;
        key.keyInfo = (PrivateKeyParams) PrivateKeyParamsFactory.create(input);
        key.algorithm = Strings.normalize(key.keyInfo.parameters.name);
        return key;
    }

    @Override
    public KeySpec engineGetKeySpec(Key key, Class spec) throws InvalidKeySpecException {
        // A private key only supports PKCS8EncodedKeySpec or its subclasses, and a public key only
        // supports X509EncodedKeySpec. For example, asking for PKCS8EncodedKeySpec with an
        // EncodedPublicKey skips both returns and reaches the final throw.
        if (key instanceof EncodedPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(spec)) {
                return new PKCS8EncodedKeySpec(((EncodedPrivateKey) key).getEncoded());
            }
        } else if (key instanceof EncodedPublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(spec)) {
                return new X509EncodedKeySpec(((EncodedPublicKey) key).getEncoded());
            }
        } else {
            // Any key that is not one of the two own classes fails here, whatever spec was asked
            // for.
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        throw new InvalidKeySpecException(androidx.core.view.h_2.j(spec, "Unknown key specification: ", "."));
    }

    @Override
    public Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Only the two own key classes are accepted, and they are returned unchanged; no key of
        // another class is converted.
        if (key instanceof EncodedPrivateKey) {
            return key;
        } else if (key instanceof EncodedPublicKey) {
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    static {
        // Six identifiers are registered, three from ObjectIds and three from ExtraObjectIds.
        supportedOids.add(ObjectIds.FIRST_ALGORITHM);
        supportedOids.add(ObjectIds.SECOND_ALGORITHM);
        supportedOids.add(ObjectIds.THIRD_ALGORITHM);
        supportedOids.add(ExtraObjectIds.FIRST_ALGORITHM);
        supportedOids.add(ExtraObjectIds.SECOND_ALGORITHM);
        supportedOids.add(ExtraObjectIds.THIRD_ALGORITHM);
    }
}
