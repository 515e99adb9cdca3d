/*
 * Builds a display string for a label and caches it: millis is put into the label template, in
 * seconds for three listed label values and as a raw count for any other value.
 */
package app.codec6;

public final class Marker {
    /**
     * Данные метки
     */
    public LabelInfo label;
    /**
     * Время в миллисекундах
     */
    public int millis;
    /**
     * Кэшированное описание
     */
    private String text;
    /**
     * Константы для выбора отображения
     */
    private static int[] limits;

    static {
        Static.regClass(163);
        cinitclone();
    }

    /**
     * Возвращает описание метки в зависимости от значений
     */
    public final String describe() {
        // Определение типа отображения
        if (isNull(text)) {
            // The string is built only once, so later changes to millis or label don't show up;
            // label must be non-null on the first call.
            if (notEqual(label.value, limits[0])
                    && notEqual(label.value, limits[1])
                    && notEqual(label.value, limits[2])) {
                text = TextUtil.replace(label.template, "#", String.valueOf(millis));
            } else {
                // This uses float division, so millis 1500 gives "1.5" and 2000 gives "2.0", where
                // the other branch would give "1500" and "2000".
                float seconds = millis / 1000.0f;
                text = TextUtil.replace(label.template, "#", String.valueOf(seconds));
            }
        }
        return text;
    }

    public static void cinitclone() {
        initMasks();
    }

    private static void initMasks() {
        limits = new int[3];
        limits[0] = 62;
        limits[1] = 64;
        limits[2] = 70;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean notEqual(int i, int i1) {
        return i != i1;
    }

    public static void clears() {
        limits = null;
    }
}
