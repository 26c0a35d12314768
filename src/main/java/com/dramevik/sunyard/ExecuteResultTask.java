/*
 * Code, message and result are fixed when the task is created. The null check happens at run time,
 * so a resultCallback removed before the task runs receives nothing.
 */
package com.dramevik.sunyard;

/** Hands a result to the controller's resultCallback on the UI thread. */
class ExecuteResultTask implements Runnable {
    final DeviceController device;
    final int code;
    final String msg;
    final String result;

    ExecuteResultTask(DeviceController device, int code, String msg, String result) {
        this.device = device;
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    @Override
    public void run() {
        if (device.resultCallback != null) {
            device.resultCallback.onExecuteResult(code, msg, result);
        }
    }
}
