package com.tortebex.easylink.client;

import com.tortebex.easylink.message.Message2;

import java.util.concurrent.Callable;

//Send task.
class SendTask implements Callable {
    final ServiceClient client;
    final Message2 message;

    SendTask(ServiceClient client, Message2 message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public Message2 call() {
        return sendRequest();
    }

    /**
     * This runs on the executor thread, so sendWithTimeout can stop waiting on it; transceive
     * itself has no timeout.
     */
    public Message2 sendRequest() {
        Message2 response = client.transceive(message);
        return response;
    }
}
