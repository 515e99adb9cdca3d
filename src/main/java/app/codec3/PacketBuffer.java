/*
 * Wraps a byte-array stream tagged with a byte value. The one-argument constructor builds a
 * writable buffer whose contents toBytes copies out. The two-argument constructor builds a reader
 * over the given bytes and passes them to PacketHooks. Each instance gets at most one side, so the
 * getters may return null.
 */
package app.codec3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {

	public byte value;
	private ByteArrayOutputStream out = null;
	private DataOutputStream dataOut = null;
	private ByteArrayInputStream in = null;
	private DataInputStream dataIn = null;

	static {
		Static.regClass(36);
		cinitclone();
	}
	
	public PacketBuffer() {
	}
	
	public PacketBuffer(byte value) {
		this.value = value;
		out = new ByteArrayOutputStream();
		dataOut = new DataOutputStream(out);
	}

	public PacketBuffer(byte value, byte[] bytes) {
		this.value = value;
		in = new ByteArrayInputStream(bytes);
		dataIn = new DataInputStream(in);
		// Runs after the input stream is ready.
		PacketHooks.onCreate(value, bytes);
	}

	/**
	 * Throws NullPointerException on read-side or no-argument buffers.
	 */
	public final byte[] toBytes() {
		return out.toByteArray();
	}
	
	public final DataInputStream getDataIn() {
		return this.dataIn;
	}

	public final DataOutputStream getDataOut() {
		return this.dataOut;
	}

	/**
	 * Closes whichever stream exists; IOException is swallowed.
	 */
	public final void close() {
		try {
			if (nonNull(dataIn)) {
				dataIn.close();
			}
			if (nonNull(dataOut)) {
				dataOut.close();
			}
		} catch (IOException e) {
			// close failures are ignored
		}
	}

	public static void cinitclone() {
	}

	private static boolean nonNull(Object arg0) {
		return arg0 != null;
	}

	public static void clears() {
	}

}
