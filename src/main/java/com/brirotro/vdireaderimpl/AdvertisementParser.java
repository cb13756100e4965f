/*
 * Decodes a charger advertisement, given as a hex string, into a ChargerInfo. The serial number
 * comes from the four bytes at hex positions 48–55, the firmware version from the two nibbles at
 * 46 and 47, and the battery status from the byte at 60–61. The firmware nibbles and the serial
 * bits are stored inverted, so each is complemented before use. The padding helpers serve
 * parseSerialNumber, which unpacks a 32-bit word into a letter, a two-digit series and an
 * eight-digit number.
 */
package com.brirotro.vdireaderimpl;

import com.brirotro.model.ChargerInfo;
import com.brirotro.vdireader.VDIType;

public class AdvertisementParser {
    /**
     * The record must hold at least 62 hex characters: a shorter one throws
     * StringIndexOutOfBoundsException, and non-hex characters throw NumberFormatException. The
     * offset passed to ChargerInfo is always the fixed 0.28.
     */
    public static ChargerInfo parseAdvertisement(String record) {
        String serialNumber = parseSerialNumber(record.substring(48, 56), true);
        String firmwareMajor = record.substring(46, 47);
        String firmwareMinor = record.substring(47, 48);
        // XOR with 15 inverts one nibble, so the characters "E" and "D" become 1 and 2, giving
        // "1.2".
        String firmware = ""
                + (Integer.parseInt(firmwareMajor, 16) ^ 15)
                + "."
                + (Integer.parseInt(firmwareMinor, 16) ^ 15);
        String battery = record.substring(60, 62);

        VDIType.CHARGER_BATTERY_STATUS chargerBatteryStatus = VDIType.CHARGER_BATTERY_STATUS.NORMAL;
        // Only a byte of FF gives NORMAL; for example "FE" XOR 255 is 1, which reports LOW.
        if ((Integer.parseInt(battery, 16) ^ 255) != 0) {
            chargerBatteryStatus = VDIType.CHARGER_BATTERY_STATUS.LOW;
        }

        return new ChargerInfo(serialNumber, firmware, chargerBatteryStatus, 0.28f);
    }

    /**
     * Zero-pads to width digits, so (1234, 8) gives "00001234"; longer values are not truncated.
     */
    public static String toPaddedString(int value,int width) {
        String s = "%0" + width + "d";
        return String.format(s, value);
    }

    /**
     * Prepends '0' until the string reaches length; strings already that long come back unchanged.
     */
    public static String padLeft(String s, int length) {
        String res = s;
        if(res.length() >= length) {
            return res;
        }
        else{
            int len = length - res.length();
            for(int i = 0; i < len; ++i) {
                res = '0' + res;
            }
            return res;
        }
    }

    public static String parseSerialNumber(String hex, boolean flipBits) {
        long rawValue;
        String bits;
        // Complementing the parsed value sets the upper 32 bits of the long, so toBinaryString
        // yields exactly 64 digits and substring(32, 64) is the inverted low word. The unflipped
        // path pads instead, because leading zeros are dropped.
        if (flipBits) {
            rawValue = Long.parseLong(hex, 16);
            rawValue = ~rawValue;
            bits = Long.toBinaryString(rawValue);
            bits = bits.substring(32, 64);
        } else {
            rawValue = Long.parseLong(hex, 16);
            bits = padLeft(Long.toBinaryString(rawValue), 32);
        }

        // Bit 0 is skipped, bits 1–5 give the letter offset (0–31), bits 6–11 give the series
        // (0–63) and bits 12–31 give the number (up to 1048575).
        int letterOffset = Integer.valueOf(bits.substring(1, 6), 2);
        String series = String.valueOf(Integer.valueOf(bits.substring(6, 12), 2));
        // Pads the series to two digits, so 5 becomes "05" while 42 stays as it is.
        series = series.length() < 2 ? '0' + series : series;
        int number = Integer.valueOf(bits.substring(12, 32), 2);
        String numberDigits = toPaddedString(number, 8);
        // The letter is the character whose code is letterOffset + 66.
        Object[] args = new Object[]{Character.valueOf((char)(letterOffset + 66)), series, numberDigits};

        // The result has the form letter, two-digit series, a dot, then eight digits, for example
        // series 5 and number 1234 give a letter followed by "05.00001234".
        return args[0] + "" + args[1] + '.' + args[2];
    }
}
