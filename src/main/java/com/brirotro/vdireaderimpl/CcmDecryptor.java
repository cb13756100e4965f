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

    public static String decrypt(String passcode, String deviceMac, String sendNonce, String aad, String data, int tagLength) {
        byte[] keybyte = deriveKey(passcode, deviceMac, tagLength);
        if (tagLength != 4) {
            keybyte = toHex(keybyte).toUpperCase().getBytes();
        }
        byte[] nonce = hexToBytes(sendNonce);
        byte[] aadbyte = hexToBytes(aad);
        byte[] plaindata = hexToBytes(data);

        int maclen = tagLength == 8 ? 64 : 32;
        AEADParameters params = new AEADParameters(new KeyParameter(keybyte), maclen, nonce, aadbyte);
        byte[] temp = plaindata;
        CCMBlockCipher encCipher = new CCMBlockCipher(new AESEngine());
        encCipher.init(false, params);
        byte[] buf = new byte[encCipher.getOutputSize(temp.length)];
        try {
            encCipher.processBytes(temp, 0, temp.length, buf, 0);
        } catch (DataLengthException e){
            viLog.d(TAG, e.getMessage());
            return "-1";
        } catch (IllegalStateException e){
            viLog.d(TAG, e.getMessage());
            return "-1";
        }

        try {
            encCipher.doFinal(buf, 0);

        } catch (IllegalStateException e){
            viLog.d(TAG, e.getMessage());
            return "-1";
        } catch (InvalidCipherTextException e){
            viLog.d(TAG, e.getMessage());
            return "-1";
        }

        toHex(encCipher.getMac());

        String clearData = new String(toHex(buf));

        return clearData;
    }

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

    private static byte[] hexToBytes(String hexString) {
        int length = hexString.length();
        byte[] buffer = new byte[(length / 2)];
        for (int i = 0; i < length; i += 2) {
            buffer[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return buffer;
    }

    private static byte[] deriveKey(String passcode, String deviceMac, int tagLength) {
        byte[] digest = passcode.getBytes();
        byte[] deviceMacByte = hexToBytes(deviceMac);
        byte[] derivePwd = new byte[12];
        for (int i = 0; i < 8; i++) {
            derivePwd[i] = digest[i];
        }
        for (int i = 8; i < 12; i++) {
            derivePwd[i] = deviceMacByte[i - 8];
        }
        MessageDigest alga = null;
        try {
            alga = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        alga.update(derivePwd);

        digest = alga.digest();
        if (tagLength == 4) {
            byte[] cipherKey = new byte[16];
            for (int i = 0; i < 16; i++) {
                cipherKey[i] = digest[i];
            }
            return cipherKey;
        }
        byte[] cipherKey_2 = new byte[8];
        for (int i = 0; i < 8; i++) {
            cipherKey_2[i] = digest[i];
        }
        return cipherKey_2;
    }
}
