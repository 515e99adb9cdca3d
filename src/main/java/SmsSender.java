/*
 * Sends a text message on a background thread, then fires one of two LoadRequest callbacks. send
 * builds the sender and starts its thread. run opens a connection, sends the body as a text
 * message, logs it and fires the success callback, while any exception fires the failure callback.
 * The connection is closed in every case.
 */
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender
implements Runnable {
    private final String address;
    private final String body;
    private final String to;
    private final LoadRequest request;
    private final LoadRequest task;

    static {
        Static.regClass(95);
        cinitclone();
    }

    /**
     * address is passed twice, so the logged recipient equals the connection address; the caller
     * returns at once while the thread does the work.
     */
    public static void send(String body, String address, LoadRequest done, LoadRequest fail) {
        new Thread(new SmsSender(address, body, address, done, fail)).start();
    }

    private SmsSender(String address, String body, String to, LoadRequest done, LoadRequest fail) {
        this.address = address;
        this.body = body;
        this.to = to;
        this.request = done;
        this.task = fail;
    }

    public final void run() {
        MessageConnection messageConnection = null;
        try {
            // One address string both opens the connection and becomes the message destination.
            messageConnection = (MessageConnection)Connector.open(this.address);
            TextMessage textMessage = (TextMessage)messageConnection.newMessage("text");
            textMessage.setAddress(this.address);
            textMessage.setPayloadText(this.body);
            messageConnection.send(textMessage);
            System.out.println(new StringBuffer().append("SMS data: ").append(this.body).append(", to: ").append(this.to).toString());
            this.request.fire();
            return;
        }
        catch (Exception exception) {
            // Failures from opening, building or sending all end here.
            this.task.fire();
            return;
        }
        finally {
            // Null when Connector.open failed; close errors are swallowed so they cannot replace
            // the callback outcome.
            if (messageConnection != null) {
                try {
                    messageConnection.close();
                }
                catch (Exception exception) {
                }
            }
        }
    }

    public static void cinitclone() {}

    public static void clears() {}
}
