/*
 * Encrypts a string with AES in ECB mode and PKCS7 padding through the "BC" provider, and returns
 * the ciphertext as Base64 text after writing it to the debug log. The public encrypt turns every
 * failure into a null result, so callers must check for null rather than catch. randomString
 * builds random strings drawn from a single character class.
 */
package com.talletia.iptvclient.android.baseclient.datetime;

import android.util.Log;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesStringEncryptor
{
  // One character class (digits, upper or lower case letters) is picked for the whole string
  public static String randomString(int paramInt)
  {
    // Same choice as in AesBase64Encryptor: i=2 gives base 97 and range 26, so every char is 97 +
    // nextInt(26), 'a' to 'z'.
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
  
  public static String encrypt(String paramString1, String paramString2)
  {
    String result = null;
    try
    {
      // The plaintext uses the platform default charset while the key uses UTF-8 bytes; a key
      // whose byte length is not a valid AES length (16, 24 or 32) makes init throw, and encrypt
      // then returns null.
      String str = encryptAes(paramString1.getBytes(), paramString2.getBytes("utf-8"));
      result = str;
    }
    catch (Exception localException)
    {
      // A null argument also lands here through its NullPointerException, leaving result null.
      localException.printStackTrace();
    }
    return result;
  }
  
  private static String encryptAes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    SecretKeySpec localSecretKeySpec = new SecretKeySpec(paramArrayOfByte2, "AES");
    Cipher localCipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
    localCipher.init(1, localSecretKeySpec);
    byte[] arrayOfByte = localCipher.doFinal(paramArrayOfByte1);
    if (arrayOfByte == null) {
      return "";
    }
    // Flag 0 is Base64.DEFAULT, so long output contains line breaks.
    String str = new String(android.util.Base64.encode(arrayOfByte, 0));
    Log.d("encrypt", "after base " + str);
    return str;
  }
}
