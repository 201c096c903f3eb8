/*
 * Signs text with SHA1withRSA using a PKCS#8 private key supplied as Base64, and returns the
 * signature Base64-encoded. Any exception during key decoding, key creation or signing is printed,
 * and null is returned.
 */
package com.brireza.TripleFight.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    public static String signWithRsa(String content, String base64Key) {
        String signature = null;
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
                    Base64.decode(base64Key));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey key = keyFactory.generatePrivate(keySpec);
            Signature signer = Signature.getInstance("SHA1WithRSA");
            signer.initSign(key);
            // The content is signed as UTF-8 bytes, which matches the utf-8 input charset declared
            // in the order string.
            signer.update(content.getBytes("UTF-8"));
            byte[] signature_bytes = signer.sign();
            signature = Base64.encode(signature_bytes);
            return signature;
        } catch (Exception engine) {
            engine.printStackTrace();
        }
        return signature;
    }
}
