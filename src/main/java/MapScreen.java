import java.util.Vector;

/**
 * The game screen. Each tick it walks the player with the direction
 * keys (the server is told where the player stopped), uses a skill with 7, 9, *, 0 or # on the
 * mob that a tap or the walk chose, moves what stands on the map and keeps the camera on the
 * player; it draws the map, the objects in view
 * (IntRangeCheck), the items on the ground (ItemEntry), the NPCs (RenderBatch), mobs, players and the skill bar (TimedDrawer).
 * Its right soft key opens the chat channels (ButtonAssets); a chosen channel opens the chat bar (ChatHandler).
 */
public final class MapScreen extends FullScreenApp implements FrameListener {
    private static MapScreen instance;

    /** 8 while something covers the map (the map objects are not drawn then). */
    public int state;
    private boolean moved;

    /** The game screen; synchronized, as the packet reader, the game loop and the tasks all ask for it. */
    public static synchronized MapScreen getInstance() {
        if (instance == null) {
            instance = new MapScreen();
        }
        return instance;
    }

    public void start() {
        super.start();
        IntRangeCheck.screen = this;
    }

    public void update() {
        // While the chat bar is up its Send and Delete take the soft keys, and keys type into it; else the left one opens the options.
        ChatHandler bar = ChatHandler.getInstance();
        leftKey = bar.enabled ? bar.sendKey : menuKey;
        rightKey = bar.enabled ? bar.deleteKey : chatKey;
        if (chatList.ready) {
            // The channel row takes the soft keys: the bar shows its Select and Back, and a tap on either acts as that key.
            leftKey = selectKey;
            rightKey = backKey;
            boolean select = checkTarget(selectKey);
            if (select || checkTarget(backKey)) {
                Engine.keyPressed[select ? 12 : 13] = true;
                Engine.pointerReleased = false;
            }
            chatList.update();
            chatList.tick();
            return;
        }
        if (bar.enabled) {
            bar.input.update();
        }
        // The stick runs while the screen is touched, and once more when the touch ends (to let the keys go).
        if (Engine.touchMode && (Engine.pointerDown || touching)) {
            joystick.update();
        }
        touching = Engine.pointerDown;
        Player me = Player.me;
        int dx = (Engine.keyHeld[6] ? Actor.speed : 0) - (Engine.keyHeld[4] ? Actor.speed : 0);
        int dy = (Engine.keyHeld[8] ? Actor.speed : 0) - (Engine.keyHeld[2] ? Actor.speed : 0);
        if (dx != 0 || dy != 0) {
            me.targetX = clamp(me.x + dx, World.width);
            me.targetY = clamp(me.y + dy, World.height);
            moved = true;
        } else if (moved && me.x == me.targetX && me.y == me.targetY) {
            moved = false;
            Service.getInstance().move(me.x, me.y);
        }
        // The target: a tap picks the mob under it; walking, or a target gone, picks the nearest living mob.
        if (Engine.pointerReleased) {
            Player.select(Camera.x + Engine.pointerX, Camera.y + Engine.pointerY, me.height / 2);
        } else if (moved || me.selected == null || me.selected.isDead()) {
            Player.select(me.x, me.y - me.height / 2, Integer.MAX_VALUE);
        }
        for (int i = 0; i < SKILL_KEYS.length; i++) {
            if (Engine.keyPressed[SKILL_KEYS[i]] && i < me.skills.size() && !bar.enabled) {
                Engine.keyPressed[SKILL_KEYS[i]] = false;
                Player.useSkill((TimedDrawer) me.skills.elementAt(i));
            }
        }
        me.update();
        for (int i = 0; i < World.npcs.size(); i++) {
            ((Actor) World.npcs.elementAt(i)).update();
        }
        for (int i = 0; i < World.mobs.size(); i++) {
            ((Actor) World.mobs.elementAt(i)).update();
        }
        for (int i = 0; i < World.players.size(); i++) {
            ((Actor) World.players.elementAt(i)).update();
        }
        Camera.follow(me);
        updateEffects();
        super.update();
    }

    /**
     * The key slots of the skill bar's skills, left to right: 7, 9, '*', 0, '#', the keys that no
     * direction (the d-pad, 2/4/6/8, the touch joystick's 1/2/3/4/6) or fire (5) shares.
     */
    private static final int[] SKILL_KEYS = {7, 9, 10, 0, 11};

    private static int clamp(int v, int max) {
        return v < 0 ? 0 : max > 0 && v > max ? max : v;
    }

    public void paint(Painter g) {
        g.setColor(0x305020);
        g.fillRect(0, 0, Engine.screenWidth, Engine.screenHeight);
        g.translate(-Camera.x, -Camera.y);
        for (int i = 0; i < World.objects.size(); i++) {
            IntRangeCheck object = (IntRangeCheck) World.objects.elementAt(i);
            if (object.check()) {
                Images.draw(g, object.imageId, object.x, object.y, 0, 33);
            }
        }
        for (int i = 0; i < World.items.size(); i++) {
            ItemEntry item = (ItemEntry) World.items.elementAt(i);
            g.setColor(0xffd700);
            g.fillRect(item.x - 3, item.y - 6, 6, 6);
        }
        skillEffects(1, g);
        for (int i = 0; i < World.npcs.size(); i++) {
            ((Actor) World.npcs.elementAt(i)).paint(g);
        }
        for (int i = 0; i < World.mobs.size(); i++) {
            ((Actor) World.mobs.elementAt(i)).paint(g);
        }
        for (int i = 0; i < World.players.size(); i++) {
            ((Actor) World.players.elementAt(i)).paint(g);
        }
        Player.me.paint(g);
        skillEffects(2, g);
        paintEffects(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        Fonts.small.drawString(g, World.mapName, 2, 2, 0);
        for (int i = 0; i < Player.me.skills.size(); i++) {
            ((TimedDrawer) Player.me.skills.elementAt(i)).draw(14 + i * 22, Engine.screenHeight - 40, g);
        }
        PageHistory.paint(g);
        // The tickers leave their bar's clip set: what is drawn over them needs the whole screen.
        g.setClip(0, 0, Engine.screenWidth, Engine.screenHeight);
        AutoController.paint(g);
        super.paint(g);
        // The info ticker (SceneStack) goes over the soft-key bar: without a pointer it fills the bar's row itself.
        SceneStack.drawScene(g);
        // Again the whole screen, for the chat (its channel list goes over the ticker) and the canvas's menu or dialog.
        g.setClip(0, 0, Engine.screenWidth, Engine.screenHeight);
        paintChat(g);
    }

    private final ButtonAssets chatList = new ButtonAssets();
    private final LoadRequest chatKey = new LoadRequest(Texts.chatLabel, this, 1, chatList);
    /** The options menu's soft key, as the main screen's. */
    private final LoadRequest menuKey = new LoadRequest(Texts.menuLabel, MainScreen.me(), 1, null);
    /** The channel row's keys in the bar; the row itself acts on the soft keys (choose the selected channel, close). */
    private final LoadRequest selectKey = new LoadRequest(Texts.selectLabel, 0);
    private final LoadRequest backKey = new LoadRequest(Texts.backLabel, 0);

    public void onKey(int keyCode) {
        if (ChatHandler.getInstance().enabled) {
            ChatHandler.getInstance().input.keyPressed(keyCode);
        }
    }

    /** The chat key opens the channel list; a chosen channel opens in the chat view, with the chat bar sending to it. */
    public void onEvent(int id, Object arg) {
        LineList channel = ChatPanel.getView().find(arg);
        if (arg == chatList) {
            chatList.showChannels();
            // The row's keys in the bar, in the language chosen by now.
            selectKey.name = Texts.selectLabel;
            backKey.name = Texts.backLabel;
        } else if (channel != null) {
            ChatPanel.getView().activeList = channel;
            ChatPanel.isOpen = true;
            ChatPanel.getView().scrollToBottom();
            ChatHandler.getInstance().target = channel.target;
            ChatHandler.getInstance().open("");
        }
    }

    /** The open channel's last lines up to the one the view sits on (colour tags dropped), under the chat bar; the bar; the list. */
    private void paintChat(Painter g) {
        ChatHandler bar = ChatHandler.getInstance();
        LineList channel = ChatPanel.getView().getActiveList();
        if (ChatPanel.isOpen && channel != null) {
            int h = Fonts.normal.getHeight();
            int first = Math.max(0, ChatPanel.selectedLine - 4);
            for (int i = first; i <= ChatPanel.selectedLine && i < channel.slots.size(); i++) {
                String line = (String) channel.slots.elementAt(i);
                if (line.length() > 1 && line.charAt(0) == 'c' && Character.isDigit(line.charAt(1))) {
                    line = line.substring(2);
                }
                Fonts.normal.drawString(g, line, bar.input.x, bar.input.y + bar.input.height + 2 + (i - first) * h, 0, 0xffffff);
            }
        }
        bar.paint(g);
        if (chatList.ready) {
            chatList.paint(g);
        }
    }

    /** The touch joystick (AutoController), driven while the screen takes touch input. */
    private final AutoController joystick = new AutoController();
    private boolean touching;

    /**
     * One tick of what runs over the map: the effects (InstanceHolder's lists), the skill effects of the
     * actors (BaseState), the info ticker (SceneStack), the news bar (PageHistory) and the HUD message (AutoController).
     */
    private static void updateEffects() {
        for (int i = InstanceHolder.effects.size() - 1; i >= 0; i--) {
            ((InstanceHolder) InstanceHolder.effects.elementAt(i)).update();
        }
        for (int i = 0; i < InstanceHolder.finished.size(); i++) {
            InstanceHolder.effects.removeElement(InstanceHolder.finished.elementAt(i));
        }
        InstanceHolder.finished.removeAllElements();
        for (int i = InstanceHolder.sprites.size() - 1; i >= 0; i--) {
            ((Sprite2) InstanceHolder.sprites.elementAt(i)).update();
        }
        skillEffects(0, null);
        SceneStack.update();
        PageHistory.update();
        AutoController.tick();
    }

    /** Draws the effects in map coordinates (a weather effect sets its own). */
    private static void paintEffects(Painter g) {
        for (int i = 0; i < InstanceHolder.effects.size(); i++) {
            g.translate(-Camera.x - g.getTranslateX(), -Camera.y - g.getTranslateY());
            ((InstanceHolder) InstanceHolder.effects.elementAt(i)).draw(g);
        }
        g.translate(-Camera.x - g.getTranslateX(), -Camera.y - g.getTranslateY());
        for (int i = 0; i < InstanceHolder.sprites.size(); i++) {
            ((Sprite2) InstanceHolder.sprites.elementAt(i)).draw(g);
        }
    }

    /**
     * The actors' skill effects (BaseState) and flying effects (Drawable): pass 0 ticks them, 1 draws the
     * layers under the actors, 2 those over them.
     */
    private static void skillEffects(int pass, Painter g) {
        Vector[] lists = {World.npcs, World.mobs, World.players};
        for (int l = 0; l <= lists.length; l++) {
            for (int i = 0; i < (l < lists.length ? lists[l].size() : 1); i++) {
                Actor actor = l < lists.length ? (Actor) lists[l].elementAt(i) : Player.me;
                Drawable move = actor.currentMove;
                if (pass == 0) {
                    actor.skillEffects.prune((byte) 0, actor.status);
                    if (move != null) {
                        move.run();
                    }
                } else if (pass == 1) {
                    actor.skillEffects.drawBottom(g, actor.x, actor.y);
                } else {
                    actor.skillEffects.drawTop(g, actor.x, actor.y);
                    if (move != null) {
                        move.draw(g);
                    }
                }
            }
        }
    }

    /** Set while an effect covers the screen; the effect that set it clears it when it ends (ScheduledTask). */
    public static boolean overlayActive;

    /** How many players each zone of the map holds, as the server last told (AutoMissionTask2). */
    public int[] zonePlayerCounts = new int[0];
}
