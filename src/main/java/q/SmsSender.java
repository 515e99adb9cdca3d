/*
 * Sends one text SMS on a background thread. start builds an instance and runs it on a new Thread.
 * run opens a MessageConnection to the address, sends the payload, logs it and invokes onSuccess,
 * or onFailure if anything throws. The connection is closed in every case.
 */
package q;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable {

    static {
        Static.regClass(95);
        cinitclone();
    }

    public final void run() {
        TextMessage textmessage;
        MessageConnection messageconnection = null;
        try {
            // The opened connection is stored before newMessage is called, so the finally block
            // can close it even when building or sending the message fails.
            textmessage = (TextMessage) (
                    messageconnection = (MessageConnection) Connector.open(address)
            ).newMessage("text");
            textmessage.setAddress(address);
            textmessage.setPayloadText(payload);
            messageconnection.send(textmessage);
            System.out.println((new StringBuffer("SMS data: ")).append(payload).append(", to: ")
            .append(recipient).toString());
            // onSuccess is inside the try, so if it throws, onFailure is also invoked.
            onSuccess.invoke();
        }
        catch (Exception exception) {
            onFailure.invoke();
        }
        finally {
            if (messageconnection != null) {
                try {
                    // Close errors are swallowed so they cannot escape after a callback has
                    // already reported the outcome.
                    messageconnection.close();
                } catch (Exception exception) {
                }
            }
        }
    }

    /**
     * The second argument becomes both the connection address and the logged recipient, and the
     * first becomes the message text. Both callbacks run on the new thread, not the caller's.
     */
    public static void start(String s, String s1, LoadRequest onSuccess,
                                 LoadRequest onFailure)
    {
        (new Thread(new SmsSender(s1, s, s1, onSuccess, onFailure))).start();
    }

    private SmsSender(String s, String s1, String s2, LoadRequest onSuccess, LoadRequest onFailure) {
        address = s;
        payload = s1;
        recipient = s2;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    private final String address;

    private final String payload;

    private final String recipient;

    private final LoadRequest onSuccess;

    private final LoadRequest onFailure;

}
