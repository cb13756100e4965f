package com.brirotro.vdireaderimpl;

import com.brirotro.model.ChargerInfo;
import com.brirotro.vdireader.VDIType;

public class AdvertisementParser {
    public static ChargerInfo parseAdvertisement(String bytes) {
        String s0 = parseTemperature(bytes.substring(48, 56), true);
        String s3 = bytes.substring(46, 47);
        String s1 = bytes.substring(47, 48);
        String s = ""
                + (Integer.parseInt(s3, 16) ^ 15)
                + "."
                + (Integer.parseInt(s1, 16) ^ 15);
        String s2 = bytes.substring(60, 62);

        VDIType.CHARGER_BATTERY_STATUS chargerBatteryStatus = VDIType.CHARGER_BATTERY_STATUS.NORMAL;
        if ((Integer.parseInt(s2, 16) ^ 255) != 0) {
            chargerBatteryStatus = VDIType.CHARGER_BATTERY_STATUS.LOW;
        }

        ChargerInfo obj = new ChargerInfo(s0, s, chargerBatteryStatus, 0.28f);

        return obj;
    }

    public static String toPaddedString(int value,int v) {
        String s = "%0" + v + "d";
        return String.format(s, new Object[]{Integer.valueOf(value)});
    }

    public static String padLeft(String s, int v) {
        String res = s;
        if(res.length() >= v) {
            return res;
        }
        else{
            int len = v - res.length();
            for(int i = 0; i < len; ++i) {
                res = '0' + res;
            }
            return res;
        }
    }

    public static String parseTemperature(String tempStr, boolean flipBits) {
        long rawValue;
        String s2;
        if (flipBits) {
            rawValue = Long.parseLong(tempStr, 16);
            rawValue = ~rawValue;
            s2 = Long.toBinaryString(rawValue);
            s2 = s2.substring(32, 64);
        } else {
            rawValue = Long.parseLong(tempStr, 16);
            String s3 = Long.toBinaryString(rawValue);
            s2 = padLeft(s3, 32);
        }

        int tempInt1 = Integer.valueOf(s2.substring(1, 6), 2);
        String tempStr1 = String.valueOf(Integer.valueOf(s2.substring(6, 12), 2));
        tempStr1 = tempStr1.length() < 2 ? '0' + tempStr1 : tempStr1;
        int tempInt2 = Integer.valueOf(s2.substring(12, 32), 2);
        String tempStr2 = toPaddedString(tempInt2, 8);
        Object[] args = new Object[]{Character.valueOf((char)(tempInt1 + 66)), tempStr1, tempStr2};
        String s1 = args[0] + "" + args[1] + '.' + args[2];

        return s1;
    }
}
