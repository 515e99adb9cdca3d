/*
 * Sends one SMS on a background thread: send starts a thread that runs run(), which opens a
 * MessageConnection, builds a text message, sends it, logs it and then calls onSuccess. Any
 * exception along the way calls onFailure instead, and an opened connection is closed either way.
 */
package app.codec2;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

/**
 * Утилита отправки SMS.
 * Использует прямой MessageConnection, не javax.microedition.io.PushRegistry.
 */
public final class SmsSender implements Runnable {

    private final String address;
    private final String text;
    /**
     * Only used in the log line after sending.
     */
    private final String recipient;
    private final LoadRequest onSuccess;
    private final LoadRequest onFailure;

    static {
        Static.regClass(95);
        cinitclone();
    }

    /** Запустить отправку SMS в отдельном потоке */
    public static void send(String text, String address,
                     LoadRequest packetQueue, LoadRequest packetState2) {
        // send returns at once, and the outcome arrives only through the callbacks on the new
        // thread; address is passed twice, so recipient always equals address.
        new Thread(new SmsSender(address, text, address, packetQueue, packetState2)).start();
    }

    private SmsSender(String address, String text, String description,
                      LoadRequest packetQueue, LoadRequest packetState2) {
        this.address   = address;
        this.text      = text;
        this.recipient = description;
        this.onSuccess = packetQueue;
        this.onFailure = packetState2;
    }

    @Override
    public final void run() {
        MessageConnection mc = null;
        try {
            // The same address string serves as the Connector URL and as the message address.
            mc = (MessageConnection) Connector.open(address);
            TextMessage msg = (TextMessage) mc.newMessage(MessageConnection.TEXT_MESSAGE);
            msg.setAddress(address);
            msg.setPayloadText(text);
            mc.send(msg);
            System.out.println("SMS data: " + text + ", to: " + recipient);
            onSuccess.execute();
        } catch (Exception e) {
            onFailure.execute();
        } finally {
            // mc stays null if open fails, so close runs only on an opened connection, and close
            // errors are swallowed.
            if (mc != null) {
                try {
                    mc.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void cinitclone() {}

    public static void clears() {}
}
