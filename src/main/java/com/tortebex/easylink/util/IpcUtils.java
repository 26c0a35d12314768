/*
 * Helpers for the client's IPC: resolving a service action to a single explicit Intent, and
 * wrapping a request in the length and LRC frame that ServiceClient.transceive also checks on
 * replies.
 */
package com.tortebex.easylink.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.pax.gl.usb.ByteUtil;

import java.util.List;

public class IpcUtils
{
    /**
     * Find the intent with the service action.
     *
     * @param context       Context
     * @param serviceAction The service action string.
     * @return The Intent of the found service. NULL if none or more than one found.
     */
    public static Intent findServiceIntent(Context context, String serviceAction)
    {
        Intent intentService = new Intent(serviceAction);
        List<ResolveInfo> resolveInfoList = context.getPackageManager()
                .queryIntentServices(intentService, 0);
        Intent explicitIntent = null;
        // An explicit component is set only when exactly one installed service matches; no match
        // and several matches both return null.
        if (resolveInfoList == null || resolveInfoList.size() == 0)
        {
            Logger.error("No servers found.");
            return explicitIntent;
        }
        else if (resolveInfoList.size() == 1)
        {
            explicitIntent = new Intent(intentService);
            ServiceInfo serviceInfo = resolveInfoList.get(0).serviceInfo;
            ComponentName component = new ComponentName(
                    serviceInfo.applicationInfo.packageName,
                    serviceInfo.name);
            explicitIntent.setComponent(component);
        }
        else
        {
            Logger.error("Multiple servers found.");
            return explicitIntent;
        }
        return explicitIntent;
    }

    public static byte[] frame(byte[] sendData)
    {
        // The length is stored as a short, which holds payload sizes up to 32767 bytes.
        short len = (short) sendData.length;
        byte[] frameSendData;
        byte[] lengthValue = new byte[2];
        ByteUtil.shortToBytes(len, lengthValue, 0, ByteUtil.EndianType.BIG_ENDIAN);

        // For example, payload 01 02 gives length bytes 00 02 and LRC 00^02^01^02 = 01, so the
        // frame is 00 02 01 02 01.
        byte lrc = (byte) (lengthValue[0] ^ lengthValue[1]);
        for (Byte b : sendData)
            lrc ^= b.byteValue();
        frameSendData = new byte[lengthValue.length + sendData.length + 1];
        frameSendData[0] = lengthValue[0];
        frameSendData[1] = lengthValue[1];
        System.arraycopy(sendData, 0, frameSendData, lengthValue.length, sendData.length);
        frameSendData[lengthValue.length + sendData.length] = lrc;
        return frameSendData;
    }
}
