package r;

public final class PathStack
{
    private static SkillEffItem SnowScene;
    
    private static Marker drawable;
    
    private static int baseIndex;
    private static int pendingCount;
    
    // 文字当前横坐标与文字宽度
    private static int startOffset;
    private static int rowOffset;
    
    // 文字区左边界与显示区高度
    private static int limitValue;
    private static int columnOffset;
    
    private static int[] constants42;
    
    static {
        Static.regClass(108);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        SnowScene = new SkillEffItem();
        baseIndex = PathStack.constants42[0];
        PathStack.limitValue = PathStack.constants42[1];
        PathStack.columnOffset = PathStack.constants42[2];
    }

    public static void update(final Painter gImpl) {
        int n = PathStack.limitValue;
        int n2 = GameCanvas.screenHeight - PathStack.constants42[3];
        int n3 = GameCanvas.screenWidth;
        if (nonZero(GameCanvas.framedMode ? 1 : 0)) {
            if (greaterOrEqual(GameCanvas.screenWidth, PathStack.constants42[4])) {
                n = PathStack.constants42[5];
                n3 = GameCanvas.screenWidth - PathStack.constants42[6];
                "".length();
                if (" ".length() << (" ".length() << " ".length()) < " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            }
            else {
                n = PathStack.constants42[7];
                n3 = GameCanvas.screenWidth - PathStack.constants42[8] - PathStack.constants42[9];
            }
            n2 = GameCanvas.screenHeight - PathStack.constants42[10];
            PathStack.limitValue = n + PathStack.constants42[1];
        }
        if (notNull(PathStack.drawable) && (!notNull(GameCanvas.overlay) || isNull(GameCanvas.overlay.content))) {
            gImpl.setClip(PathStack.constants42[11], PathStack.constants42[11], GameCanvas.screenWidth, GameCanvas.screenHeight);
            if (nonZero(GameCanvas.framedMode ? 1 : 0)) {
                BlockCipher.drawBlock(n, n2 - PathStack.constants42[12], n3 + PathStack.constants42[9], PathStack.columnOffset + PathStack.constants42[13], gImpl);
                "".length();
                if (" ".length() > " ".length()) {
                    return;
                }
            }
            else {
                gImpl.setColor(PathStack.constants42[11]);
                gImpl.fillRect(n - PathStack.constants42[1], n2, n3 + PathStack.constants42[1], PathStack.columnOffset);
            }
            gImpl.setClip(n, n2, n3, PathStack.columnOffset);
            PathStack.drawable.font.drawString(gImpl, PathStack.drawable.name, PathStack.startOffset, n2 + PathStack.constants42[14], PathStack.constants42[11]);
        }
    }
    
    // 滚动状态：滑入、停留、左滚、等待、取下一条消息
    public static void step() {
        if (isZero(PathStack.baseIndex)) {
            if (lessThan((PathStack.startOffset += (PathStack.limitValue - PathStack.startOffset) / PathStack.constants42[14]) - PathStack.limitValue, PathStack.constants42[14])) {
                PathStack.startOffset = PathStack.limitValue + PathStack.constants42[1];
                PathStack.baseIndex = PathStack.constants42[1];
                PathStack.pendingCount = PathStack.constants42[11];
                return;
            }
        }
        else if (equalsAny(PathStack.baseIndex, PathStack.constants42[1])) {
            if (greaterThan(PathStack.pendingCount += PathStack.constants42[15], GameCanvas.screenWidth)) {
                PathStack.baseIndex = PathStack.constants42[14];
                PathStack.pendingCount = PathStack.constants42[11];
                return;
            }
        }
        else if (equalsAny(PathStack.baseIndex, PathStack.constants42[14])) {
            if (lessThan(PathStack.startOffset + PathStack.rowOffset, PathStack.limitValue + GameCanvas.screenWidth - PathStack.constants42[2])) {
                PathStack.startOffset -= PathStack.constants42[16];
                "".length();
                if (((0xAD ^ 0xB8) << " ".length() & ~((0x50 ^ 0x45) << " ".length())) != ((0x46 ^ 0x67) << " ".length() & ~((0x97 ^ 0xB6) << " ".length()))) {
                    return;
                }
            }
            else {
                PathStack.startOffset -= PathStack.constants42[1];
            }
            if (lessThan(PathStack.startOffset + PathStack.rowOffset, PathStack.limitValue)) {
                PathStack.baseIndex = PathStack.constants42[12];
                PathStack.pendingCount = PathStack.constants42[11];
                return;
            }
        }
        else if (equalsAny(PathStack.baseIndex, PathStack.constants42[12])) {
            if (greaterThan(PathStack.pendingCount += PathStack.constants42[15], PathStack.constants42[9])) {
                PathStack.baseIndex = PathStack.constants42[0];
                PathStack.pendingCount = PathStack.constants42[11];
                return;
            }
        }
        else if (equalsAny(PathStack.baseIndex, PathStack.constants42[0])) {
            if (isPositive(PathStack.SnowScene.size())) {
                final Marker marker = (Marker)PathStack.SnowScene.firstElement();
                PathStack.SnowScene.removeElementAt(PathStack.constants42[11]);
                if (notNull(PathStack.drawable) && nonZero(marker.name.equals(PathStack.drawable.name) ? 1 : 0)) {
                    return;
                }
                PathStack.drawable = marker;
                PathStack.rowOffset = marker.font.stringWidth(PathStack.drawable.name);
                PathStack.pendingCount = PathStack.constants42[11];
                PathStack.baseIndex = PathStack.constants42[11];
                PathStack.startOffset = GameCanvas.screenWidth;
                return;
            }
            PathStack.drawable = null;
        }
    }
    
    public static void push(final String name) {
        if (isZero(canPush(name) ? 1 : 0)) {
            if (equalsAny(GameCanvas.screenWidth, PathStack.constants42[17])) {
                PathStack.limitValue = PathStack.constants42[15];
            }
            if (greaterThan(PathStack.SnowScene.size(), PathStack.constants42[9])) {
                PathStack.SnowScene.removeElementAt(PathStack.constants42[11]);
            }
            PathStack.SnowScene.addElement(new Marker(name));
        }
    }
    
    // 重复或可合并的消息返回 true，不再入队
    private static boolean canPush(final String s) {
        if (notNull(PathStack.drawable) && notNull(PathStack.drawable.name) && nonZero(s.equals(PathStack.drawable.name) ? 1 : 0)) {
            return PathStack.constants42[15] != 0;
        }
        if (isPositive(PathStack.SnowScene.size()) && nonZero(s.equals(((Marker)PathStack.SnowScene.lastElement()).name) ? 1 : 0)) {
            return PathStack.constants42[15] != 0;
        }
        if (lessThan(s.length(), PathStack.constants42[13])) {
            return PathStack.constants42[11] != 0;
        }
        if (notNull(PathStack.drawable) && notNull(PathStack.drawable.name) && lessThan(PathStack.baseIndex, PathStack.constants42[14]) && greaterOrEqual(PathStack.drawable.name.length(), PathStack.constants42[13]) && nonZero(s.substring(PathStack.constants42[11], PathStack.constants42[13]).equals(PathStack.drawable.name.substring(PathStack.constants42[11], PathStack.constants42[13])) ? 1 : 0)) {
            int constant = PathStack.constants42[18];
            "".length();
            if (-(0x97 ^ 0x92) >= 0) {
                return ((0x67 ^ 0x54) & ~(0x67 ^ 0x54) & '\u0001') != '\0';
            }
            while (lessThan(constant, s.length()) && lessThan(constant, PathStack.drawable.name.length()) && (!greaterOrEqual(s.charAt(constant), PathStack.constants42[19]) || greaterThan(s.charAt(constant), PathStack.constants42[20])) && !notEqual(s.charAt(constant), PathStack.drawable.name.charAt(constant))) {
                ++constant;
            }
            final String substring = s.substring(constant, s.length());
            PathStack.drawable.name = String.valueOf(PathStack.drawable.name) + ", " + substring;
            PathStack.rowOffset = PathStack.drawable.font.stringWidth(PathStack.drawable.name);
            PathStack.baseIndex = PathStack.constants42[1];
            PathStack.pendingCount = PathStack.constants42[11];
            return PathStack.constants42[15] != 0;
        }
        String last;
        if (isPositive(PathStack.SnowScene.size()) && greaterOrEqual((last = ((Marker)PathStack.SnowScene.lastElement()).name).length(), PathStack.constants42[13]) && nonZero(s.substring(PathStack.constants42[11], PathStack.constants42[13]).equals(last.substring(PathStack.constants42[11], PathStack.constants42[13])) ? 1 : 0)) {
            int constant = PathStack.constants42[18];
            "".length();
            if (-"   ".length() > 0) {
                return ((163 + 102 - 181 + 81 ^ (0xEF ^ 0xBA) << " ".length()) << (" ".length() << " ".length()) & ((0xCD ^ 0x92 ^ (0x18 ^ 0x1D) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
            }
            while (lessThan(constant, s.length()) && lessThan(constant, last.length()) && (!greaterOrEqual(s.charAt(constant), PathStack.constants42[19]) || greaterThan(s.charAt(constant), PathStack.constants42[20])) && !notEqual(s.charAt(constant), last.charAt(constant))) {
                ++constant;
            }
            final String substring = s.substring(constant, s.length());
            ((Marker)PathStack.SnowScene.lastElement()).name = new StringBuffer(String.valueOf(last)).append(", ").append(substring).toString();
            "".length();
            return PathStack.constants42[15] != 0;
        }
        return PathStack.constants42[11] != 0;
    }
    
    public static void pushAt(final String name, final int index, final Icon icon) {
        if (isZero(canPush(name) ? 1 : 0)) {
            if (equalsAny(GameCanvas.screenWidth, PathStack.constants42[17])) {
                PathStack.limitValue = PathStack.constants42[15];
            }
            if (greaterThan(PathStack.SnowScene.size(), PathStack.constants42[9])) {
                PathStack.SnowScene.removeElementAt(PathStack.constants42[11]);
            }
            PathStack.SnowScene.addElement(new Marker(name, icon, index));
        }
    }
    
    public static boolean canPop() {
        if (equalsAny(PathStack.baseIndex, PathStack.constants42[0]) && isZero(PathStack.SnowScene.size())) {
            return PathStack.constants42[15] != 0;
        }
        return PathStack.constants42[11] != 0;
    }


    // 清理数据
    public static void clears() {
        SnowScene = null;
        drawable = null;
        baseIndex = 0;
        pendingCount = 0;
        rowOffset = 0;
        startOffset = 0;
        limitValue = 0;
        columnOffset = 0;
        PathStack.constants42 = null;
    }
    private static void initConstants() {
        (PathStack.constants42 = new int[21])[0] = (0xBF ^ 0xA6) << (" ".length() << " ".length()) ^ (0x30 ^ 0x51);
        PathStack.constants42[1] = " ".length() << " ".length();
        PathStack.constants42[2] = (0x97 ^ 0x8A ^ "   ".length() << "   ".length()) << (" ".length() << " ".length());
        PathStack.constants42[3] = 0 + 84 - 67 + 158 ^ (0x73 ^ 0x64) << "   ".length();
        PathStack.constants42[4] = 140 + 84 - 61 + 62 << " ".length();
        PathStack.constants42[5] = (0xDB ^ 0x9A) << " ".length();
        PathStack.constants42[6] = (0x41 ^ 0) << (" ".length() << " ".length());
        PathStack.constants42[7] = (3 ^ 6) << (" ".length() << (" ".length() << " ".length()));
        PathStack.constants42[8] = (0x1A ^ 0x1F) << (0xBE ^ 0xBB);
        PathStack.constants42[9] = (0x4E ^ 0x71 ^ (0x27 ^ 0x3A) << " ".length()) << " ".length();
        PathStack.constants42[10] = (0xC4 ^ 0xAB ^ "   ".length() << (0xC7 ^ 0xC2)) << (" ".length() << " ".length());
        PathStack.constants42[11] = ((0x41 ^ 0x4A) << " ".length() ^ (0x72 ^ 0x77)) << " ".length() & (((0x58 ^ 0x6B) << " ".length() ^ (0xE8 ^ 0x9D)) << " ".length() ^ -" ".length());
        PathStack.constants42[12] = " ".length() << (" ".length() << " ".length());
        PathStack.constants42[13] = " ".length() << "   ".length();
        PathStack.constants42[14] = "   ".length();
        PathStack.constants42[15] = " ".length();
        PathStack.constants42[16] = "   ".length() << " ".length();
        PathStack.constants42[17] = " ".length() << ((0xB2 ^ 0x95) << " ".length() ^ (0xF0 ^ 0xB9));
        PathStack.constants42[18] = 0x44 ^ 0x43;
        PathStack.constants42[19] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        PathStack.constants42[20] = 0x53 ^ 0x6A;
    }

    private static boolean equalsAny(final int a, final int b) {
        return a == b;
    }

    private static boolean greaterOrEqual(final int a, final int b) {
        return a >= b;
    }

    private static boolean lessThan(final int a, final int b) {
        return a < b;
    }

    private static boolean greaterThan(final int a, final int b) {
        return a > b;
    }

    private static boolean notNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean nonZero(final int a) {
        return a != 0;
    }

    private static boolean isZero(final int a) {
        return a == 0;
    }

    private static boolean isPositive(final int a) {
        return a > 0;
    }

    private static boolean notEqual(final int a, final int b) {
        return a != b;
    }
}
