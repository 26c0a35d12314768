package com.ralvario.finosdk.models;

/** One AePS transaction awaiting the customer's OTP. */
public class AEPSBean {
}
