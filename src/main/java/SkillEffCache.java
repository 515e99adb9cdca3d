import java.util.Hashtable;

/**
 * The skill effects (SkillEffData) that are not bundled as
 * /effdata/&lt;id&gt;, asked of the server once each (templates, keyed by the id as text, hold an
 * unloaded SkillEffData until the reply is parsed into it), and the effects' images by id.
 */
public final class SkillEffCache {
    public static Hashtable templates = new Hashtable();
    private static Hashtable sprites = new Hashtable();

    public static void request(short id) {
        if (templates.get(String.valueOf(id)) == null) {
            templates.put(String.valueOf(id), new SkillEffData());
            Service.getInstance().requestSkillEffect(id);
        }
    }

    public static CachedImage getSprite(short id) {
        return (CachedImage) sprites.get(String.valueOf(id));
    }

    /** The server's reply: the effect's data and its image (PNG bytes). */
    public static void store(short id, byte[] data, byte[] image) {
        SkillEffData template = new SkillEffData();
        template.parse(data);
        templates.put(String.valueOf(id), template);
        CachedImage sprite = new CachedImage();
        sprite.image = Images.createImage(image);
        sprites.put(String.valueOf(id), sprite);
    }
}
