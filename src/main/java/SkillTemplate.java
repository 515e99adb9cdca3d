/**
 * What the skill slots (TimedDrawer) and the timed effects (EffectFrame) of one skill
 * share: its id, name, icon and type.
 */
public final class SkillTemplate {
    public short id;
    public String name;
    public short iconId;
    public byte type;

    public SkillTemplate(short id, String name, short iconId, byte type) {
        this.id = id;
        this.name = name;
        this.iconId = iconId;
        this.type = type;
    }
}
