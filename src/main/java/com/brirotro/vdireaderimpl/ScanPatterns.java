package com.brirotro.vdireaderimpl;

/**
 * What the reader matches in an advertisement (the lowercase hex of its first 31 bytes) and the
 * other protocol values of the patches and chargers.
 */
public class ScanPatterns {
    public static final String NORMAL_PATCH = "1bffffff5401";
    public static final String LEGACY_PATCH = "1bffffff5402";
    public static final String CHARGER = "1bffffff5403";
    public static final String SERVICE_UUID = "00001809-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_UUID_MASK = "ffffff00-ffff-ffff-ffff-ffffffffffff";
    public static final String CACHED_PASSCODE = "PASSWORD";
    public static final String HISTORY_NONCE_FILL = "00000000000000";
}
