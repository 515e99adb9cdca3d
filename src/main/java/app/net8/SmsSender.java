/*
 * Sends one text message per send call on its own thread and reports the result through one of two
 * callbacks. The constructor only stores values; run opens a messaging connection, builds and
 * sends the message, logs it, then calls onSuccess, or onFailure on any exception, and closes the
 * connection whenever it was opened.
 */
package app.net8;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable {
    private final String address;
    private final SmsCallback onSuccess;
    private final SmsCallback onFailure;
    private final String payload;
    private final String text;

    /**
     * Returns at once; the outcome arrives later, on the new thread, through a callback.
     */
    public static void send(String address2, String text2, SmsCallback onSuccess2, SmsCallback onFailure2) {
        new Thread(new SmsSender(text2, address2, text2, onSuccess2, onFailure2)).start();
    }

    private SmsSender(String address2, String payload2, String text2, SmsCallback onSuccess2, SmsCallback onFailure2) {
        this.address = address2;
        this.payload = payload2;
        this.text = text2;
        this.onSuccess = onSuccess2;
        this.onFailure = onFailure2;
    }

    public final void run() {
        MessageConnection msgconn = null;
        try {
            // The address field serves both as the connection string here and as the message
            // destination below.
            msgconn = (MessageConnection) Connector.open(this.address);
            TextMessage txtmsg = (TextMessage) msgconn.newMessage("text");
            txtmsg.setAddress(this.address);
            txtmsg.setPayloadText(this.payload);
            msgconn.send(txtmsg);
            System.out.println(new StringBuffer().append("SMS data: ").append(this.payload).append(", to: ").append(this.text).toString());
            // This call sits inside the try, so if onSuccess throws, the catch also calls
            // onFailure.
            this.onSuccess.invoke();
        } catch (Exception e) {
            this.onFailure.invoke();
        } finally {
            // Still null when Connector.open failed, leaving nothing to close; errors from close
            // are ignored.
            if (msgconn != null) {
                try {
                    msgconn.close();
                } catch (Exception e2) {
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
