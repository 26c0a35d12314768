/*
 * init has an empty body, so calling it any number of times changes nothing.
 */
package com.tortebex.easylink.connection;

/** One-time set-up of the link layer; the links here need none beyond their own, so it does nothing. */
class ConnectionSetup {
    static void init() {
    }
}
