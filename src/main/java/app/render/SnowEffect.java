/*
 * Animates a field of falling flakes in one of two styles, chosen by kind 1 or 3, over a
 * camera-relative view. The constructor scatters flakes around the camera, and process() moves
 * them each tick, respawning or wrapping those that leave the view. render() draws them through a
 * sprite scene that is built on first use and shared by every instance. The images load in the
 * static initializer; clears() drops the scenes and images, so cinitclone() must run again before
 * further instances are built.
 */
package app.render;

import javax.microedition.lcdui.Image;

/**
 * 飘落粒子特效
 */
public final class SnowEffect extends Effect
{

    // 坐标定点数倍数
    private static final int 坐标倍数 = 10;

    // 静态字段
    private static SnowScene scene1;
    /**
     * Shared by all kind 1 instances; built from cobayImage on first construction.
     */
    private static SnowScene scene2;
    private static Image outBuffer;
    private static Image cobayImage;

    // 实例字段
    private byte kind;
    /**
     * Number of flakes that render and process walk, always at most the list size.
     */
    private int AutoTask;
    private ElementList AutoMissionTask2 = new ElementList();

    static
    {
        // Registers the class, then loads the images the scenes are built from.
        Static.regClass(142);
        cinitclone();
    }

    public static void cinitclone()
    {
        loadImages();
    }

    private static void loadImages()
    {
        outBuffer = ResourceHolder.loadImage("/u/tuyet.png");
        cobayImage = ResourceHolder.loadImage("/u/cobay.png");
    }

    /**
     * 构造函数
     * @param kinds 特效类型
     * @param drawablez 总数
     */
    public SnowEffect(byte kinds, int drawablez)
    {
        kind = kinds;
        // AutoTask keeps the caller's count; for kind 1, which builds only 10 flakes, it is capped
        // at 10 below, since render and process index the list up to AutoTask.
        AutoTask = drawablez;
        switch(kinds)
        {
        case 1: // '\001'
            // 此类型固定生成 10 个粒子
            drawablez = 10;
            AutoTask = Math.min(AutoTask, drawablez);
            if(scene1 == null)
            {
                scene1 = new SnowScene(cobayImage, 16, 10);
            }
            break;

        case 3: // '\003'
            if(scene2 == null)
            {
                scene2 = new SnowScene(outBuffer, 5, 5);
            }
            break;
        }
        // Positions are kept in tenths of a pixel, so posX 1234 means pixel 123; X starts in
        // 5-pixel steps from 20 pixels left of the camera.
        for(int i = 0; i < drawablez; i++)
        {
            ConfigValues snow = new ConfigValues((Camera.x - 20 + RandomUtil.randomInt((ResourceHolder.width + 40) / 5) * 5) * 坐标倍数, (Camera.y - 20 + RandomUtil.randomInt(ResourceHolder.height / 5) * 5) * 坐标倍数);
            if(kinds == 3)
            {
                snow.image = RandomUtil.randomInt(3);
            } else
            {
                snow.image = RandomUtil.randomInt(4);
            }
            // Size is 16, 20 or 24, the period of the angle counter.
            snow.size = 16 + (RandomUtil.randomInt(3) << 2);
            snow.speed = RandomUtil.randomRange(-1, 1);
            snow.angle = RandomUtil.randomInt(snow.size);
            AutoMissionTask2.addElement(snow);
        }
    }

    public final void render(Painter g)
    {
        // 重置平移并设置裁剪区域
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // The clip reaches 200 pixels above the screen so that flakes respawned above the top
        // still draw as they enter.
        g.setClip(0, -200, ResourceHolder.width, 200 + ResourceHolder.height);

        switch(kind)
        {
        case 1: // '\001'
            for(int i = 0; i < AutoTask; i++)
            {
                ConfigValues snow = (ConfigValues)AutoMissionTask2.elementAt(i);
                // angle / (size / 4) gives a frame index from 0 to 3; for size 20, angle 19 gives
                // 19 / 5 = 3.
                scene1.draw(snow.angle / (snow.size / 4), snow.posX / 坐标倍数 - Camera.x, snow.posY / 坐标倍数 - Camera.y, 0, 3, g);
            }
            return;

        case 3: // '\003'
            for(int i = 0; i < AutoTask; i++)
            {
                ConfigValues snow = (ConfigValues)AutoMissionTask2.elementAt(i);
                // Layer 0 flakes are moved but never drawn.
                if(snow.image > 0)
                {
                    if(ScrollState.instance == null)
                    {
                        ScrollState.instance = new ScrollState();
                    }
                    // 按层次计算视差偏移
                    int speedx = ScrollState.instance.x * (2 - snow.image) * 20 / 120 - Camera.x;
                    scene2.draw(snow.image, speedx + snow.posX / 坐标倍数, snow.posY / 坐标倍数 - Camera.y, 2, 0, g);
                }
            }
            return;

        default:
            return;
        }
    }

    public final void process()
    {
        switch(kind)
        {
        case 1: // '\001'
            for(int i = 0; i < AutoTask; i++)
            {
                ConfigValues snow = (ConfigValues)AutoMissionTask2.elementAt(i);
                // One pixel down per tick; the sideways drift is speed pixels.
                snow.posY += 坐标倍数;
                snow.posX += snow.speed * 坐标倍数;
                if((snow.angle += 1) >= snow.size)
                {
                    snow.angle = 0;
                }
                // 超出可视范围，重新生成
                if(snow.posY / 坐标倍数 > Camera.y + ResourceHolder.height - (3 - snow.image) * 40 || snow.posX / 坐标倍数 < Camera.x - ResourceHolder.marginSide || snow.posX / 坐标倍数 > Camera.x + ResourceHolder.width + ResourceHolder.marginSide)
                {
                    moveFlake(snow);
                }
            }
            return;

        case 3: // '\003'
            for(int i = 0; i < AutoTask; i++)
            {
                ConfigValues snow = (ConfigValues)AutoMissionTask2.elementAt(i);
                // Higher layers fall faster: layer 0 moves half a pixel per tick and layer 2 moves
                // 1.5 pixels.
                snow.posY += (snow.image + 1) * 5;
                snow.posX += (snow.image + 1) << 1;

                // 超出屏幕底部，重新生成
                if(snow.posY / 坐标倍数 > Camera.y + ResourceHolder.height - (3 - snow.image) * 30)
                {
                    moveFlake(snow);
                }
                // Mirrors the parallax offset in render, but uses Camera.x where render uses the
                // scroll position.
                int k = Camera.x * (2 - snow.image) * 20 / 120;
                // 水平方向超出时循环到另一侧
                if(snow.posX / 坐标倍数 + k < Camera.x - 10)
                {
                    // Wrapping by the screen width plus 20 pixels keeps the flake on the same
                    // layer without respawning it.
                    snow.posX += (ResourceHolder.width + 20) * 坐标倍数;
                }
                if(snow.posX / 坐标倍数 + k > Camera.x + ResourceHolder.width + 10)
                {
                    snow.posX -= (ResourceHolder.width + 20) * 坐标倍数;
                }
            }
            return;

        default:
            return;
        }
    }

    /**
     * Reuses the flake in place, keeping its size, speed and angle; only its position and layer
     * are redrawn at random.
     */
    private void moveFlake(ConfigValues snow)
    {
        snow.posX = (Camera.x - 20 + RandomUtil.randomInt((ResourceHolder.width + 40) / 5) * 5) * 坐标倍数;
        // Spawns marginTop above the camera rather than 20 pixels above it, so respawned flakes
        // fall in from above.
        snow.posY = (Camera.y - ResourceHolder.marginTop + RandomUtil.randomInt(ResourceHolder.height / 5) * 5) * 坐标倍数;
        if(kind == 3)
        {
            snow.image = RandomUtil.randomInt(3);
        } else
        {
            snow.image = RandomUtil.randomInt(4);
        }
    }

    /**
     * After this, constructing an instance rebuilds the scenes from null images unless
     * cinitclone() runs first.
     */
    public static void clears()
    {
        scene1 = null;
        scene2 = null;
        outBuffer = null;
        cobayImage = null;
    }
}
