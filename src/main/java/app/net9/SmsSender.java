/*
 * Sends one text message on a background thread and reports the outcome through one of two
 * LoadRequest objects. send starts a thread running run. run opens a MessageConnection, sends the
 * payload, and then completes taskBase on success or count on any exception. The connection is
 * closed in either case.
 */
package app.net9;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable {
    private final String address;
    private final String payload;
    private final String target;
    private final LoadRequest taskBase;
    private final LoadRequest count;

    static {
        Static.regClass(95);
        cinitclone();
    }

    /**
     * The argument order differs from the constructor's: data becomes the payload, and address
     * fills both the connection address and the target that is only logged.
     */
    public static void send(String data, String address, LoadRequest taskBase, LoadRequest count) {
        new Thread(new SmsSender(address, data, address, taskBase, count)).start();
    }

    private SmsSender(String address, String payload, String target, LoadRequest taskBase, LoadRequest count) {
        this.address = address;
        this.payload = payload;
        this.target = target;
        this.taskBase = taskBase;
        this.count = count;
    }

    public final void run() {
        MessageConnection connection = null;
        try {
            connection = (MessageConnection)Connector.open(address);
            TextMessage message = (TextMessage)connection.newMessage("text");
            // The address used to open the connection is also set as the message's destination.
            message.setAddress(address);
            message.setPayloadText(payload);
            connection.send(message);
            System.out.println(new StringBuffer().append("SMS data: ").append(payload).append(", to: ").append(target).toString());
            taskBase.complete();
        } catch (Exception ex) {
            // This catch handles failures from opening, building or sending the message, and also
            // any exception thrown by taskBase.complete.
            count.complete();
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
