/*
 * Acts as an on-screen button that draws either its image or a background plus text label. Each
 * frame it checks the pointer against its area and, when clicked, sends its action id to its
 * listener or to the application. reset is the per-frame entry point: it calls isReady to test the
 * pointer, then update to dispatch. draw reads the ready flag that isReady sets to choose between
 * the pressed and normal background. A standalone base64 decoder, decodeBytes with its lookup
 * helper, sits alongside.
 */
package app.codec4;

public class LoadRequest
{

    public java.lang.String  SnowScene,
                             Drawable[];
    public int               x, y, width,
                             actionId,
                             height;
    public java.lang.Object  data;

    public javax.microedition.lcdui.Image
                             count;

    public FrameListener     SlotTable;

    /**
     * Cleared at the start of every isReady call and set only while the pointer is pressed inside
     * the area, so draw shows the pressed background only for the frame of a press.
     */
    private boolean          ready = (false);

    static
    {
        Static.regClass(90);
        cinitclone();
    }


    /**
     * The zeroed x and y are overwritten at the end: load_y becomes x and load_wx becomes y, while
     * load_x becomes the action id.
     */
    public LoadRequest(String url, FrameListener frame, int load_x, int load_y, int load_wx)
    {
        x      = 0;
        y      = 0;

        width  = Layout.buttonWidth;
        height = Layout.buttonHeight;

        ready   = false;

        SnowScene    = url;
        actionId     = load_x;
        SlotTable  = frame;
        data   = null;

        x      = load_y;
        y      = load_wx;
        width  = Layout.buttonWidth;
        height = Layout.buttonHeight;
    }


    public LoadRequest(String pfile, FrameListener pframe, int load_x, Object tobject)
    {
        x      = 0;
        y      = 0;
        width  = Layout.buttonWidth;
        height = Layout.buttonHeight;
        ready   = false;

        SnowScene    = pfile;
        actionId     = load_x;
        SlotTable  = pframe;
        data   = tobject;
    }


    /**
     * SlotTable stays null here, so update always routes the action to App.
     */
    public LoadRequest(String url, int load_x, Object loadobj)
    {
        x      = 0;
        y      = 0;
        width  = Layout.buttonWidth;
        height = Layout.buttonHeight;
        ready   = false;

        SnowScene    = url;
        actionId     = load_x;
        data   = loadobj;
    }

    public LoadRequest(String url, int load_x)
    {
        x      = 0;
        y      = 0;
        width  = Layout.buttonWidth;
        height = Layout.buttonHeight;
        ready   = false;

        SnowScene    = url;
        actionId     = load_x;
    }

    /**
     * actionId is forced to 0, so update never dispatches; load_x and load_y only set the
     * position.
     */
    public LoadRequest(String url, int load_x, int load_y)
    {
        x      = 0;
        y      = 0;
        width  = Layout.buttonWidth;
        height = Layout.buttonHeight;
        ready   = false;

        SnowScene    = url;
        actionId     = 0;
        x      = load_x;
        y      = load_y;
    }

    public final void update()
    {
        // Only positive action ids dispatch; zero or negative ids do nothing.
        if (actionId > 0)
        {
            if (SlotTable != null)
            {
                SlotTable.draw(actionId, data);
                return;
            }

            // No own listener: hand the action to the application
            App.getInstance().onAction(actionId, data);
        }
    }


    public final void draw(Painter canvas)
    {
        if (count != null)
        {
            // The position is shifted by half the image's width and height before drawing with
            // anchor 3.
            canvas.drawImage(count, x + Painter.imageWidth(count) / 2, y + Painter.imageHeight(count) / 2, 3);
        }
        else
        {
            // An empty label skips the background image, but the text call below still runs.
            if (!"".equals(SnowScene))
            {
                if (!ready)
                {
                    canvas.drawImage(App.buttonImage, x, y, 0);
                }
                else
                {
                    canvas.drawImage(App.buttonPressedImage, x, y, 0);
                }
            }

            BitmapFont.defaultFont.drawRaw(canvas, SnowScene, x + 36, y + 6, 2);
        }
    }

    /**
     * Checks the pointer against this button's area (with a small margin).
     * Marks the button as held while the pointer is pressed on it.
     *
     * @return true if the pointer was released and clicked inside the area
     */
    public final boolean isReady()
    {
        ready = false;

        // The hit area is widened by 3 pixels on every side; a button at 10,20 is tested from 7,17
        // with width+6 and height+6.
        if (Input.isInCache(x - 3, y - 3, width + 6, height + 6))
        {
            if (Input.pressed)
            {
                ready = true;
            }

            if (Input.released && Input.clicked)
            {
                return true;
            }
        }

        return false;
    }


    public final void reset()
    {
        // Because of short-circuiting, isReady runs only when both coordinates are positive, so a
        // button at x or y 0 never reacts.
        if (x > 0 && y > 0 && this.isReady())
        {
            this.update();
            // Clearing the shared Input.pressed means later isReady calls see no press until input
            // sets it again.
            Input.pressed = false;
            ready = (false);
        }
    }

    /**
     * Default constructor
     */
    public LoadRequest()
    {
    }

    public static byte[] decodeBytes(String str)
    {
        int paddingBytes = 0;

        // Counts trailing '=' padding characters by walking back from the last character.
        int i = str.length() - 1;
        while (true)
        {
            if (((str.charAt(i)) != '=')) break;
            paddingBytes += 1;
            i -= 1;
        }

        // Subtract number of padding characters; every 4 chars is 3 bytes
        byte[] ret = new byte[(str.length()) * 6 / 8 - paddingBytes];

        int offset = 0;

        // Convert characters a group-of-4 at a time back into bytes
        for (i = 0; i < str.length(); i += 4)
        {
            // Packs four 6-bit values into one 24-bit integer.
            int temp = lookup(str.charAt(i)) << 18;
            temp += lookup(str.charAt(i+1)) << 12;
            temp += lookup(str.charAt(i+2)) << 6;
            temp += lookup(str.charAt(i+3));

            // Fill any available byte positions in ret
            for (int j = 0; (j < 3) && (offset + j < ret.length); j++)
            {
                // j = 0, 1, 2 take bits shifted by 16, 8 and 0 respectively.
                ret[offset + j] = (byte) (temp >> (8 * (2 - j)));
            }
            offset += 3;
        }

        return ret;
    }

    protected static int lookup(char c)
    {
        // Maps A-Z to 0-25, a-z to 26-51 and digits to 52-61; '=' gives 0 so padding adds no bits,
        // and any other character gives -1.
        if (c >= 0x41 && c <= 0x5a)
        {
            return c - 0x41;
        }
        else if (c >= 0x61 && c <= 0x7a)
        {
            return c - 0x61 + 26;
        }
        else if (c >= 0x30 && c <= 0x39)
        {
            return c - 0x30 + 52;
        }
        else if (c == 0x2B)
        {
            return 62;
        }
        else if (c == 0x2F)
        {
            return 63;
        }
        else if (c == 0x3D)
        {
            return 0;
        }
        else
        {
            return -1;
        }
    }

    public static void cinitclone()
    {
        // no static state to initialize
    }

    public static void clears()
    {
        // no static state to release
    }
}
