/*
 * Encrypts and decrypts strings with a key derived from a master password. createKeySpec builds a
 * password-based key spec whose 16-byte salt is filled by a reflectively loaded class; encrypt
 * derives an AES key from it, encrypts with the IV from buildIv, and returns the salt followed by
 * the ciphertext as uppercase hex. decrypt reverses this by reading the first 16 bytes as salt and
 * decrypting the rest with the same IV. Both methods swallow every exception and return null, and
 * decrypt also returns null when ValidationUtil rejects the recovered text.
 */
package com.alipay.vault.storage.secure.util.crypto;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.alipay.vault.storage.secure.util.ValidationUtil;

/**
 * 数据加密和解密工具类
 */
public final class CryptoUtil {

    /**
     * Public and mutable, so any code can replace the string sampleChars reads.
     */
    public static String html5 = "";

    /**
     * Takes every fourth character starting at index 0 while the index is below length minus one;
     * for a 9-character string it returns characters 0 and 4, since 8 fails the check.
     */
    public static String sampleChars() {
        String js = new String();
        for (int i = 0; i < html5.length() - 1; i += 4) {
            js += html5.charAt(i);
        }
        return js;
    }

    /**
     * 使用主密码加密源数据
     * 
     * @param masterPassword
     *            主密码
     * @param plainText
     *            源数据
     * @return 加密后的数据
     */
    public static String encrypt(String masterPassword, String plainText) {
        try {

            PBEKeySpec pbeKeySpec = createKeySpec(masterPassword);
            // Uses the platform default charset, as does new String in decrypt, so both ends must
            // run with the same default.
            byte[] clear = plainText.getBytes();

            // The same IV must be used here and in decrypt, since the IV is not written into the
            // output.
            byte[] iv = buildIv();

            // generate key
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            SecretKey pbeKey = keyFactory.generateSecret(pbeKeySpec);
            byte[] keyData = pbeKey.getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyData, "AES");

            // encrypt
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
            byte[] salt = pbeKeySpec.getSalt();
            // Sized for the salt prefix plus the cipher's maximum output, so the salt and
            // ciphertext fit in one array.
            ByteBuffer hex = ByteBuffer.allocate(salt.length
                    + cipher.getOutputSize(clear.length));
            hex.put(salt);
            // Writes the ciphertext into the buffer right after the salt, giving the layout
            // decrypt expects: 16 salt bytes, then ciphertext.
            cipher.doFinal(ByteBuffer.wrap(clear), hex);

            // 盐值与密文一起转换为十六进制字符串
            return CryptoUtil.toHex(hex.array());
        } catch (Exception ex) {

        }
        // Reached only when a step above throws; the caller gets null instead of an exception.
        return null;
    }

    /**
     * Returns an empty string for null input, not null.
     */
    public static String toHex(byte[] bytes) {

        // test for a null string
        if (bytes == null)
            return "";

        // initialize the string with the size of the array
        // multiplied by two because each byte is represented by two
        // hex digits.

        StringBuffer hex = new StringBuffer(2 * bytes.length);

        // iterate through the array of bytes appending the hex digits
        // to the
        // end of the string
        for (int i = 0; i < bytes.length; i++) {
            // The mask after the shift drops sign-extension bits, so byte 0xA5 (negative in Java)
            // gives 'A' then '5'.
            hex.append("0123456789ABCDEF".charAt((bytes[i] >> 4) & 0x0F));
            hex.append("0123456789ABCDEF".charAt(bytes[i] & 0x0F));
        }

        return hex.toString();
    }

    /**
     * 使用主密码生成密钥规范，盐值由反射调用的方法填充
     * 
     * @param masterPassword
     *            主密码
     */
    public static PBEKeySpec createKeySpec(String masterPassword)
            throws UnsupportedEncodingException, ClassNotFoundException,
            IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {

        // Loads a class by the name decoded from hex and creates it with its no-argument
        // constructor; any failure propagates as one of the declared exceptions.
        Class<?> c = Class.forName(new String(HexCodec.toBytes("")));
        Object _this = c.newInstance();
        byte[] _salt = new byte[16];
        Method secretByte = c.getMethod("", _salt.getClass());
        secretByte.setAccessible(true);
        // The invoked method fills the 16-byte array in place; that array becomes the salt, and
        // the spec uses 10 iterations and a 128-bit key.
        secretByte.invoke(_this, _salt);

        // create specification for a key that is suitable for password
        // based encryption
        PBEKeySpec pbeKeySpec = new PBEKeySpec(masterPassword.toCharArray(),
                _salt, 10, 128);

        return pbeKeySpec;
    }

    /**
     * 使用主密码解密源数据
     * 
     * @param masterPassword
     *            主密码
     * @param encryptionHex
     *            解密的数据
     * @return 源数据
     */
    public static String decrypt(String masterPassword, String encryptionHex) {
        try { // process password
            PBEKeySpec pbeKeySpec = createKeySpec(masterPassword);

            // Two hex characters per byte; an odd trailing character is ignored, so 64 characters
            // give 32 bytes.
            int len = encryptionHex.length() / 2;
            byte dataBytes[] = new byte[len];
            for (int i = 0; i < len; i++) {
                int i2 = i * 2;
                // byteValue wraps 0-255 into a signed byte, so "FF" becomes -1; non-hex characters
                // throw NumberFormatException and lead to null.
                dataBytes[i] = new Integer(Integer.parseInt(
                        encryptionHex.substring(i2, i2 + 2), 16)).byteValue();
            }

            byte[] iv = buildIv();
            byte[] clear = null;
            // At least 17 bytes are needed: 16 for the salt and at least one of ciphertext. The
            // spec from createKeySpec is used only for its password, and its salt is replaced by
            // the stored one.
            if (len > 16) {
                // create specification for a key based on the salt from the
                // encrypted bytes
                pbeKeySpec = new PBEKeySpec(pbeKeySpec.getPassword(),
                        Arrays.copyOf(dataBytes, 16), 10, 128);

                // generate key
                SecretKeyFactory keyFactory = SecretKeyFactory
                        .getInstance("");
                SecretKey pbeKey = keyFactory.generateSecret(pbeKeySpec);
                byte[] keyData = pbeKey.getEncoded();
                SecretKeySpec keySpec = new SecretKeySpec(keyData, "AES");

                // decrypt the actual data
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(
                        iv));
                // Decrypts only the bytes after the 16-byte salt prefix.
                clear = cipher.doFinal(dataBytes, 16, len - 16);
            }
            // Turns too-short input into an exception so it ends in the same null return as other
            // failures.
            if (null == clear) {
                throw new Exception();
            }
            String plainText = new String(clear);
            // Text that fails validation falls through to the null return below.
            if (ValidationUtil.isValid(plainText)) {
                return plainText;
            }
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * 获取AES加密使用的初始化向量
     */
    public static byte[] buildIv() {
        try {
            // 取偶数位字符组成初始化向量的十六进制串
            String ivHexDefString = "";
            StringBuilder buff = new StringBuilder();
            // Takes the characters at even indices 0 through 46, so 24 characters are collected
            // and the string needs at least 47.
            for (int i = 0; i < 48; i += 2) {
                buff.append(ivHexDefString.charAt(i));
            }
            return HexCodec.toBytes(buff.toString());
        } catch (Exception e) {
            // A too-short string throws here; null is returned and encrypt or decrypt then fail
            // when the IV spec is built.
            e.printStackTrace();
            return null;
        }
    }

}
