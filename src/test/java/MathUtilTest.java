import static org.junit.Assert.*;

import org.junit.Test;

public class MathUtilTest {

    @Test
    public void sinAndCosTakeTheSignOfTheirQuadrant() {
        MathUtil.fillTables();
        assertEquals(MathUtil.sin(90), MathUtil.cos(0));
        assertTrue(MathUtil.sin(90) > 0);
        assertEquals(-MathUtil.sin(90), MathUtil.sin(270));
        assertEquals(-MathUtil.cos(0), MathUtil.cos(180));
        assertEquals(MathUtil.sin(30), MathUtil.sin(-330));
    }

    @Test
    public void angleIsMeasuredFromThePositiveXAxis() {
        MathUtil.fillTables();
        assertEquals(0, MathUtil.angle(5, 0));
        assertEquals(90, MathUtil.angle(0, 5));
        assertEquals(180, MathUtil.angle(-5, 0));
        assertEquals(270, MathUtil.angle(0, -5));
        assertEquals(225, MathUtil.angle(-5, -5));
    }

    @Test
    public void distanceAndSqrtStayWithinOneOfTheTrueRoot() {
        assertEquals(50, MathUtil.distance(0, 0, 30, 40), 1);
        assertEquals(100, MathUtil.sqrt(10000), 1);
        assertEquals(0, MathUtil.distance(7, 7, 7, 7));
    }

    @Test
    public void adjacentPointsAreOneApartAndPerfectSquaresHaveTheirRoot() {
        assertEquals(1, MathUtil.distance(5, 5, 6, 5));
        assertEquals(4, MathUtil.distance(0, 0, 0, 4));
        assertEquals(1, MathUtil.sqrt(1));
        assertEquals(4, MathUtil.sqrt(16));
    }

    @Test
    public void splitKeepsEmptyPieces() {
        assertArrayEquals(new String[] {"a", "", "b", ""}, MathUtil.split("a,,b,", ",", 0));
    }

    @Test
    public void countdownShowsTheTwoLargestUnits() {
        long now = System.currentTimeMillis();
        assertEquals("1h02m", MathUtil.formatCountdown(now + 3725500L, 0));
        assertEquals("07s", MathUtil.formatCountdown(now + 7500L, 0));
        assertEquals("", MathUtil.formatCountdown(now - 1000L, 0));
    }
}
