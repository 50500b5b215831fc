/*
 * Checks an RSA signature over a string with SHA1withRSA, using a public key decoded from an X.509
 * Base64 literal. It returns true only when verification succeeds and turns malformed input into
 * false.
 */
package com.pellato.weeklymealplanner;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class SignatureVerifier {
  public static boolean verifySignature(String str, String signature) throws IOException {
    // If the text or the signature is empty, the method returns false before doing any
    // cryptographic work.
    if (TextUtils.isEmpty(str)
        || TextUtils.isEmpty("YOUR_BASE64_ENCODED_PUBLIC_KEY")
        || TextUtils.isEmpty(signature)) {
      return false;
    }
    PublicKey generatePublic;
    try {
      generatePublic =
          KeyFactory.getInstance("RSA")
              .generatePublic(
                  new X509EncodedKeySpec(
                      Base64.decode(
                          "YOUR_BASE64_ENCODED_PUBLIC_KEY",
                          0)));
    } catch (NoSuchAlgorithmException e2) {
      // A missing algorithm is rethrown unchecked instead of being reported as a failed check.
      throw new RuntimeException(e2);
    } catch (InvalidKeySpecException e3) {
      // A malformed key comes out as a checked IOException, not as a false result.
      throw new IOException("Invalid key specification: " + e3);
    }
    try {
      // Badly formed Base64 in the signature throws IllegalArgumentException, which the outer
      // catch turns into false.
      byte[] decode = Base64.decode(signature, 0);
      try {
        Signature instance = Signature.getInstance("SHA1withRSA");
        instance.initVerify(generatePublic);
        // The signed bytes come from getBytes with the platform default charset, so signer and
        // verifier must encode the text the same way.
        instance.update(str.getBytes());
        return instance.verify(decode);
      } catch (NoSuchAlgorithmException e4) {
        throw new RuntimeException(e4);
      } catch (InvalidKeyException | SignatureException unused) {
        // A wrong key or a signature with the wrong shape counts as a failed check, not as an
        // error.
        return false;
      }
    } catch (IllegalArgumentException unused2) {
      return false;
    }
  }
}
