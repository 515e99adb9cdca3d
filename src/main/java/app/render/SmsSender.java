/*
 * Sends one text message per call on its own thread, then reports the result through one of two
 * callbacks: task after a successful send, buff after any exception. The connection is opened on
 * the address, the message is addressed to it too, and the connection is closed whichever way the
 * send ends.
 */
package app.render;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender
		implements Runnable {
	private final String address;
	private final String text;
	private final String destination;
	private final TaskBase task;
	private final TaskBase buff;

	static {
		Static.regClass(95);
		cinitclone();
	}

	/** Sends {@code text} to {@code address} on a background thread. */
	public static void send(final String text, final String address, final TaskBase task, final TaskBase buff) {
		// The address also fills the destination field, which is used only in the log line.
		new Thread(new SmsSender(address, text, address, task, buff)).start();
	}

	private SmsSender(final String address, final String text, final String destination, final TaskBase task, final TaskBase buff) {
		this.address = address;
		this.text = text;
		this.destination = destination;
		this.task = task;
		this.buff = buff;
	}

	public final void run() {
		MessageConnection messageConnection = null;
		try {
			// Assigning messageConnection inside this expression lets finally close it even if
			// newMessage throws.
			final TextMessage textMessage = (TextMessage) (messageConnection = (MessageConnection) Connector.open(this.address)).newMessage("text");
			((Message) textMessage).setAddress(this.address);
			textMessage.setPayloadText(this.text);
			messageConnection.send(textMessage);
			System.out.println(new StringBuffer("SMS data: ").append(this.text).append(", to: ").append(this.destination).toString());
			this.task.execute();
		} catch (Exception ex) {
			this.buff.execute();
		} finally {
			// Null here means Connector.open failed, so there is nothing to close.
			if (messageConnection != null) {
				try {
					messageConnection.close();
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
