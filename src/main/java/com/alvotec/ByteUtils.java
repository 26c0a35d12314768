/*
 * Helpers that split an int into its two low bytes, join two bytes back into an unsigned 16-bit
 * value, and print bytes as uppercase two-digit hex.
 */
package com.alvotec;

public class ByteUtils {
	
	public enum CipherMode{
		ECB, CBC, NONE;
	}
	
	
	public static byte highByte(int value){
		return (byte) ((value & 0xFF00) >> 8);
	}
	
	public static byte lowByte(int value){
		return (byte) (value & 0x00FF);
	}
	
	public static int combineBytes(byte high, byte low){
		// Masking with 0xFF undoes sign extension, so high 0x01 and low (byte) 0xFF give 1*256+255
		// = 511 rather than a negative number.
		return (high & 0xFF) * 256 + (low & 0xFF);
	}
	
	
	/**
	 * byte数组转16进制字符串
	 */
	public static String byteToHex(byte value) {
		return String.format("%02X", value & 0xFF);
	}

	public static String bytesToHex(byte[] bytes) {
		String result = "";// 16进制字符串
		String hex; // 16进制字符串
		if (bytes == null) {
			result = null;
		} else if (bytes.length == 0) {
			result = "";
		} else {
			// 使用StringBuffer对字符串进行修改
			StringBuffer mStringBuffer = new StringBuffer(bytes.length);
			for (int i = 0; i < bytes.length; i++) {
				hex = Integer.toHexString(bytes[i] & 0xFF);// 转为无符号值
				if (hex.length() < 2) {
					mStringBuffer.append(0);//保证每一个字节都是两个string 16进制
				}
				mStringBuffer.append(hex.toUpperCase());
			}
			result = mStringBuffer.toString();// 获得完整16进制字符串
		}
		return result;
	}

}
