/*
 * Turns a package's signing certificates into one lowercase hex string. All certificates feed a
 * single MD5 digest in array order, so the same certificates in another order give another string.
 */
package com.zenralix.security.service.core.sdk.storage;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The signature string rules are matched on: the hex MD5 of the package's signing certificates.
 */
public final class SignatureUtil {
    public static String encode(Signature[] signatures) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null or empty array skips the loop, and the digest of no input is still returned
            // rather than null.
            if (signatures != null) {
                for (Signature signature : signatures) {
                    digest.update(signature.toByteArray());
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff keeps negative bytes from sign-extending, so each byte is
                // exactly two digits: -1 gives "ff", 10 gives "0a", and 16 bytes make 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Null is returned only when the platform has no MD5 provider.
            return null;
        }
    }

    public static String getSignatureHash(Signature[] signatures) {
        return encode(signatures);
    }
}
