/*
 * Sends one text message per send call on a new thread: send wraps its arguments in an instance
 * and starts it, and run opens a message connection, sends the text, then calls onSent, or onError
 * if any exception occurs. An opened connection is closed on every path.
 */
package app.codec6;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

/**
 *
 * Creates SMS message and sends it on a background thread.
 *
 **/
public final class SmsSender implements Runnable {

    private final LoadRequest onSent, onError;
    private final String text, recipient, address;

    static {
        Static.regClass(95);
        cinitclone();
    }

    public static void send(String data, String recipient, LoadRequest onSent, LoadRequest onError) {
        // The recipient doubles as the connection string and message address, so it must be a form
        // Connector.open accepts.
        String address = recipient;

        new Thread(new SmsSender(address, data, recipient, onSent, onError)).start();
    }

    private SmsSender(String address, String text, String recipient, LoadRequest onSent, LoadRequest onError) {

        this.address = address;
        this.text = text;
        this.recipient = recipient;

        this.onSent = onSent;
        this.onError = onError;
    }
    
    public final void run() {

        MessageConnection smsConnection = null;
        try {
            smsConnection = (MessageConnection) Connector.open(address);
            TextMessage txtMessage = (TextMessage) smsConnection.newMessage(MessageConnection.TEXT_MESSAGE);
            ((Message) txtMessage).setAddress(address);
            txtMessage.setPayloadText(text);
            smsConnection.send(txtMessage);
            System.out.println("SMS data: " + text + ", to: " + recipient);
            // Runs on the sender thread; an exception thrown by onSent is caught below and also
            // triggers onError.
            onSent.onLoad();
        } catch (Exception e) {
            onError.onLoad();
            return;
        } finally {
            // Null when open failed; close errors are ignored.
            if (smsConnection != null) {
                try {
                    smsConnection.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void cinitclone() {}

    public static void clears() {}
}
