/*
 * Encrypts bytes with AES in ECB mode and PKCS7 padding through the provider registered as "BC",
 * and can return the ciphertext as Base64 text. encryptToBase64 delegates to encryptAes, so both
 * share the 16-byte key check and report every failure as one checked exception type. randomString
 * builds random strings drawn from a single character class.
 */
package com.talletia.iptvclient.android.baseclient.datetime;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesBase64Encryptor
{
  // One character class (digits, upper or lower case letters) is picked for the whole string
  public static String randomString(int paramInt)
  {
    // The class index i picks base and range together: i=1 gives base 65 and range 26, so each
    // char is 65 + nextInt(26), 'A' to 'Z'; length 0 gives an empty string and a negative length
    // throws.
    Random localRandom = new SecureRandom();
    int[] arrayOfInt1 = { 10, 26, 26 };
    int[] arrayOfInt2 = { 48, 65, 97 };
    char[] arrayOfChar = new char[paramInt];
    int i = localRandom.nextInt(3);
    for (int j = 0; j < paramInt; j++) {
      arrayOfChar[j] = ((char)(arrayOfInt2[i] + localRandom.nextInt(arrayOfInt1[i])));
    }
    return new String(arrayOfChar);
  }
  
  public static String encryptToBase64(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws UnsupportedEncodingException
  {
    paramArrayOfByte1 = encryptAes(paramArrayOfByte1, paramArrayOfByte2);
    // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
    return new String(Base64.encode(paramArrayOfByte1, 0));
  }
  
  public static byte[] encryptAes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws UnsupportedEncodingException
  {
    // Only a 16-byte key (AES-128) is accepted; null or any other length fails before a cipher is
    // created.
    if ((paramArrayOfByte2 == null) || (paramArrayOfByte2.length != 16)) {
      throw new UnsupportedEncodingException("The key's length is invalid,should be 16 ");
    }
    try
    {
      SecretKeySpec localSecretKeySpec = new SecretKeySpec(paramArrayOfByte2, "AES");
      Cipher localCipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
      // Mode 1 is Cipher.ENCRYPT_MODE.
      localCipher.init(1, localSecretKeySpec);
      return localCipher.doFinal(paramArrayOfByte1);
    }
    catch (Exception localException)
    {
      // Any provider, key or padding error surfaces as an UnsupportedEncodingException with no
      // message or cause, so callers see one exception type for every failure.
      throw new UnsupportedEncodingException();
    }
  }
}
