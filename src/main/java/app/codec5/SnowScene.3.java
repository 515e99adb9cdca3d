/*
 * Static helpers for the app: random numbers, length-prefixed byte reads, string replace, split
 * and digit grouping, duration text, and SMS and platform requests. Every helper that reads
 * constants40 or random needs cinitclone to have run; the static block runs it when the class
 * loads. clears nulls both fields, so after it those helpers throw NullPointerException until
 * cinitclone is called again.
 */
package app.codec5;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public final class SnowScene {

    private static Random random;
    private static int[] constants40;
    static {
        Static.regClass(105);
        cinitclone();
    }

    public static void cinitclone() {
        // The constants are built before random so both are set by the time randomRange can run.
        initConstants();
        random = new Random();
    }

// random.nextInt(bound)
public static int randomBelow(int i1) {
int i2 = random.nextInt(i1);
return i2;
}

// constants40[0]+random.nextInt(constants40[1])
public static int randomRange() {
return constants40[0]+random.nextInt(constants40[1]);
}

/**
 * Reads a four-byte big-endian length, then that many payload bytes; returns null on any failure,
 * such as a negative length, a stream that ends early, or an I/O error.
 */
public static byte[] readBytes(PacketBuffer netstream) {
try {
int length = netstream.getInputStream().readInt();
return readPayload(netstream.getInputStream(), length);
}
catch (Exception ex) {
}
return null;
}

/**
 * Same read as readBytes(PacketBuffer), with the same null-on-failure result.
 */
public static byte[] readBytesCopy(PacketBuffer netstream) {
try {
int length = netstream.getInputStream().readInt();
return readPayload(netstream.getInputStream(), length);
}
catch (Exception ex) {
}
return null;
}

public static byte[] readBytes(DataInputStream dis) {
try {
int length = dis.readInt();
return readPayload(dis, length);
}
catch (Exception ex) {
}
return null;
}

/**
 * The buffer is capped at 4096 bytes, so a huge or false length does not allocate everything up
 * front. For a length of 10000, reads ask for at most 4096, 4096 and then 1808 bytes, and they
 * loop further if the stream returns less. A length of 0 gives an empty array.
 */
private static byte[] readPayload(InputStream in, int length) throws IOException {
if (length < 0) {
throw new IOException();
}
byte[] buf = new byte[Math.min(length, 4096)];
ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
int remaining = length;
while (remaining > 0) {
int n = in.read(buf, 0, Math.min(remaining, buf.length));
// A negative read count means the stream ended before length bytes arrived.
if (n < 0) {
throw new EOFException();
}
out.write(buf, 0, n);
remaining -= n;
}
return out.toByteArray();
}

public static String replace(String s, String t, String t2) {
StringBuffer sb = new StringBuffer();
// Each pass cuts the text up to and including the found match. The loop stops when indexOf returns
// constants40[3], which is -1, meaning no match is left.
for (int indexOf = s.indexOf(t); !isEqual(indexOf, constants40[3]); indexOf = s.indexOf(t)) {
sb.append(new StringBuffer().append(s.substring(constants40[2], indexOf)).append(t2).toString());
s = s.substring(indexOf + t.length());
}
sb.append(s);
return sb.toString();
}

// constants40[4],constants40[5]
public static String formatThousands(String s1) {
String res = "";
String signe = "";
// Empty input returns an empty string straight away.
boolean v = s1.equals("");
if (isNonZero((v ? 1 : 0))) {
return res;
}
if (isEqual(s1.charAt(constants40[2]), constants40[4])) {
signe = "-";
s1 = s1.substring(constants40[5]);
}
// Digits are walked from the right. A dot goes after a digit whose distance from the last digit is
// a nonzero multiple of constants40[6], which is 3. For "1234567", dots follow '4' and '1', giving
// "1.234.567".
int i = s1.length()-constants40[5];
while (!isNegative(i)) {
if (isZero((s1.length()-constants40[5]-i)%constants40[6]) &&
isPositive(s1.length()-constants40[5]-i)) {
res = new StringBuffer().append(s1.charAt(i)).append(".").append(res).toString();
} else {
res = new StringBuffer().append(s1.charAt(i)).append(res).toString();
}
i--;
}
return new StringBuffer().append(signe).append(res).toString();
}

public static void sendSms(String dest, short port) {
SmsSender.sendSmsMessage(dest,
new StringBuffer().append("sms://").append(port).toString(),
new LoadRequest("", SmsConfig.getSmsCenter(), constants40[7], null),
new LoadRequest("",SmsConfig.getSmsCenter(), constants40[8], null));
}

public static void platformRequest(String url) {
try {
InstanceHolder.instance.platformRequest(url);
}
catch (Exception ex) {
ex.printStackTrace();
}
finally {
// notifyDestroyed runs in finally, so it is called even when the request throws.
InstanceHolder.instance.notifyDestroyed();
}
}

// constants40[9],constants40[9],constants40[10]
public static String formatDuration(int t) {
int h = constants40[2];
int m = constants40[2];
int j = constants40[2];
// The value is divided down three times, by constants40[9] twice and then by constants40[10],
// which is 24. Each remainder stays in the smaller unit.
if (isAtLeast(t, constants40[9])) {
h = t / constants40[9];
t %= constants40[9];
}
if (isAtLeast(h, constants40[9])) {
m = h / constants40[9];
h %= constants40[9];
}
if (isAtLeast(m, constants40[10])) {
j = m / constants40[10];
m %= constants40[10];
}
String res = "";
if (isPositive(j)) {
res = new StringBuffer().append(res).append(j).toString();
res = new StringBuffer().append(res).append("d").toString();
res = new StringBuffer().append(res).append(m).append("h").toString();
} else
if (isPositive(m)) {
res = new StringBuffer().append(res).append(m).toString();
res = new StringBuffer().append(res).append("h").toString();
res = new StringBuffer().append(res).append(h).append("'").toString();
} else {
// Values not greater than constants40[11] get a leading "0" so the two fields keep a fixed width.
if (isGreater(h, constants40[11])) {
res = new StringBuffer().append(res).append(h).toString();
} else {
res = new StringBuffer().append(res).append("0").append(h).toString();
}
res = new StringBuffer().append(res).append(":").toString();
if (isGreater(t, constants40[11])) {
res = new StringBuffer().append(res).append(t).toString();
} else {
res = new StringBuffer().append(res).append("0").append(t).toString();
}
}
return res;
}

// Splits s at every occurrence of the separator s2
public static String[] split(String s, String s2) {
TokenList tokens = new TokenList();
int i = s.indexOf(s2);
// Adjacent separators give empty tokens. The text after the last separator is always added, so
// input without the separator gives a one-element array.
while (!isNegative(i)) {
tokens.addElement(s.substring(constants40[2], i));
s = s.substring(i+s2.length());
i = s.indexOf(s2);
}
tokens.addElement(s);
String[] tok = new String[tokens.size()];
if (isPositive(tokens.size())) {
for (int i2 = constants40[2]; !isAtLeast(i2, tokens.size()); i2++) {
tok[i2] = (String)tokens.elementAt(i2);
}
}
return tok;
}

private static void initConstants() {
constants40 = new int[12];
constants40[0] = -(((126 ^ 95) << 1) ^ 69);
constants40[1] = (148 ^ 147) << 1;
constants40[2] = (5 ^ 70) & ~(27 ^ 88);
constants40[3] = -1;
constants40[4] = (29 ^ 74) ^ ((191 ^ 130) << 1);
constants40[5] = 1;
constants40[6] = 3;
constants40[7] = ((64+1351+2346+6074)<<2)+(68880+5691-42474+40388)-(58258+11597-69789+77307)+(5324+37015-27893+39929);
constants40[8] = ((2081+4011-3128+1247)<<2)+((2369+1691-1837+186)<<2)-(9247+13531-22046+12895)+((1920+390-25+2392)<<1)<<2;
constants40[9] = (89 ^ 86) << 2;
constants40[10] = 3 << 3;
constants40[11] = 44 ^ 37;
}

// a == b
private static boolean isEqual(int a, int b) {
    return a == b;
}

// a >= b
private static boolean isAtLeast(int a, int b) {
    return a >= b;
}

// a > b
private static boolean isGreater(int a, int b) {
    return a > b;
}

// a != 0
private static boolean isNonZero(int a) {
    return a != 0;
}

// a == 0
private static boolean isZero(int a) {
    return a == 0;
}

// a < 0
private static boolean isNegative(int a) {
    return a < 0;
}

// a > 0
private static boolean isPositive(int a) {
    return a > 0;
}

/**
 * Releases both static fields. Helpers that use them fail until cinitclone runs again.
 */
public static void clears() {
random = null;
constants40 = null;
}

}
