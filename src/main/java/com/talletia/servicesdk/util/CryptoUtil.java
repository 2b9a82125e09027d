/*
 * Helpers for random strings and AES encryption. randomString draws characters with SecureRandom.
 * encryptAes uses AES/ECB/PKCS7Padding from the "BC" provider, and encryptBase64 Base64-encodes
 * that output. Any failure in encryptAes, including a key that is not 16 bytes, surfaces as
 * UnsupportedEncodingException.
 */
package com.talletia.servicesdk.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil
{

    /**
     * All len characters come from one class chosen up front; for example, type 1 with
     * nextInt(26)=2 gives 65+2, which is 'C'. A len of 0 returns an empty string, and a negative
     * len throws when the array is created.
     */
    public static String randomString(int len)
    {
        
        Random rand = new SecureRandom();
        int[] sizeArr = { 10, 26, 26 };
        int[] offsetArr = { 48, 65, 97 };
        char[] mask = new char[len];
        // one character class (digits, upper or lower case) for the whole string
        int type = rand.nextInt(3);
        for(int i=0; i<len; i++){
            mask[i] = (char)(rand.nextInt(sizeArr[type])+offsetArr[type]);
        }
        
        return new String(mask);
    }

    // AES加密成为base64码
    public static String encryptBase64(byte[] content, byte[] key) throws UnsupportedEncodingException
    {
        byte[] encodeResult = encryptAes(content,key);
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output; the bytes become a
        // String using the platform charset.
        String base64EncodeResult = new String(Base64.encode(encodeResult, 0));
        return base64EncodeResult;
    }
    

    /** 
     * 采用AES算法对原文进行加密 
     * @param content 待加密的原文
     * @param key 16位的Key
     * @return 返回加密后的结果
     * @throws UnsupportedEncodingException 
     */  
    public static byte[] encryptAes(byte[] content, byte[] key) throws UnsupportedEncodingException
    {
        if(key == null || key.length != 16){
            throw new UnsupportedEncodingException("The key's length is invalid,should be 16 ");
        }
        try{
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding","BC");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);// 初始化
            return cipher.doFinal(content);
        }catch(Exception ex){
            throw new UnsupportedEncodingException();
        }  
    } 
}
