package app.codec2;

/**
 * ReturnRecord — пункт "Trả NV".
 *
 * При создании запоминает indexA текущего контекста;
 * matches() истинно, когда indexA переданного контекста стал больше него.
 */
public final class ReturnRecord extends BuffHolder {

    /** indexA текущего контекста на момент создания */
    private int recordParser = TaskContext.current().indexA;

    static {
        Static.regClass(74);
        cinitclone();
    }

    @Override public final boolean matches(TaskContext ctx) {
        // Strict comparison: a context whose indexA equals the value captured at construction does
        // not match; it must have advanced past it.
        return ctx.indexA > recordParser;
    }

    /**
     * Intentionally does nothing; the record only acts through matches().
     */
    @Override public final void apply(TaskContext ctx, byte rows, byte cols) {}

    @Override public final String toString() { return "Tr\u1ea3 NV"; }

    public static void cinitclone() {}

    public static void clears() {}
}
