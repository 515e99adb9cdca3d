/*
 * Drives a queue of skill effects: render and renderAll draw each queued effect's main and overlay
 * layers at the arena offset, and update ticks each effect, removes finished ones, then may clear
 * the whole queue.
 */
package net;

public class TableDecoder {

    public Node  queue = new Node();

    static {
        Static.regClass(127);
        cinitclone();
    }

    public TableDecoder() {
    }

    public final void render(Painter painter, int arenaX, int arenaY) {

        for(int i = 0; i < queue.size(); i++) {
            SkillEffectData data = (SkillEffectData)(queue.elementAt(i));
            // Null entries are skipped, not removed.
            if(null != data) data.draw(painter,arenaX,arenaY);
        }

    }

    public final void renderAll(Painter painter, int arenaX, int arenaY) {

        for(int i = 0; i < queue.size(); i++) {
            SkillEffectData data = (SkillEffectData)(queue.elementAt(i));
            if(null != data) data.drawOverlay(painter,arenaX,arenaY);
        }

    }

    public final void update(byte cmdID, int skillID) {

        for(int i = 0; i < queue.size(); i++) {
            SkillEffectData data = (SkillEffectData)(queue.elementAt(i));

            if(null != data) {

                data.tick();

                if(data.done) {
                    queue.removeElement(data);
                    // Removal shifts the next effect into slot i, so stepping back keeps it from
                    // missing its tick.
                    i--;
                }

            }
        }

        // These clears run after the tick loop, so each remaining effect still ticks once first.
        if(cmdID == 0 && skillID == 14) {
            queue.removeAllElements();
        }
        if(cmdID == 1 && skillID == 0) {
            queue.removeAllElements();
        }

    }

    public static void cinitclone() {}

    public static void clears() {}

}
