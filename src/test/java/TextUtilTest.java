import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

public class TextUtilTest {

    @Test
    public void replaceAllReplacesEveryOccurrence() {
        assertEquals("+5% +5%", TextUtil.replaceAll("+#% +#%", "#", "5"));
    }

    @Test
    public void splitKeepsEmptyPieces() {
        assertArrayEquals(new String[] {"a", "", "b"}, TextUtil.split("a||b", "|"));
    }

    @Test
    public void formatTimeShowsTheTwoLargestUnits() {
        assertEquals("01:05", TextUtil.formatTime(65));
        assertEquals("1h2'", TextUtil.formatTime(3725));
        assertEquals("1d1h", TextUtil.formatTime(90000));
    }

    @Test
    public void formatGroupedPutsDotsEveryThreeDigitsAfterTheSign() {
        assertEquals("-1.234.567", TextUtil.formatGrouped("-1234567"));
        assertEquals("123", TextUtil.formatGrouped("123"));
    }

    @Test
    public void readBytesGivesNullForAShortStream() {
        byte[] data = {0, 0, 0, 3, 9, 8};
        assertNull(TextUtil.readBytes(new DataInputStream(new ByteArrayInputStream(data))));
        byte[] full = {0, 0, 0, 2, 9, 8};
        assertArrayEquals(new byte[] {9, 8}, TextUtil.readBytes(new DataInputStream(new ByteArrayInputStream(full))));
    }
}
