/*
 * Stand-in for the phone's SMS link, for runs and tests on this machine only. MicroEmulator's own
 * "sms:" connection sends nothing (its open answers null), and no SMS gateway is reached from here.
 * Registered as MicroEmulator's "sms" connector, this keeps every text message the client sends
 * (its address and text) in memory and says so on the console; nothing is delivered and nothing is
 * paid for: whatever a message would buy stays unpaid.
 *
 * Use, in the JVM that runs the client:
 *   org.microemu.microedition.ImplFactory.registerGCF("sms", new SmsGateway());
 */
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectorAdapter;

public final class SmsGateway extends ConnectorAdapter {
    /** What was sent, one "address|text" entry a message, oldest first. */
    public final Vector sent = new Vector();

    public Connection open(String name, int mode, boolean timeouts) {
        return new Link(name);
    }

    final class Link implements MessageConnection {
        private final String url;

        Link(String url) {
            this.url = url;
        }

        public Message newMessage(String type) {
            return newMessage(type, url);
        }

        public Message newMessage(String type, String address) {
            if (!TEXT_MESSAGE.equals(type)) {
                throw new IllegalArgumentException("only text messages: " + type);
            }
            Text message = new Text();
            message.setAddress(address);
            return message;
        }

        public void send(Message message) throws IOException {
            if (!(message instanceof TextMessage) || message.getAddress() == null) {
                throw new IOException("no text or no address");
            }
            String text = ((TextMessage) message).getPayloadText();
            sent.addElement(message.getAddress() + "|" + text);
            System.out.println("SMS stand-in: kept (unpaid) " + message.getAddress() + ": " + text);
        }

        public int numberOfSegments(Message message) {
            return 1;
        }

        public Message receive() throws IOException {
            throw new IOException("the stand-in receives nothing");
        }

        public void setMessageListener(MessageListener listener) {
        }

        public void close() {
        }
    }

    static final class Text implements TextMessage {
        private String address;
        private String text;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
