/*
 * Wraps a packet opcode with an in-memory byte stream for one direction. The (byte, byte[])
 * constructor sets up reading and records the packet with PacketStats, while the (byte)
 * constructor sets up writing, whose collected bytes toBytes() returns.
 */
package j;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {
	public byte opcode;
	private ByteArrayOutputStream bytes = null;
	private DataOutputStream dataOut = null;
	private ByteArrayInputStream input = null;
	private DataInputStream dataIn = null;

	static {
		Static.regClass(36);
		PacketBuffer.cinitclone();
	}

	/**
	 * bytes is only set by the writing constructor, so calling this on any other buffer throws
	 * NullPointerException.
	 */
	public final byte[] toBytes() {
		return bytes.toByteArray();
	}

	/**
	 * All streams stay null here, so both getters return null.
	 */
	public PacketBuffer() {
		super();
	}

	public PacketBuffer(byte f, byte[] bytes) {
		super();
		this.opcode = f;
		input = new ByteArrayInputStream(bytes);
		dataIn = new DataInputStream(input);
		PacketStats.record(f, bytes);
	}

	public PacketBuffer(byte f) {
		super();
		this.opcode = f;
		bytes = new ByteArrayOutputStream();
		dataOut = new DataOutputStream(bytes);
	}

	public final DataInputStream getDataIn() {
		return dataIn;
	}

	public final DataOutputStream getDataOut() {
		return dataOut;
	}

	/**
	 * Closes whichever stream exists; an IOException is swallowed, so a failure on dataIn also
	 * leaves dataOut unclosed.
	 */
	public final void release() {
		try {
			if(isNotNull(dataIn)) {
				dataIn.close();
			}
			if(isNotNull(dataOut)) {
				dataOut.close();
			}
			return;
		} catch(IOException isSame) {
		}
	}

	private static boolean isNotNull(Object b) {
		return b != null;
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

}
