/*
 * Sends one text SMS on its own thread and then runs one of two LoadRequest objects. send starts a
 * thread on a new instance. run opens a MessageConnection on the address, sends a text message,
 * logs it and runs request; any exception along the way runs callback instead. The connection is
 * closed in finally on every path.
 */
package app.net2;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender
implements Runnable {
    private final String address;
    private final String text;
    private final String to;
    private final LoadRequest request;
    private final LoadRequest callback;

    static {
        Static.regClass(95);
        SmsSender.cinitclone();
    }

    // request runs after the message was sent, callback when sending failed
    public static void send(String text, String address, LoadRequest request, LoadRequest callback) {
        // The address is passed twice, so it also serves as the to value shown in the log line.
        new Thread(new SmsSender(address, text, address, request, callback)).start();
    }

    private SmsSender(String address, String text, String to, LoadRequest request, LoadRequest callback) {
        this.address = address;
        this.text = text;
        this.to = to;
        this.request = request;
        this.callback = callback;
    }

    public final void run() {
        MessageConnection messageConnection = null;
        try {
            TextMessage textMessage;
            messageConnection = (MessageConnection)Connector.open(this.address);
            textMessage = (TextMessage)messageConnection.newMessage("text");
            ((Message)textMessage).setAddress(this.address);
            textMessage.setPayloadText(this.text);
            messageConnection.send(textMessage);
            System.out.println(new StringBuffer().append("SMS data: ").append(this.text).append(", to: ").append(this.to).toString());
            // An exception thrown by request.execute lands in the catch too, so callback then also
            // runs.
            this.request.execute();
        }
        catch (Exception exception) {
            this.callback.execute();
            return;
        }
        finally {
            // Stays null when Connector.open threw, so there is nothing to close.
            if (messageConnection != null) {
                try {
                    messageConnection.close();
                }
                catch (Exception closeException) {
                }
            }
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
