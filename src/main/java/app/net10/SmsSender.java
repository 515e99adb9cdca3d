package app.net10;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

/**
 * SmsSender - fire-and-forget worker that sends one text message on its own
 * thread and reports the outcome through one of two callbacks.
 */
public final class SmsSender implements Runnable {

    /** Connection URL, also used as the message address. */
    private final String address;

    /** Text sent in the message body. */
    private final String payload;

    /** Destination shown in the log line. */
    private final String target;

    /** Called after the message was sent. */
    private final Callback request;

    /** Called when sending failed. */
    private final Callback timedBuff;

    static {
        Static.regClass(95);
        cinitclone();
    }

    /**
     * Starts a new thread that sends {@code payload} to {@code address}.
     */
    public static void send(String payload, String address, Callback request, Callback timedBuff) {
        // target gets the same value as address, so the log shows the connection URL. send takes
        // payload first, but the constructor takes address first.
        new Thread(new SmsSender(address, payload, address, request, timedBuff)).start();
    }

    private SmsSender(String address, String payload, String target, Callback request, Callback timedBuff) {
        this.address = address;
        this.payload = payload;
        this.target = target;
        this.request = request;
        this.timedBuff = timedBuff;
    }

    public final void run() {
        // The catch also covers an exception thrown by request.invoke(), so timedBuff can run
        // after the success callback has already started.
        MessageConnection connection = null;
        try {
            // 1. Open the message connection.
            connection = (MessageConnection) Connector.open(address);

            // 2. Create the TextMessage with body.
            TextMessage msg = (TextMessage) connection.newMessage("text");
            // The connection URL is also used as the message's destination address.
            msg.setAddress(address);
            msg.setPayloadText(payload);

            // 3. Send.
            connection.send(msg);

            // 4. Log success.
            System.out.println(new StringBuffer().append("SMS data: ").append(payload).append(", to: ").append(target).toString());

            // 5. Success callback.
            request.invoke();
        } catch (Exception e) {
            // 6. Failure callback.
            timedBuff.invoke();
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /** Static initialisation entry point used by the Static dispatcher. */
    public static void cinitclone() {}

    /** Releases the static state (Static dispatcher calls). */
    public static void clears() {}
}
