/*
 * Drives one quest line step by step from game state. run checks the current TaskContext: it stops
 * the automation once the state reaches 9, calls setActive(false) when hit points are gone, and
 * goes to the NPC and talks to it when there is no quest or the last action is reached. Otherwise
 * it hands off to execute. execute dispatches on task.state and then task.quest.action, and each
 * branch does one step per call: travelling with schedule, moving with setMode and move, using an
 * inventory item, or answering an NPC menu. Progress lives only in the shared TaskContext, so each
 * call acts on whatever state and action it finds.
 */
package app.net11;

public class AutoTaskBase extends start
{
  static
  {
    // Registers this class under the number 118 before running the static setup hook.
    Static.regClass(118);
    cinitclone();
  }
  
  public AutoTaskBase()
  {
    // Runs the base class setup on each new instance.
    super.init();
  }
  
  // Done once the task index reaches 9.
  public boolean isReady(TaskContext task)
  {
    // run checks this before anything else, so execute is never reached at state 9 or above.
    return task.state >= 9;
  }
  
  /**
   * Performs a single step for the current state and action, then returns. Any state or action
   * value without a branch falls out of the switch and does nothing. npcId indexes Dialogs.tables
   * directly and names the NPC for menu calls, while mapId is used only by branches that travel
   * back to the NPC's map.
   */
  public void execute(TaskContext task, int mapId, byte npcId)
  {
    switch (task.state)
    {
    case 0: 
    {
      // Pick the talk option from the NPC's menu.
      DialogTable table = Dialogs.tables[npcId];
      for (int i = 0; i < table.cells.length; i++) {
        if (table.cells[i][0].equals("N\u00f3i chuy\u1ec7n"))
        {
          GameUtil.selectMenu(npcId, i, 0);
          MenuPanel.close();
          return;
        }
      }
      return;
    }
    case 1: 
      // The action number picks the menu answer: action 0 first selects row 0 and confirms option
      // 1, actions 1 and 4 confirm 0, action 2 confirms 1, and action 3 confirms 2.
      if (task.quest.action == 0)
      {
        GameUtil.selectMenu(npcId, 0, 0);
        Service.getInstance().confirmMenu(npcId, 1);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 1)
      {
        Service.getInstance().confirmMenu(npcId, 0);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 2)
      {
        Service.getInstance().confirmMenu(npcId, 1);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 3)
      {
        Service.getInstance().confirmMenu(npcId, 2);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 4)
      {
        Service.getInstance().confirmMenu(npcId, 0);
        MenuPanel.close();
        return;
      }
      break;
    case 2: 
      if (task.quest.action == 0)
      {
        // Uses the first non-null slot whose item template id is 194, passing its target. break
        // only leaves the loop, so the menu is closed whether or not an item was found.
        for (int i = 0; i < task.rows.length; i++)
        {
          Item item = task.rows[i];
          if ((item != null) && (item.template.id == 194))
          {
            Service.getInstance().useItem(item.target);
            break;
          }
        }
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 1)
      {
        // Travel-or-act pattern used by later branches: when already on the required map it sets
        // the mode and moves. Otherwise it asks schedule to go there and returns without acting,
        // leaving the action for a later call.
        if (GameMap.mapId == 22)
        {
          setMode(-1);
          move(0, 1);
          return;
        }
        schedule(22, -1, -1, -1);
        return;
      }
      break;
    case 3: 
      if (task.quest.action == 0)
      {
        // Pauses before talking to NPC 4 and sending the menu request.
        start.pause(2000L);
        GameUtil.selectMenu(4, 0, 0);
        Service.getInstance().sendMenu(9, 0, 3);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 1)
      {
        for (int i = 0; i < task.rows.length; i++)
        {
          Item item = task.rows[i];
          if ((item != null) && (item.template.id == 23))
          {
            Service.getInstance().useItem(item.target);
            break;
          }
        }
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 2)
      {
        if (GameMap.mapId == 23)
        {
          setMode(-1);
          move(1, 1);
          return;
        }
        schedule(23, -1, -1, -1);
        return;
      }
      if (task.quest.action == 3)
      {
        if (GameMap.mapId == 23)
        {
          setMode(-1);
          move(2, 1);
          return;
        }
        schedule(23, -1, -1, -1);
        return;
      }
      break;
    case 4: 
      if (task.quest.action == 0)
      {
        if (GameMap.mapId == 21)
        {
          setMode(-1);
          move(-1, 1);
          return;
        }
        schedule(21, -1, -1, -1);
        return;
      }
      if (task.quest.action == 1)
      {
        if (GameMap.mapId == 21)
        {
          // Unlike the plain visits, which pass -1, this step sets a specific mode value before
          // moving.
          setMode(209);
          move(3, 1);
          return;
        }
        schedule(21, -1, -1, -1);
        return;
      }
      if (task.quest.action == 2)
      {
        if (GameMap.mapId == 23)
        {
          setMode(210);
          move(4, 1);
          return;
        }
        schedule(23, -1, -1, -1);
        return;
      }
      break;
    case 5: 
      if (task.quest.action == 0)
      {
        if (GameMap.mapId == 20)
        {
          setMode(-1);
          move(3, 1);
          return;
        }
        schedule(20, -1, -1, -1);
        return;
      }
      if (task.quest.action == 1)
      {
        if (GameMap.mapId == 20)
        {
          setMode(211);
          move(54, 1);
          return;
        }
        schedule(20, -1, -1, -1);
        return;
      }
      break;
    case 6: 
      if (task.quest.action == 0)
      {
        if (GameMap.mapId == 26)
        {
          setMode(-1);
          move(-1, 1);
          return;
        }
        schedule(26, -1, -1, -1);
        return;
      }
      if (task.quest.action == 1)
      {
        // Actions 1 to 3 each only request travel with -2 as the second argument and then pause,
        // with no check of the current map.
        super.schedule(2, -2, -1, -1);
        start.pause(500L);
        return;
      }
      if (task.quest.action == 2)
      {
        super.schedule(71, -2, -1, -1);
        start.pause(500L);
        return;
      }
      if (task.quest.action == 3)
      {
        super.schedule(26, -2, -1, -1);
        start.pause(500L);
        return;
      }
      break;
    case 7: 
      if (task.quest.action == 0)
      {
        if (GameMap.mapId == 71)
        {
          setMode(-1);
          move(-1, 1);
          return;
        }
        schedule(71, -1, -1, -1);
        return;
      }
      if (task.quest.action == 1)
      {
        // Requests travel to the NPC's map and answers its menu in the same call, selecting row 0
        // and confirming option 1.
        super.schedule(mapId, -2, -1, -1);
        GameUtil.selectMenu(npcId, 0, 0);
        Service.getInstance().confirmMenu(npcId, 1);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 2)
      {
        Service.getInstance().confirmMenu(npcId, 0);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 3)
      {
        Service.getInstance().confirmMenu(npcId, 1);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 4)
      {
        Service.getInstance().confirmMenu(npcId, 1);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 5)
      {
        Service.getInstance().confirmMenu(npcId, 2);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 6)
      {
        // Actions 6 and 11 select row 0 before confirming, while the other actions confirm
        // directly on the menu already open.
        GameUtil.selectMenu(npcId, 0, 0);
        Service.getInstance().confirmMenu(npcId, 2);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 7)
      {
        Service.getInstance().confirmMenu(npcId, 0);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 8)
      {
        Service.getInstance().confirmMenu(npcId, 2);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 9)
      {
        Service.getInstance().confirmMenu(npcId, 2);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 10)
      {
        Service.getInstance().confirmMenu(npcId, 1);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 11)
      {
        GameUtil.selectMenu(npcId, 0, 0);
        Service.getInstance().confirmMenu(npcId, 0);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 12)
      {
        Service.getInstance().confirmMenu(npcId, 1);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 13)
      {
        Service.getInstance().confirmMenu(npcId, 2);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 14)
      {
        Service.getInstance().confirmMenu(npcId, 2);
        MenuPanel.close();
        return;
      }
      if (task.quest.action == 15)
      {
        Service.getInstance().confirmMenu(npcId, 1);
        MenuPanel.close();
        return;
      }
      break;
    case 8: 
    {
      if (task.quest.action == 0)
      {
        if (GameMap.mapId == 26)
        {
          setMode(-1);
          move(-1, 1);
          return;
        }
        schedule(26, -1, -1, -1);
        return;
      }
      // Any action other than 0 requests travel to the NPC's map, opens the NPC and then looks for
      // the same label as state 0. If the label is missing, break leaves the switch with nothing
      // else done.
      super.schedule(mapId, -2, -1, -1);
      GameUtil.openNpc(npcId);
      DialogTable table = Dialogs.tables[npcId];
      for (int i = 0; i < table.cells.length; i++) {
        if (table.cells[i][0].equals("N\u00f3i chuy\u1ec7n"))
        {
          GameUtil.selectMenu(npcId, i, 0);
          MenuPanel.close();
          start.pause(1000L);
          return;
        }
      }
      break;
    }
    default: 
      break;
    }
  }
  
  public final void run()
  {
    // The order of checks matters: readiness first, then hit points, then a missing quest, then
    // the last action. As a result, execute only runs for a living character with a quest still in
    // progress.
    TaskContext task = TaskContext.current();
    if (isReady(task))
    {
      GameUtil.say("Xong!");
      AutoControl.stop();
    }
    else
    {
      byte mapId = GameUtil.npcMapId();
      byte npcId = GameUtil.npcId();
      // Reads the context again rather than using task. At zero or below it calls setActive(false)
      // and does nothing else.
      if (TaskContext.current().hp <= 0)
      {
        start.setActive(false);
      }
      else if (task.quest == null)
      {
        // With no quest yet, it travels to the NPC's map if elsewhere; otherwise it picks row 0,
        // confirms option 0, closes the menu and resets mode to -1.
        if (GameMap.mapId != mapId)
        {
          super.schedule(mapId, -2, -1, -1);
        }
        else
        {
          GameUtil.selectMenu(npcId, 0, 0);
          Service.getInstance().confirmMenu(npcId, 0);
          MenuPanel.close();
          mode = -1;
        }
      }
      else if (task.quest.action >= task.quest.actions.length - 1)
      {
        if (GameMap.mapId != mapId)
        {
          super.schedule(mapId, -2, -1, -1);
        }
        else
        {
          GameUtil.selectMenu(npcId, 0, 0);
          Service.getInstance().confirmMenu(npcId, 0);
          MenuPanel.close();
          mode = -1;
        }
      }
      else
      {
        execute(task, mapId, npcId);
      }
    }
  }
  
  public String toString()
  {
    // Fixed display label for this task.
    return "Auto Nhi\u1ec7m V\u1ee5 10";
  }
  
  // No static tables to prepare.
  public static void cinitclone() {}
  
  // No static tables to release.
  public static void clears() {}
}
