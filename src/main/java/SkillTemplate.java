/**
 * Written from its callers: what the skill slots (#6) and the timed effects (#10) of one skill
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
