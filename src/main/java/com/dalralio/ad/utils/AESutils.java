/*
 * Encrypts text with AES in ECB mode with PKCS5 padding and returns the result as unwrapped
 * Base64.
 */
package com.dalralio.ad.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESutils {

	/**
	 * AES 加密，sKey 为16位密钥，返回 Base64 文本
	 */
	public static String Encrypt(String sSrc, String sKey) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The key's UTF-8 bytes must be 16, 24 or 32 long, otherwise init throws.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey.getBytes("utf-8"), "AES"));
		byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}
}
