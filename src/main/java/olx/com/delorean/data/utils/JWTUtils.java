/*
 * Splits a dot-separated JWT and decodes its header or body segment from URL-safe Base64 into a
 * UTF-8 JSON string.
 */
package olx.com.delorean.data.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class JWTUtils {

  public static String getHeader(final String token) throws Exception {
    try {
      // Only an unsupported-encoding error becomes null; all other errors propagate. A token
      // without a dot still yields its whole text as segment 0, but makes index 1 out of bounds in
      // getBody.
      return getJson(token.split("\\.")[0]);
    } catch (final UnsupportedEncodingException e) {
      return null;
    }
  }

  public static String getBody(final String token) throws Exception {
    try {
      return getJson(token.split("\\.")[1]);
    } catch (final UnsupportedEncodingException e) {
      return null;
    }
  }

  private static String getJson(final String strEncoded) throws UnsupportedEncodingException {
    // URL_SAFE decodes the alphabet that uses '-' and '_' in place of '+' and '/'.
    final byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);

    return new String(decodedBytes, "UTF-8");
  }

}
