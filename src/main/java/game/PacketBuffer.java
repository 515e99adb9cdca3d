/*
 * Pairs a packet type byte with either a reader over received bytes or a writer into a growing
 * byte buffer, and the constructor decides which. Received buffers are also reported to
 * PacketMonitor. Sending code writes through getOutput() and then takes toByteArray().
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {
	public byte SnowScene;

	private ByteArrayOutputStream Drawable;

	private DataOutputStream SlotTable;

	private ByteArrayInputStream TaskBase;

	private DataInputStream count;

	static {
		Static.regClass(0xD6 ^ 0xF2);
		cinitclone();
	}

	/**
	 * In read mode only the input streams exist, so getOutput returns null and toByteArray throws
	 * NullPointerException.
	 */
	public PacketBuffer(final byte snowScene, final byte[] buf) {
		this.Drawable = null;
		this.SlotTable = null;
		this.TaskBase = null;
		this.count = null;
		this.SnowScene = snowScene;
		this.TaskBase = new ByteArrayInputStream(buf);
		this.count = new DataInputStream(this.TaskBase);
		PacketMonitor.onReceive(snowScene, buf);
	}

	/**
	 * Leaves both stream pairs null, and SnowScene stays 0 until set.
	 */
	public PacketBuffer() {
		this.Drawable = null;
		this.SlotTable = null;
		this.TaskBase = null;
		this.count = null;
	}

	/**
	 * In write mode only the output streams exist, so getInput returns null.
	 */
	public PacketBuffer(final byte snowScene) {
		this.Drawable = null;
		this.SlotTable = null;
		this.TaskBase = null;
		this.count = null;
		this.SnowScene = snowScene;
		this.Drawable = new ByteArrayOutputStream();
		this.SlotTable = new DataOutputStream(this.Drawable);
	}

	public final byte[] toByteArray() {
		return this.Drawable.toByteArray();
	}

	public final DataInputStream getInput() {
		return this.count;
	}

	public final DataOutputStream getOutput() {
		return this.SlotTable;
	}

	/**
	 * Closes whichever side exists and ignores IOException. Closing the byte-array streams keeps
	 * the written data, so toByteArray still works afterwards.
	 */
	public final void close() {
		try {
			if (isNotNull(this.count)) {
				this.count.close();
			}
			if (isNotNull(this.SlotTable)) {
				this.SlotTable.close();
			}
		}
		catch (IOException ex) {}
	}

	public static void cinitclone() {
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	public static void clears() {
	}
}
