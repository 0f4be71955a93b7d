/*
 * Builds an MD5 signature over payment parameters: the non-empty pairs are put in key order and
 * joined as key=value&, the hex MD5 of the app key is appended, and the whole string is hashed
 * again. For {b=2, a=1, c=""} and key k, the hashed text is "a=1&b=2&" followed by md5("k").
 */
package org.cocos2dx.javascript.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

//vivo支付签名
public class VivoSignUtils {
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap gives key order whatever map the caller passes; a null key makes
        // this copy throw NullPointerException.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Null or empty values and the two signature fields are skipped, so a blank extra
            // field leaves the result unchanged and the signature never covers itself.
            if (value == null || value.isEmpty() || key.equals("signature") || key.equals("signMethod")) {
                continue;
            }
            sb.append(key).append('=').append(value).append('&');
        }
        return md5(sb.append(md5(appKey)).toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number, and %032x pads to 32 lowercase hex
            // digits, so a digest whose first byte is 0x0f keeps its leading zero.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
