/*
 * Keeps one lazily created handler that owns a chat SnowScene and two LoadRequests which call back
 * into onFrame with event codes 8000 and 8001. Either advance stores the outgoing buffer, idles
 * the slow loader and may enable the handler. Event 8000 sends the scene text through the stored
 * painter, and event 8001 may disable the handler.
 */
package app;

public final class ChatHandler
        implements FrameListener
{
    private static ChatHandler instance=null;

    public SnowScene scene;
    public boolean enabled=false;
    public Painter painter;
    private long lastUpdate=0;

    /**
     * The third argument is the event code that onFrame switches on, so 8000 and 8001 here must
     * match its cases.
     */
    public LoadRequest fastLoader=new LoadRequest(SpriteLoader.FAST_TASK, this,8000,1,Screen.height-Layout.barHeight+1);
    public LoadRequest slowLoader=new LoadRequest(SpriteLoader.SLOW_TASK, this,8001,Screen.width-53,Screen.height-Layout.barHeight+1);
    public LoadRequest pending=null;

    static
    {
        Static.regClass(117);
    }

    public static ChatHandler getInstance()
    {
        if(instance==null)
            instance=new ChatHandler();
        return(instance);
    }

    protected ChatHandler()
    {
        scene=new SnowScene();
        scene.kind="chat";
        scene.count=16;
        scene.offset=Theme.current.scale()-32;
        scene.capacity=Layout.lineHeight+2;
        scene.enabled=true;
        scene.setName(40);
    }
    public String outBuffer;
    public final void advance(int cursor,Painter painter,String out)
    {
        slowLoader.task=SpriteLoader.IDLE_TASK;
        outBuffer=out;
        scene.setIndex(cursor);
        // The painter is captured only when the scene has text and GraphicsResources is null;
        // otherwise enabled and painter keep their earlier values.
        if((!scene.getText().equals("")) && (Screen.GraphicsResources ==null)){
            this.painter=painter;
            enabled=true;
        }
        scene.outBuffer=out;
    }
    public final void advance(String out)
    {
        slowLoader.task=SpriteLoader.IDLE_TASK;
        outBuffer=out;
        if(Screen.GraphicsResources ==null) {
            enabled=true;
            if(Screen.graphicsProducing)
                scene.checkState();
        }
        scene.outBuffer=out;
    }

    public final void checkState(DrawContext context)
    {
        if(enabled)
            scene.setPainter(context);
    }
    public void onFrame(int event,Object data)
    {
        switch(event)
        {
            case 8000:
                if(painter!=null)
                {
                    long time=System.currentTimeMillis();
                    // send at most once per second
                    if(time-lastUpdate<1000L)
                        return;
                    lastUpdate=time;
                    painter.send(scene.getText(),outBuffer);
                    // The text is cleared after sending so the same text is not sent again on a
                    // later frame.
                    scene.setText("");
                    slowLoader.task=SpriteLoader.IDLE_TASK;
                    return;
                }
                break;
            case 8001:
                scene.reset();
                if((scene.getText().equals("")))
                {
                    enabled=false;
                    Screen.GraphicsResources.reset();
                }
                break;
        }
    }

    public static void clears()
    {
        // The next getInstance call then builds a fresh handler.
        instance=null;
    }

}
