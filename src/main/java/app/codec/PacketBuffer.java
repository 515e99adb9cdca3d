/*
 * Wraps one packet's bytes for writing or reading, chosen by the constructor. The type-only form
 * opens an in-memory output stream whose contents toBytes returns. The data form wraps the given
 * bytes for reading and reports them to PacketMonitor. The empty form leaves every stream null.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {
	private ByteArrayOutputStream bytes = null;
	public byte type;

	private DataOutputStream output = null;
	private ByteArrayInputStream inputBytes = null;
	private DataInputStream input = null;

	static {
		Static.regClass(36);
		cinitclone();
	}

	public PacketBuffer() {
	}

	public PacketBuffer(byte type) {
		this.type = type;
		this.bytes = new ByteArrayOutputStream();
		this.output = new DataOutputStream(bytes);
	}


	public PacketBuffer(byte type, byte[] data) {
		this.type = type;
		this.inputBytes = new ByteArrayInputStream(data);
		this.input = new DataInputStream(inputBytes);
		PacketMonitor.onPacket(type, data);
	}


	/**
	 * This works only on write buffers; on the other two forms, bytes is null and this throws
	 * NullPointerException.
	 */
	public final byte[] toBytes() {
		return bytes.toByteArray();
	}


	public final DataInputStream getInput() {
		return input;
	}


	public final DataOutputStream getOutput() {
		return output;
	}


	public final void close() {
		try {
			if (notNull(input)) {
				input.close();
			}
			if (!notNull(output)) {
				return;
			}
			output.close();
		} catch (IOException ex) {
			return;
		}

	}



	public static void cinitclone() {



	}



	private static boolean notNull(Object o) {
		return o != null;
	}



	public static void clears() {}
}
