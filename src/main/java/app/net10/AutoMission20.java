/*
 * Drives a character through a chain of quest stages, one decision per call to accepts. States
 * below consts[9] go to the AutoTask base run, and states 9 through 16 each pick a step from
 * ctx.quest.step and the current MapState. Most steps either act on the current map or hand a
 * target map id to finish and return, so progress comes from being called again after the game
 * state changes. The instance field code selects a row from the static per-code tables, and the
 * inherited zone field carries a chosen zone between calls. Statics in World, Combat, Sync and
 * Service carry bag, upgrade, zone and combat data between these steps.
 */
package app.net10;

public class AutoMission20 extends AutoTask {

  /**
   * Row index into the static per-code tables used in state 9; that state stops the automation
   * when it is zero, so row 0 of those tables is never read there.
   */
  private int code;

  /**
   * Indexed by code in state 9: the setup map, the menu type and argument, then the two item ids
   * looked up in the bag. Each array needs an entry at every code value that can reach that state.
   */
  private static int[] mapIds;
  private static int[] menuTypes;
  private static int[] menuArgs;
  private static int[] primaryItemIds;
  private static int[] secondaryItemIds;
  /**
   * Indexed by ctx.profile.kind in states 14 and 16 respectively; when the bag has no such book,
   * the learning step is simply skipped.
   */
  private static int[] firstSkillBooks;
  private static int[] secondSkillBooks;
  /**
   * Shared numeric constants read by index throughout; no values are written in this class, so
   * each comparison below is described by its index.
   */
  private static int[] consts;

  /**
   * Runs one decision for the current ctx.state. priority is used as a map id for travel in states
   * 13 and 15, and duration as a menu id passed to World.add and, in state 13, to selectOption.
   * Each branch requests at most one trip through finish and then returns, so the caller has to
   * invoke this repeatedly for a state to advance.
   */
  public void accepts(TaskContext ctx, int priority, byte duration) {
    // States below consts[9] are handled entirely by the base class run, with priority narrowed to
    // a byte.
    if (lessThan(ctx.state, consts[9])) {
      super.run(ctx, (byte) priority, duration);
      "".length();
      if (((0x92 ^ 0x9b) << "   ".length() & ~((0x9c ^ 0x95) << "   ".length()))
          > ((0xe ^ 0x1d) << " ".length() & ~((0x87 ^ 0x94) << " ".length()))) {
        return;
      }
    } else {
      switch (ctx.state) {
        case 9: {
          // A nonzero profile kind skips the per-code setup below and only reports at map
          // consts[39].
          if (nonZero(ctx.profile.kind)) {
            if (equal(MapState.mapId, consts[39])) {
              notify(consts[19]);
              setStatus(consts[19], consts[1]);
              return;
            }
            finish(consts[39], consts[19], consts[19], consts[19]);
            return;
          }
          // A zero code stops the automation with a message, because code indexes the per-class
          // tables below.
          if (isZero(code)) {
            World.show("H\u00e3y v\u00e0o l\u1edbp!");
            AutoManager.stop();
            return;
          }
          // code also picks the map where the setup must happen; away from it, the call only
          // requests travel, with consts[40] as the second argument.
          int mapId = mapIds[code];
          if (notEqual(MapState.mapId, mapId)) {
            finish(mapId, consts[40], consts[19], consts[19]);
            return;
          }
          // Opens a menu, then uses every bag item whose template type equals consts[41] or
          // consts[7].
          World.add(consts[6], consts[1], consts[18]);
          int i = consts[18];
          "".length();
          if (" ".length() < " ".length()) {
            return;
          }
          for (; !atLeast(i, ctx.cells.length); i++) {
            Cell cell;
            if (notNull(cell = ctx.cells[i])
                && (!notEqual(cell.template.type, consts[41])
                    || equal(cell.template.type, consts[7]))) {
              Service.getInstance().useItem(cell.index);
            }
          }
          // Equipment slot consts[1] is read only after this pause; if it holds an item, its type
          // is sent to removeEquip and the call blocks on Sync.awaitReply.
          Delay.pause(1000L);
          Cell weapon;
          if (notNull(weapon = ctx.equipped[consts[1]])) {
            Service.getInstance().removeEquip((short) weapon.template.type);
            Sync.awaitReply();
            "".length();
          }
          World.add(menuTypes[code], consts[1], menuArgs[code]);
          // wait for the primary item to show up in the bag, and end this call if it has not
          Delay.pause(1000L);
          if (!notNull(TaskContext.findItem(primaryItemIds[code]))) {
            return;
          }
          // The secondary item is used before the primary, and both are looked up again by id, so
          // the slot index passed to useItem is read just before each use.
          Cell secondary;
          if (notNull(secondary = TaskContext.findItem(secondaryItemIds[code]))) {
            Service.getInstance().useItem(secondary.index);
          }
          Cell primary;
          if (notNull(primary = TaskContext.findItem(primaryItemIds[code]))) {
            Service.getInstance().useItem(primary.index);
          }
          Delay.pause(1000L);
          // Opens another menu and stores each bag item matched by the test below; storeItem
          // receives the slot index as both arguments.
          World.add(consts[5], consts[18], consts[18]);
          int j = consts[18];
          "".length();
          if (-" ".length() > 0) {
            return;
          }
          for (; !atLeast(j, ctx.cells.length); j++) {
            Cell cell;
            // Matches items whose type is below consts[10] or equals consts[42] or consts[43], or
            // whose template id is consts[44].
            if (notNull(cell = ctx.cells[j])
                && (!atLeast(cell.template.type, consts[10])
                    || !notEqual(cell.template.type, consts[42])
                    || !notEqual(cell.template.type, consts[43])
                    || equal(cell.template.id, consts[44]))) {
              Service.getInstance().storeItem(cell.index, cell.index);
            }
          }
          // confirm is sent once after all storeItem calls, and the call waits for its reply
          // before state 9 ends.
          Service.getInstance().confirm();
          Sync.awaitReply();
          "".length();
          return;
        }

        // Each quest step maps to one fixed map; at that map the step reports through notify and
        // setStatus, otherwise it travels there. Steps other than 0, consts[1] and consts[2] reach
        // break and do nothing.
        case 10:
          if (isZero(ctx.quest.step)) {
            if (equal(MapState.mapId, consts[39])) {
              notify(consts[19]);
              setStatus(consts[6], consts[1]);
              return;
            }
            finish(consts[39], consts[19], consts[19], consts[19]);
            return;
          }
          if (equal(ctx.quest.step, consts[1])) {
            if (equal(MapState.mapId, consts[5])) {
              notify(consts[19]);
              setStatus(consts[8], consts[1]);
              return;
            }
            finish(consts[5], consts[19], consts[19], consts[19]);
            return;
          }
          if (equal(ctx.quest.step, consts[2])) {
            if (equal(MapState.mapId, consts[45])) {
              notify(consts[19]);
              setStatus(consts[0], consts[1]);
              return;
            }
            finish(consts[45], consts[19], consts[19], consts[19]);
            return;
          }
          break;

        case 11:
          if (isZero(ctx.quest.step)) {
            if (equal(MapState.mapId, consts[39])) {
              notify(consts[19]);
              setStatus(consts[19], consts[1]);
              return;
            }
            finish(consts[39], consts[19], consts[19], consts[19]);
            return;
          }
          if (equal(ctx.quest.step, consts[1])) {
            int i = consts[18];
            "".length();
            if (" ".length() <= 0) {
              return;
            }
            // Requests info for every character in World.characters before the zone search; null
            // entries are skipped.
            for (; !atLeast(i, World.characters.size()); i++) {
              TaskContext other;
              if (notNull(other = (TaskContext) World.characters.elementAt(i))) {
                Service.getInstance().requestInfo(other.charId);
              }
            }
            // The zone field is narrowed to a byte before the range checks below, so it is read
            // here as a signed byte.
            int current = (byte) zone;
            World world = World.getInstance();
            TaskContext npc;
            // The zone search runs only when character consts[46] is present and its typeId
            // differs from consts[47]; otherwise zone simply takes the current MapState.zoneId.
            if (notNull(npc = World.findCharacter(consts[46]))
                && notEqual(npc.typeId, consts[47])) {
              // Walks to that character when it is more than consts[41] away on either axis.
              if (!atMost(Math.abs(npc.x - TaskContext.self().x), consts[41])
                  || greaterThan(Math.abs(npc.y - TaskContext.self().y), consts[41])) {
                TaskContext.moveTo(npc.x, npc.y);
                "".length();
              }
              Service.getInstance().requestZones();
              Sync.awaitZoneList();
              // If no zone qualifies, best keeps consts[19] and the call ends without a zone
              // change.
              int best = consts[19];
              // An out-of-range start is normalized: a negative value becomes the last index, and
              // a value at or past the length becomes 0; the search below never includes the start
              // zone itself. Example with 5 zones and current -1: current becomes 4 and zones 0,
              // 1, 2, 3 are scanned.
              if (negative(current)) {
                current = (byte) (world.zoneLoads.length - consts[1]);
                "".length();
                if (" ".length() << (" ".length() << " ".length()) == ((0xa7 ^ 0xbc) & ~(2 ^ 0x19))) {
                  return;
                }
              } else if (atLeast(current, world.zoneLoads.length)) {
                current = consts[18];
              }
              int highest = consts[18];
              // Example with 5 loads and current 2: z runs 3, 4, 0, 1 and stops on reaching 2. A
              // load is taken only if below consts[38] and strictly above the best so far, so on a
              // tie the zone met first wins, and no load at or under consts[18] is ever chosen.
              int z = (current + consts[1]) % world.zoneLoads.length;
              "".length();
              if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
                return;
              }
              // walk all other zones and keep the fullest one still under the limit
              for (; !equal(z, current); z = (z + consts[1]) % world.zoneLoads.length) {
                if (lessThan(world.zoneLoads[z], consts[38])
                    && greaterThan(world.zoneLoads[z], highest)) {
                  best = z;
                  highest = world.zoneLoads[z];
                }
              }
              if (negative(best)) {
                return;
              }
              // The choice is stored in zone before changeZone is sent, then MapState is refreshed
              // and a short pause follows.
              zone = best;
              Service.getInstance().changeZone(best, consts[19]);
              MapState.update();
              Delay.pause(100L);
              return;
            }
            // Without that character, zone follows the current zone, so a later search starts from
            // it.
            zone = MapState.zoneId;
            return;
          }
          break;

        case 12: {
          if (isZero(ctx.quest.step)) {
            if (equal(MapState.mapId, consts[3])) {
              notify(consts[19]);
              setStatus(consts[19], consts[1]);
              return;
            }
            finish(consts[3], consts[19], consts[19], consts[19]);
            return;
          }
          // wasEquipped records whether target came from an equipment slot (consts[1]) or from the
          // bag (consts[18]); itemId is the id reported by notify when no item is found.
          int wasEquipped = consts[18];
          int itemId = consts[19];
          Cell target = null;
          if (equal(ctx.quest.step, consts[1])) {
            wasEquipped = consts[1];
            // ids is indexed by ctx.profile.kind, so kind must be below consts[0]; indices that
            // are not filled here yield 0.
            int[] ids = new int[consts[0]];
            ids[consts[18]] = consts[48];
            ids[consts[1]] = consts[12];
            ids[consts[2]] = consts[13];
            ids[consts[3]] = consts[14];
            ids[consts[5]] = consts[15];
            ids[consts[6]] = consts[16];
            ids[consts[8]] = consts[17];
            itemId = ids[ctx.profile.kind];
            // Whatever sits in equipment slot consts[1] is taken without checking its id; only
            // when that slot is empty is the bag searched by itemId.
            if (isNull(target = ctx.equipped[consts[1]])) {
              wasEquipped = consts[18];
              target = TaskContext.findItem(itemId);
              "".length();
              if ("   ".length() <= " ".length() << " ".length()) {
                return;
              }
            }
          } else if (equal(ctx.quest.step, consts[2])) {
            wasEquipped = consts[1];
            itemId = consts[49];
            if (isNull(target = ctx.equipped[consts[9]])) {
              wasEquipped = consts[18];
              target = TaskContext.findItem(consts[49]);
              "".length();
              if (-((0x65 ^ 0x48) << " ".length() ^ (0x24 ^ 0xb) << " ".length()) >= 0) {
                return;
              }
            }
          } else if (equal(ctx.quest.step, consts[3])) {
            wasEquipped = consts[1];
            int chosen;
            // Step consts[3] picks the item id from ctx.level, then checks equipment slot
            // consts[52] before the bag.
            if (equal(ctx.level, consts[1])) {
              chosen = consts[50];
              "".length();
              if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                return;
              }
            } else {
              chosen = consts[51];
            }
            itemId = chosen;
            if (isNull(target = ctx.equipped[consts[52]])) {
              wasEquipped = consts[18];
              target = TaskContext.findItem(itemId);
            }
          }
          // With no item at all, itemId is reported from map consts[5], after travelling there if
          // needed.
          if (isNull(target)) {
            if (equal(MapState.mapId, consts[5])) {
              notify(itemId);
              setStatus(consts[19], consts[1]);
              return;
            }
            finish(consts[5], consts[19], consts[19], consts[19]);
            return;
          }
          int required = consts[18];
          int fee = consts[18];
          // required is the table value for the item's current upgrade level divided by consts[2]
          // and cut to a byte, so values past the byte range wrap; fee is read from the matching
          // fee table. An item of none of the three kinds keeps both at consts[18].
          if (nonZero(target.isWeapon() ? 1 : 0)) {
            required = (byte) (World.upgradeValues[target.upgrade] / consts[2]);
            fee = World.upgradeFees[target.upgrade];
            "".length();
            if ("   ".length() == 0) {
              return;
            }
          } else if (nonZero(target.isArmor() ? 1 : 0)) {
            required = (byte) (World.armorValues[target.upgrade] / consts[2]);
            fee = World.armorFees[target.upgrade];
            "".length();
            if ("   ".length() == 0) {
              return;
            }
          } else if (nonZero(target.isJewelry() ? 1 : 0)) {
            required = (byte) (World.jewelryValues[target.upgrade] / consts[2]);
            fee = World.jewelryFees[target.upgrade];
          }
          // The upgrade is attempted only when both material value and coins are at least the cost
          // shifted left by consts[1]; otherwise control reaches the report at map consts[45].
          if (atMost(required << consts[1], TaskContext.materialValue())
              && !greaterThan(fee << consts[1], ctx.coins)) {
            if (notEqual(MapState.mapId, consts[41])) {
              finish(consts[41], consts[40], consts[19], consts[19]);
              return;
            }
            // An equipped target is first sent to prepareUpgrade by template type; a bag target
            // skips this step.
            if (nonZero(wasEquipped)) {
              Service.getInstance().prepareUpgrade((int) target.template.type);
              Sync.awaitReply();
              "".length();
            }
            // startLevel makes the loop stop as soon as the level changes, whether it went up or
            // down.
            int startLevel = target.upgrade;
            World.add(consts[8], consts[18], consts[18]);
            Sync.awaitReply();
            "".length();
            World.upgradeTarget = target;
            int round = consts[18];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
              return;
            }
            // At most consts[2] rounds run, each with a fresh materials array of consts[53] slots.
            for (; lessThan(round, consts[2]) && !notEqual(target.upgrade, startLevel); round++) {
              World.upgradeMaterials = new Cell[consts[53]];
              int count = consts[18];
              int total = consts[18];
              int k = consts[18];
              "".length();
              if (" ".length() << " ".length() <= ("   ".length() << (" ".length() << " ".length())
                  & ("   ".length() << (" ".length() << " ".length()) ^ -" ".length()))) {
                return;
              }
              // gather materials from the bag until their value covers the requirement
              for (; lessThan(k, ctx.cells.length) && !atLeast(total, required); k++) {
                Cell material;
                // Each material taken is cleared from ctx.cells, so later rounds cannot pick the
                // same cell; its value is read from upgradeValues by template id, and only ids at
                // most consts[3] qualify. Example: with required 10 and materials worth 4 each,
                // three are taken and the total of 12 ends the scan.
                if (notNull(material = ctx.cells[k])
                    && equal(material.template.type, consts[54])
                    && atMost(material.template.id, consts[3])) {
                  ctx.cells[k] = null;
                  World.upgradeMaterials[count++] = material;
                  total += World.upgradeValues[material.template.id];
                }
              }
              // The upgrade is resent every three seconds until the first materials slot is null.
              // If no material qualified, that slot is already null and the request is sent once.
              // Nothing in this method clears the slot between sends.
              do {
                Delay.pause(3000L);
                Service.getInstance().upgrade(target, World.upgradeMaterials);
                Sync.awaitReply();
                "".length();
              } while (!isNull(World.upgradeMaterials[consts[18]]));
            }
            // upgradeTarget is cleared and the item is used again by its index; a raised level
            // waits for an update and returns, while an unchanged or lower level breaks out of the
            // switch.
            World.upgradeTarget = null;
            Service.getInstance().useItem(target.index);
            if (greaterThan(target.upgrade, startLevel)) {
              Sync.awaitUpdate();
              return;
            }
            break;
          }
          // Reached when the cost is not covered: report from map consts[45].
          if (equal(MapState.mapId, consts[45])) {
            notify(consts[1]);
            setStatus(consts[19], consts[1]);
            return;
          }
          finish(consts[45], consts[19], consts[19], consts[19]);
          return;
        }

        // First tries to upgrade the item in equipment slot consts[1] while its level is below
        // consts[2], always costing it with the jewelry tables; when there is no such item, the
        // call moves on to hunting on a map chosen by quest step.
        case 13: {
          Cell target;
          if (notNull(target = ctx.equipped[consts[1]])
              && lessThan(target.upgrade, consts[2])) {
            // Unlike state 12, required is not cut to a byte here.
            int required = World.jewelryValues[target.upgrade] / consts[2];
            int fee = World.jewelryFees[target.upgrade];
            if (atMost(required << consts[1], TaskContext.materialValue())
                && atMost(fee << consts[1], ctx.coins)) {
              if (notEqual(MapState.mapId, consts[41])) {
                finish(consts[41], consts[40], consts[19], consts[19]);
                return;
              }
              // prepareUpgrade is always sent here, since this target always comes from an
              // equipment slot.
              Service.getInstance().prepareUpgrade((int) target.template.type);
              Sync.awaitReply();
              "".length();
              byte startLevel = (byte) target.upgrade;
              World.add(consts[8], consts[18], consts[18]);
              Sync.awaitReply();
              "".length();
              World.upgradeTarget = target;
              int round = consts[18];
              "".length();
              if ((0xc1 ^ 0xc4) == 0) {
                return;
              }
              for (; lessThan(round, consts[2]) && !notEqual(target.upgrade, startLevel); round++) {
                World.upgradeMaterials = new Cell[consts[53]];
                int count = consts[18];
                int total = consts[18];
                int k = consts[18];
                "".length();
                if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                  return;
                }
                for (; lessThan(k, ctx.cells.length) && !atLeast(total, required); k++) {
                  Cell material;
                  if (notNull(material = ctx.cells[k])
                      && equal(material.template.type, consts[54])
                      && atMost(material.template.id, consts[3])) {
                    ctx.cells[k] = null;
                    World.upgradeMaterials[count++] = material;
                    total += World.upgradeValues[material.template.id];
                  }
                }
                do {
                  Delay.pause(3000L);
                  // Same retry rule as in state 12, but through upgradeWithOption with consts[18]
                  // != 0 as the flag.
                  Service.getInstance().upgradeWithOption(target, World.upgradeMaterials,
                      consts[18] != 0);
                  Sync.awaitReply();
                  "".length();
                } while (!isNull(World.upgradeMaterials[consts[18]]));
              }
              World.upgradeTarget = null;
              Service.getInstance().useItem(target.index);
              return;
            }
            // When the cost is not covered, the call reports from map consts[5] instead of
            // hunting.
            if (equal(MapState.mapId, consts[5])) {
              notify(consts[1]);
              setStatus(consts[19], consts[1]);
              return;
            }
            finish(consts[5], consts[19], consts[19], consts[19]);
            return;
          }
          if (isZero(ctx.quest.step)) {
            if (equal(MapState.mapId, consts[5])) {
              notify(consts[19]);
              setStatus(consts[19], consts[1]);
              return;
            }
            finish(consts[5], consts[19], consts[19], consts[19]);
            return;
          }
          int mapChoice;
          // Quest step selects the hunt map: consts[55] for step consts[1], consts[18] for step
          // consts[2], and consts[56] for any other nonzero step.
          if (equal(ctx.quest.step, consts[1])) {
            mapChoice = consts[55];
            "".length();
            if (" ".length() << " ".length() == 0) {
              return;
            }
          } else if (equal(ctx.quest.step, consts[2])) {
            mapChoice = consts[18];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
              return;
            }
          } else {
            mapChoice = consts[56];
          }
          int huntMap = mapChoice;
          // Off the hunt map, the character first goes to map priority; there it buys potions if
          // needed, otherwise it opens menu duration, sends selectOption with it and refreshes
          // MapState.
          if (notEqual(MapState.mapId, huntMap)) {
            if (notEqual(MapState.mapId, priority)) {
              super.finish(priority, consts[40], consts[19], consts[19]);
              return;
            }
            // top up potions before leaving
            if (lessThan(World.potionCount, consts[10])
                && atLeast(ctx.coins, consts[57] * (consts[10] - World.potionCount))) {
              World.add(consts[3], consts[18], consts[18]);
              Service.getInstance().buyItem(consts[0], consts[1], consts[10] - World.potionCount);
              Sync.awaitPurchase();
              return;
            }
            World.add(duration, consts[18], consts[18]);
            Service.getInstance().selectOption(duration, consts[18]);
            MapState.update();
            return;
          }
          // Potions consts[42] and consts[43] are used when hp or mp falls below its maximum
          // divided by consts[2]; both checks require positive hp.
          if (lessThan(ctx.hp, ctx.maxHp / consts[2]) && positive(ctx.hp)) {
            ctx.usePotion(consts[42]);
            "".length();
          }
          if (lessThan(ctx.mp, ctx.maxMp / consts[2]) && positive(ctx.hp)) {
            ctx.usePotion(consts[43]);
            "".length();
          }
          TaskContext enemy;
          // Only the first entry in World.characters is targeted.
          if (positive(World.characters.size())
              && notNull(enemy = (TaskContext) World.characters.elementAt(consts[18]))) {
            Skill skill = Combat.skill;
            // Moves only when the target is outside the current skill's rangeX or rangeY; when the
            // target stands at or past the map width, the x goal becomes mapWidth - consts[27].
            if (!atMost(MathUtil.abs(ctx.x - enemy.x), skill.rangeX)
                || greaterThan(MathUtil.abs(ctx.y - enemy.y), skill.rangeY)) {
              int moveX;
              if (lessThan(enemy.x, MapState.mapWidth)) {
                moveX = enemy.x;
                "".length();
                if (null != null) {
                  return;
                }
              } else {
                moveX = MapState.mapWidth - consts[27];
              }
              TaskContext.moveTo(moveX, enemy.y);
              "".length();
            }
            // Both target lists are cleared so the attack carries just this one character.
            Combat.mobTargets.removeAllElements();
            Combat.charTargets.removeAllElements();
            Combat.charTargets.addElement(enemy);
            Service.getInstance().sendAttack(Combat.mobTargets, Combat.charTargets, consts[1]);
            // The skill is cast only once its cooldown has passed since lastUse, compared with
            // compareLongs; lastUse is reset before the cast.
            if (notNegative(compareLongs(System.currentTimeMillis() - skill.lastUse,
                skill.cooldown))) {
              skill.lastUse = System.currentTimeMillis();
              skill.active = consts[1] != 0;
              ctx.useSkill(World.skillSlots[skill.template.id], consts[18]);
              return;
            }
          }
          break;
        }

        case 14: {
          Cell book;
          // A class skill book is used once the level reaches consts[47]; this runs before any
          // step check, on every call in state 14.
          if (atLeast(ctx.level, consts[47])
              && notNull(book = TaskContext.findItem(firstSkillBooks[ctx.profile.kind]))) {
            World.show("H\u1ecdc s\u00e1ch k\u0129 n\u0103ng");
            Service.getInstance().useItem(book.index);
            Delay.pause(1000L);
          }
          if (isZero(ctx.quest.step)) {
            if (equal(MapState.mapId, consts[58])) {
              notify(consts[19]);
              setStatus(consts[19], consts[1]);
              return;
            }
            finish(consts[58], consts[19], consts[19], consts[19]);
            return;
          }
          if (equal(ctx.quest.step, consts[1])) {
            // The search needs both map consts[58] and the zone stored in zone; otherwise the call
            // travels there, passing that zone.
            if (equal(MapState.mapId, consts[58]) && equal(zone, MapState.zoneId)) {
              int range;
              // range is the squared pick radius, so it can be compared with squared distances; a
              // negative pickRange leaves it at consts[19].
              if (negative(Screen.pickRange)) {
                range = consts[19];
                "".length();
                if (null != null) {
                  return;
                }
              } else {
                range = Screen.pickRange * Screen.pickRange;
              }
              int bestDist = range;
              GroundItem nearest = null;
              int i = consts[18];
              "".length();
              if (((6 ^ 0x2f ^ (0x54 ^ 0x6f) << " ".length())
                  & ("   ".length() << "   ".length() ^ (0x4b ^ 0xc) ^ -" ".length())) != 0) {
                return;
              }
              // Example: an item 3 across and 4 down gives dist 25, taken if below the best so
              // far. While bestDist is negative any qualifying item is accepted, so the first
              // match sets the bound. An item qualifies if not yet picked, has template id
              // consts[59], and either more than consts[2] slots are free or that id is already
              // held.
              for (; !atLeast(i, World.groundItems.size()); i = i + consts[1]) {
                GroundItem item;
                int dx = Math.abs((item = (GroundItem) World.groundItems.elementAt(i)).x - ctx.x);
                int dy = Math.abs(item.y - ctx.y);
                int dist = dx * dx + dy * dy;
                if (isZero(item.picked ? 1 : 0)
                    && equal(item.template.id, consts[59])
                    && (!atMost(TaskContext.freeSlots(), consts[2])
                        || nonZero(TaskContext.hasItem(consts[59]) ? 1 : 0))
                    && (!notNegative(bestDist) || lessThan(dist, bestDist))) {
                  bestDist = dist;
                  nearest = item;
                }
              }
              // With nothing to pick, zone moves to the next of consts[60] zones, and a later call
              // travels there through the finish below.
              if (isNull(nearest)) {
                zone = (zone + consts[1]) % consts[60];
                return;
              }
              // The character walks to the item's stand point before pickUp is sent.
              TaskContext.moveTo(nearest.standX, nearest.standY);
              "".length();
              Service.getInstance().pickUp(nearest.itemId);
              int tries = consts[18];
              "".length();
              if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
                return;
              }
              // This polls Sync.isDone up to consts[6] times, 100 ms apart. The item is marked
              // picked even if the poll never succeeds, so it is not chosen again.
              for (; lessThan(tries, consts[6]) && !nonZero(Sync.isDone() ? 1 : 0);
                  tries = (byte) (tries + consts[1])) {
                Delay.pause(100L);
              }
              nearest.picked = consts[1] != 0;
              return;
            }
            finish(consts[58], zone, consts[19], consts[19]);
            return;
          }
          if (equal(ctx.quest.step, consts[2])) {
            // This step calls setStatus before notify, the reverse of the other steps.
            if (equal(MapState.mapId, consts[20])) {
              setStatus(consts[47], consts[1]);
              notify(consts[61]);
              return;
            }
            finish(consts[20], consts[19], consts[19], consts[19]);
            return;
          }
          break;
        }

        // Step 0 reports at map consts[52]; any other step goes to map priority, opens menu
        // duration, waits for an update and resets Combat.
        case 15:
          if (isZero(ctx.quest.step)) {
            if (equal(MapState.mapId, consts[52])) {
              notify(consts[19]);
              setStatus(consts[19], consts[1]);
              return;
            }
            finish(consts[52], consts[19], consts[19], consts[19]);
            return;
          }
          if (notEqual(MapState.mapId, priority)) {
            super.finish(priority, consts[40], consts[19], consts[19]);
            return;
          }
          World.add(duration, consts[18], consts[18]);
          Sync.awaitUpdate();
          Combat.reset();
          return;

        case 16: {
          Cell book;
          // Same book step as in state 14, using secondSkillBooks and the level bound consts[38].
          if (atLeast(ctx.level, consts[38])
              && notNull(book = TaskContext.findItem(secondSkillBooks[ctx.profile.kind]))) {
            World.show("H\u1ecdc s\u00e1ch k\u0129 n\u0103ng");
            Service.getInstance().useItem(book.index);
            Delay.pause(1000L);
          }
          if (isZero(ctx.quest.step)) {
            if (equal(MapState.mapId, consts[52])) {
              notify(consts[19]);
              setStatus(consts[19], consts[1]);
              return;
            }
            finish(consts[52], consts[19], consts[19], consts[19]);
            return;
          }
          if (equal(ctx.quest.step, consts[1])) {
            if (equal(MapState.mapId, consts[62])) {
              notify(consts[19]);
              setStatus(consts[44], consts[1]);
              return;
            }
            finish(consts[62], consts[19], consts[19], consts[19]);
            return;
          }
          // This step has no return after finish, but the break that follows has the same effect.
          if (equal(ctx.quest.step, consts[2])) {
            if (equal(MapState.mapId, consts[63])) {
              notify(consts[19]);
              setStatus(consts[64], consts[1]);
              return;
            }
            finish(consts[63], consts[19], consts[19], consts[19]);
          }
          break;
        }

        default:
          break;
      }
    }
  }
}
