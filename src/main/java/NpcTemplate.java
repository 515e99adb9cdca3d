/**
 * What the map NPCs (RenderBatch) of one template share: the kind that quests
 * name, the name shown over them and their head, body and legs part sets.
 */
public final class NpcTemplate {
    public byte kind;
    public String name;
    public int firstPart;
    public int secondPart;
    public int thirdPart;

    public NpcTemplate(byte kind, String name, int firstPart, int secondPart, int thirdPart) {
        this.kind = kind;
        this.name = name;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
    }
}
