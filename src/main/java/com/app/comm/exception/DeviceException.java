package com.app.comm.exception;

/** An error reported by the reader device itself. */
public class DeviceException extends RuntimeException {
}
