/*
 * Builds an identifier by joining a stored user code with the device's network hardware address,
 * then hex-encoding the bytes of that string. getDeviceId gets the address from getLocalMac and
 * does the final encoding with bytesToHex. If both parts are empty it uses a random UUID instead,
 * so the result stays the same only while the stored code or the address is available.
 */
package com.lanremex.mefit.utils;

import android.content.Context;

import com.lanremex.mefit.sharedpreferences.SpUtils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.UUID;

public class GetDeviceId {

    public static String getDeviceId(Context context) {

        StringBuilder sb = new StringBuilder();
        // Any exception while reading the address is caught, so the stored code alone can still
        // form the identifier.
        sb.append(SpUtils.getData("userid_code", ""));
        try {
            sb.append(getLocalMac(context).replace(":", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (sb.length() <= 0) {
            sb.append(UUID.randomUUID().toString().replace("-", ""));
        }
        // Encodes the string's default-charset bytes, so each ASCII character becomes two hex
        // digits, e.g. "A1" gives "4131" and the result is twice as long.
        return bytesToHex(sb.toString().getBytes(), false);
    }


    private static String getLocalMac(Context context) {
        StringBuilder builder = new StringBuilder();
        try {
            // eth1 is tried before wlan0. A missing interface or address gives "" rather than
            // null, which getDeviceId relies on when it calls replace.
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "";
            }
            byte[] wlan0 = networkInterface.getHardwareAddress();
            if (wlan0 == null) {
                return "";
            }
            for (byte aWlan0 : wlan0) {
                builder.append(String.format("%02X:", aWlan0));
            }
            // Drops the trailing colon, e.g. six bytes give "02:00:00:AB:CD:EF".
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }
        return builder.toString();
    }


    public static String bytesToHex(byte[] bytes, boolean upperCase) {
        StringBuilder sb = new StringBuilder();
        String stmp;
        for (byte aByte : bytes) {
            int n = aByte;
            // Bytes are signed, so -1 becomes 255 and prints as "ff". Values below 16 get a
            // leading zero so every byte takes two digits, e.g. 10 gives "0a".
            if (n < 0) {
                n += 256;
            }
            if (n < 16) {
                sb.append("0");
            }
            stmp = Integer.toHexString(n);
            sb.append(stmp);
        }
        if (upperCase) {
            return sb.toString().toUpperCase();
        } else {
            return sb.toString().toLowerCase();
        }
    }


}
