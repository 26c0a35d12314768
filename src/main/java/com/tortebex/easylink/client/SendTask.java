/*
 * Wraps a single ServiceClient.transceive call as a Callable so it can run on an executor and be
 * waited on with a time limit.
 */
package com.tortebex.easylink.client;

import com.tortebex.easylink.message.Message;

import java.util.concurrent.Callable;

//Send task.
class SendTask implements Callable {
    final ServiceClient client;
    final Message message;

    SendTask(ServiceClient client, Message message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public Message call() {
        return sendRequest();
    }

    public Message sendRequest() {
        Message response = client.transceive(message);
        return response;
    }
}
