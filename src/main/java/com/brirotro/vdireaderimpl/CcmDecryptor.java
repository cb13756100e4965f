/*
 * Decrypts and authenticates AES-CCM payloads carried as hex strings. It returns the plaintext as
 * lowercase hex, or the string "-1" when the cipher rejects the input or the tag does not verify.
 * The key comes from deriveKey, which hashes eight passcode bytes plus four serial bytes with
 * SHA-256. hexToBytes and toHex convert between hex strings and byte arrays on the way in and on
 * the way out.
 */
package com.brirotro.vdireaderimpl;

import com.brirotro.vdiutility.viLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.AESEngine;
import org.spongycastle.crypto.modes.CCMBlockCipher;
import org.spongycastle.crypto.params.AEADParameters;
import org.spongycastle.crypto.params.KeyParameter;

public class CcmDecryptor {
    private static final String TAG = "@@@VDISecurity";

    /**
     * With tagLength 4 the key is 16 raw digest bytes and the MAC is 32 bits. With 8 the MAC is 64
     * bits, and the key is 8 digest bytes written out as hex text. Any other value keeps the
     * hex-text key with a 32-bit MAC.
     */
    public static String decrypt(String passcode, String serialHex, String sendNonce, String aad, String data, int tagLength) {
        byte[] key = deriveKey(passcode, serialHex, tagLength);
        // Eight derived bytes become 16 uppercase ASCII hex characters (0x3a becomes "3A"), so the
        // key is still 16 bytes long, which AES-128 accepts.
        if (tagLength != 4) {
            key = toHex(key).toUpperCase().getBytes();
        }
        byte[] nonce = hexToBytes(sendNonce);
        byte[] aadBytes = hexToBytes(aad);
        byte[] ciphertext = hexToBytes(data);

        // AEADParameters takes the MAC size in bits, so 8 bytes become 64 and 4 bytes become 32.
        int maclen = tagLength == 8 ? 64 : 32;
        AEADParameters params = new AEADParameters(new KeyParameter(key), maclen, nonce, aadBytes);
        CCMBlockCipher cipher = new CCMBlockCipher(new AESEngine());
        // false puts the cipher in decrypt mode, so doFinal checks the received tag.
        cipher.init(false, params);
        // When decrypting, getOutputSize leaves out the tag length, so buf holds only plaintext
        // bytes.
        byte[] buf = new byte[cipher.getOutputSize(ciphertext.length)];
        try {
            cipher.processBytes(ciphertext, 0, ciphertext.length, buf, 0);
        } catch (DataLengthException e){
            viLog.d(TAG, e.getMessage());
            return "-1";
        } catch (IllegalStateException e){
            viLog.d(TAG, e.getMessage());
            return "-1";
        }

        try {
            // doFinal verifies the tag against the nonce, the associated data and the ciphertext;
            // a mismatch raises InvalidCipherTextException and the method returns "-1".
            cipher.doFinal(buf, 0);

        } catch (IllegalStateException e){
            viLog.d(TAG, e.getMessage());
            return "-1";
        } catch (InvalidCipherTextException e){
            viLog.d(TAG, e.getMessage());
            return "-1";
        }

        toHex(cipher.getMac());

        return new String(toHex(buf));
    }

    /**
     * Each byte becomes two lowercase digits, so 0x0a gives "0a" after the zero is added. A null
     * or empty array returns null rather than "".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(bytes[i] & 255);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Reads two characters per byte. An odd length makes charAt(i + 1) throw on the last pair, and
     * a non-hex character yields -1 from Character.digit, which corrupts that byte.
     */
    private static byte[] hexToBytes(String hexString) {
        int length = hexString.length();
        byte[] buffer = new byte[(length / 2)];
        for (int i = 0; i < length; i += 2) {
            buffer[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return buffer;
    }

    /**
     * Builds 12 bytes from the first 8 bytes of the passcode (default charset) and the first 4
     * serial bytes, then hashes them with SHA-256. A passcode under 8 bytes or a serial under 4
     * bytes throws ArrayIndexOutOfBoundsException.
     */
    private static byte[] deriveKey(String passcode, String serialHex, int tagLength) {
        byte[] digest = passcode.getBytes();
        byte[] serialBytes = hexToBytes(serialHex);
        byte[] derivePwd = new byte[12];
        for (int i = 0; i < 8; i++) {
            derivePwd[i] = digest[i];
        }
        for (int i = 8; i < 12; i++) {
            derivePwd[i] = serialBytes[i - 8];
        }
        MessageDigest sha256 = null;
        try {
            sha256 = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        sha256.update(derivePwd);

        digest = sha256.digest();
        // The 4-byte tag mode takes the first 16 digest bytes; every other mode takes 8, which
        // decrypt then hex-encodes.
        if (tagLength == 4) {
            byte[] cipherKey = new byte[16];
            for (int i = 0; i < 16; i++) {
                cipherKey[i] = digest[i];
            }
            return cipherKey;
        }
        byte[] cipherKey = new byte[8];
        for (int i = 0; i < 8; i++) {
            cipherKey[i] = digest[i];
        }
        return cipherKey;
    }
}
