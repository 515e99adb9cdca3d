/*
 * Sends one SMS text message on its own thread and reports the result through one of two
 * callbacks. send builds a runner that uses the address as both target and logged name, then
 * starts a thread. run opens a message connection, sends the text, logs it, and calls onSent, or
 * calls onError if any step throws. The connection is closed in every case.
 */
package app;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable {
	private final String address;
	private final String payload;
	private final String displayName;
	
	private final TaskBase onSent;
	private final TaskBase onError;
	
	// Sends the text on a background thread; the address is also shown as the recipient in the log
	public static void send(final String payload, final String address, final TaskBase onSent, final TaskBase onError) {
		(new Thread(new SmsSender(address, payload, address, onSent, onError))).start();
	}

	private SmsSender(String address, String payload, String displayName, TaskBase onSent, TaskBase onError) {
		this.address = address;
		this.payload = payload;
		this.displayName = displayName;
		this.onSent = onSent;
		this.onError = onError;
	}

	public final void run() {
		MessageConnection msgConnection = null;
		try {
			// The address must be a URL that Connector.open maps to a message connection;
			// otherwise the cast throws and onError runs.
			msgConnection = (MessageConnection) Connector.open(address);
			TextMessage textMessage = (TextMessage) msgConnection.newMessage(MessageConnection.TEXT_MESSAGE);
			textMessage.setAddress(address);
			textMessage.setPayloadText(payload);
			msgConnection.send(textMessage);
			System.out.println(new StringBuffer().append("SMS data: ").append(payload).append(", to: ").append(displayName).toString());
			onSent.finish();
			return;
		} catch(Exception e) {
			onError.finish();
			return;
		} finally {
			if (msgConnection != null) {
				try {
					// Close failures are ignored so they cannot replace the outcome already
					// reported.
					msgConnection.close();
				} catch(Exception e) {
				}
			}
		}
	}
	
	public static void cinitclone() {
	}
	
	public static void clears() {
	}
}
