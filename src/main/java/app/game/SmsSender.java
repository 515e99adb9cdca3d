/*
 * Sends one SMS text message on a background thread and reports the outcome through one of two
 * LoadRequest callbacks. send builds the sender and starts its thread. run opens a message
 * connection to the address, sends the text, logs it and calls onSuccess. On any exception it
 * calls onFailure instead, and in both cases it then closes the connection.
 */
package app.game;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable {
    private final String address;
    private final String text;
    private final String recipient;
    private final LoadRequest onSuccess;
    private final LoadRequest onFailure;

    public static void send(String text, String address, LoadRequest onSuccess, LoadRequest onFailure) {
        // The address is passed as both the connection address and the recipient, so the log line
        // prints the address.
        final SmsSender sms = new SmsSender(address, text, address, onSuccess, onFailure);
        final Thread thread = new Thread(sms);
        thread.start();
    }

    private SmsSender(String address, String text, String recipient, LoadRequest onSuccess, LoadRequest onFailure) {
        this.address = address;
        this.text = text;
        this.recipient = recipient;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    public final void run() {
        MessageConnection connection = null;
        try {
            connection = (MessageConnection) Connector.open(address);
            final TextMessage message = (TextMessage) connection.newMessage("text");
            message.setAddress(address);
            message.setPayloadText(text);
            connection.send(message);
            System.out.println(new StringBuffer().append("SMS data: ").append(text).append(", to: ").append(recipient).toString());
            onSuccess.complete();
        } catch (Exception e) {
            // This is reached if open, the cast, newMessage or send throws. The finally block
            // still closes the connection after the return.
            onFailure.complete();
            return;
        } finally {
            if (connection != null) {
                try {
                    // Close errors are swallowed so they cannot trigger a second callback after
                    // the outcome has been reported.
                    connection.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    static {
        Static.regClass(95);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
