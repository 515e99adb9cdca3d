/*
 * Automates a run of quest steps, doing one action per call: handle reads the quest id and the
 * sub-step index from the TaskContext and then travels, talks to an npc, uses or sells items,
 * upgrades gear, switches zone or attacks, through Service, GameScreen and TileMap. Ids below
 * constantTable[9] go to the base task's handleBase, and higher ids are matched by the switch. The
 * static per-class arrays and constantTable are shared lookup tables, and the inherited zoneId
 * carries a chosen zone from one call to the next. Most branches either call moveToMap or, once on
 * the right map, call setTarget and openMenu and return, so the caller must keep calling handle
 * until taskMain.index moves on.
 */
package app.net6;

/**
 * Runs the later quest steps (task ids from constantTable[9] on); earlier steps go to the base task.
 */
public class AutoMissionTask2 extends AutoTask {
    /**
     * Index into the per-class school tables (slotIds, levelCodes, rewards, costs, bonuses), read
     * only by quest case 9. When it is zero, that case shows a message, stops the auto and never
     * touches the tables. A nonzero value must be a valid index into all five arrays, or the
     * lookups throw.
     */
    private int classIndex;
    // map of the school for each class index
    private static int[] slotIds;
    // npc spoken to at the school, per class index
    private static int[] levelCodes;
    // menu entry chosen at that npc, per class index
    private static int[] rewards;
    // item handed out by the school, waited for and then used
    private static int[] costs;
    // extra item used after joining, if present
    private static int[] bonuses;
    // skill book per class, used from a certain level
    private static int[] values;
    // second skill book per class, used from a higher level
    private static int[] sizes;
    /**
     * Every map id, npc id, menu argument, item id, threshold and start index in handle is read
     * from this table by position. One entry often plays several roles: constantTable[1] is the
     * loop step, the openMenu second argument and a body-slot index. Changing an entry therefore
     * changes every place that reads that position.
     */
    private static int[] constantTable;

    /**
     * Makes one move toward the current quest step and returns. Progress shows only in game state
     * such as map, bag and taskMain.index. Cases 13 and 15 use mapId as the map to reach first and
     * kind as the npc to talk to there. Any path that reaches a break, or an id with no case, does
     * nothing on that call.
     */
    public void handle(TaskContext ctx, int mapId, byte kind) {
        if (isLessThan(ctx.taskId, constantTable[9])) {
            // mapId is narrowed to a byte for the base handler, so values outside -128..127 wrap;
            // 200, for example, arrives as -56.
            super.handleBase(ctx, (byte) mapId, kind);
            "".length();
            if (((0x92 ^ 0x9b) << "   ".length() & ~((0x9c ^ 0x95) << "   ".length()))
                    > ((0xe ^ 0x1d) << " ".length() & ~((0x87 ^ 0x94) << " ".length()))) {
                return;
            }
        } else {
            // Each case picks its sub-step from ctx.taskMain.index and ends after one action. An
            // index that no branch matches falls to break and the call is a no-op.
            switch (ctx.taskId) {
                case 9: {
                    // A character that already has a class skips joining a school and only runs
                    // the map and menu step on map constantTable[39]. The joining sequence below
                    // runs only while classId is zero.
                    if (isNonZero(ctx.nClass.classId)) {
                        if (intEquals(TileMap.mapId, constantTable[39])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[19], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[39], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    // A character with no class and no chosen classIndex cannot pick a school, so
                    // the bot stops itself here instead of looping.
                    if (isZero(classIndex)) {
                        GameScreen.showInfo("Hãy vào lớp!");
                        AutoConfig.stopAuto();
                        return;
                    }
                    // Gets the school's map for the chosen class. Until the character is standing
                    // there, each call only travels.
                    int schoolMapId = slotIds[classIndex];
                    if (intNotEquals(TileMap.mapId, schoolMapId)) {
                        moveToMap(schoolMapId, constantTable[40], constantTable[19], constantTable[19]);
                        return;
                    }
                    // After talking to npc constantTable[6], every bag item whose type equals
                    // constantTable[41] or constantTable[7] is used; the negated not-equal test is
                    // an equality check.
                    GameScreen.talkToNpc(constantTable[6], constantTable[1], constantTable[18]);
                    int bagIndex = constantTable[18];
                    "".length();
                    if (" ".length() < " ".length()) {
                        return;
                    }
                    for (; !isAtLeast(bagIndex, ctx.bagItems.length); bagIndex++) {
                        Item bagItem;
                        if (isNotNull(bagItem = ctx.bagItems[bagIndex])
                                && (!intNotEquals(bagItem.template.type, constantTable[41])
                                || intEquals(bagItem.template.type, constantTable[7]))) {
                            Service.getInstance().useItem(bagItem.index);
                        }
                    }
                    // The pause lets the item uses settle before the body slot is read. The
                    // equipped item in slot constantTable[1] is then taken off, and the server
                    // reply is awaited before the school npc is spoken to.
                    ThreadUtil.sleep(1000L);
                    Item equipped;
                    if (isNotNull(equipped = ctx.bodyItems[constantTable[1]])) {
                        Service.getInstance().takeOffItem((short) equipped.template.type);
                        ResponseWaiter.waitForResponse();
                        "".length();
                    }
                    // The school npc (levelCodes) is spoken to with that class's menu entry
                    // (rewards). This happens on every call that reaches this point, including
                    // repeats after the early return below.
                    GameScreen.talkToNpc(levelCodes[classIndex], constantTable[1], rewards[classIndex]);
                    // Waits a second for the school's item to show up in the bag, and ends this
                    // call if it has not.
                    ThreadUtil.sleep(1000L);
                    if (!isNotNull(TaskContext.findItem(costs[classIndex]))) {
                        return;
                    }
                    Item bonusItem;
                    // The optional bonus item is used before the school's own item. The school's
                    // item is looked up again instead of reusing the earlier lookup result.
                    if (isNotNull(bonusItem = TaskContext.findItem(bonuses[classIndex]))) {
                        Service.getInstance().useItem(bonusItem.index);
                    }
                    Item awardItem;
                    if (isNotNull(awardItem = TaskContext.findItem(costs[classIndex]))) {
                        Service.getInstance().useItem(awardItem.index);
                    }
                    ThreadUtil.sleep(1000L);
                    // After joining, the bot talks to npc constantTable[5] and puts bag items up
                    // for sale. It picks items whose type is below constantTable[10], whose type
                    // equals constantTable[42] or constantTable[43], or whose template id equals
                    // constantTable[44].
                    GameScreen.talkToNpc(constantTable[5], constantTable[18], constantTable[18]);
                    int slot = constantTable[18];
                    "".length();
                    if (-" ".length() > 0) {
                        return;
                    }
                    for (; !isAtLeast(slot, ctx.bagItems.length); slot++) {
                        Item item;
                        if (isNotNull(item = ctx.bagItems[slot])
                                && (!isAtLeast(item.template.type, constantTable[10])
                                || !intNotEquals(item.template.type, constantTable[42])
                                || !intNotEquals(item.template.type, constantTable[43])
                                || intEquals(item.template.id, constantTable[44]))) {
                            // item.index is passed as both arguments. Items are only queued here;
                            // nothing is final until confirmSell below.
                            Service.getInstance().sellItem(item.index, item.index);
                        }
                    }
                    // One confirm covers every item queued by the loop, and the wait for the
                    // update keeps the next call from seeing a stale bag.
                    Service.getInstance().confirmSell();
                    ResponseWaiter.waitForUpdate();
                    "".length();
                    return;
                }
                // Three sub-steps with one pattern: on the step's map, set the target and open a
                // menu; otherwise travel there with default arguments. Index 0 uses map
                // constantTable[39], index constantTable[1] uses map constantTable[5] and index
                // constantTable[2] uses map constantTable[45]. Any other index breaks out and does
                // nothing.
                case 10:
                    if (isZero(ctx.taskMain.index)) {
                        if (intEquals(TileMap.mapId, constantTable[39])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[6], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[39], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(ctx.taskMain.index, constantTable[1])) {
                        if (intEquals(TileMap.mapId, constantTable[5])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[8], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[5], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(ctx.taskMain.index, constantTable[2])) {
                        if (intEquals(TileMap.mapId, constantTable[45])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[0], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[45], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    break;
                // Sub-step 0 is the usual travel-then-menu step on map constantTable[39]. Sub-step
                // constantTable[1] searches zones for npc constantTable[46].
                case 11:
                    if (isZero(ctx.taskMain.index)) {
                        if (intEquals(TileMap.mapId, constantTable[39])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[19], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[39], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(ctx.taskMain.index, constantTable[1])) {
                        int charIndex = constantTable[18];
                        "".length();
                        if (" ".length() <= 0) {
                            return;
                        }
                        // Requests info for every character in charsInMap, walking from
                        // constantTable[18] to the end of the vector and skipping null entries.
                        for (; !isAtLeast(charIndex, GameScreen.charsInMap.size()); charIndex++) {
                            TaskContext other;
                            if (isNotNull(other = (TaskContext) GameScreen.charsInMap.elementAt(charIndex))) {
                                Service.getInstance().requestCharInfo(other.charId);
                            }
                        }
                        // Starts from the zone saved in the inherited zoneId, narrowed to a byte,
                        // not from TileMap.zoneId.
                        int currentZone = (byte) zoneId;
                        GameScreen screen = GameScreen.getInstance();
                        TaskContext npc;
                        // The zone search runs only while npc constantTable[46] is visible and its
                        // status differs from constantTable[47]. The bot first walks to the npc if
                        // it is more than constantTable[41] away on either axis.
                        if (isNotNull(npc = GameScreen.findNpc(constantTable[46]))
                                && intNotEquals(npc.status, constantTable[47])) {
                            if (!isAtMost(Math.abs(npc.cx - TaskContext.getMyChar().cx), constantTable[41])
                                    || isGreaterThan(Math.abs(npc.cy - TaskContext.getMyChar().cy), constantTable[41])) {
                                TaskContext.moveTo(npc.cx, npc.cy);
                                "".length();
                            }
                            // The zone list is requested and awaited so that zonePlayerCounts is
                            // fresh before it is scanned.
                            Service.getInstance().requestZoneList();
                            ResponseWaiter.waitForZoneList();
                            int bestZone = constantTable[19];
                            // Brings currentZone back into range: a negative value becomes the
                            // last zone index (length minus constantTable[1]), and a value past
                            // the end becomes constantTable[18].
                            if (isNegative(currentZone)) {
                                currentZone = (byte) (screen.zonePlayerCounts.length - constantTable[1]);
                                "".length();
                                if (" ".length() << (" ".length() << " ".length()) == ((0xa7 ^ 0xbc) & ~(2 ^ 0x19))) {
                                    return;
                                }
                            } else if (isAtLeast(currentZone, screen.zonePlayerCounts.length)) {
                                currentZone = constantTable[18];
                            }
                            int maxPlayers = constantTable[18];
                            // The scan starts at the zone after currentZone and wraps with modulo
                            // until it comes back, so the current zone is never a candidate. Only
                            // counts below constantTable[38] and above the best so far qualify.
                            // For example, with a limit of 20 and visited counts 5, 19, 25 and 12,
                            // the zone with 25 is skipped by the limit and the zone with 19 wins.
                            int zone = (currentZone + constantTable[1]) % screen.zonePlayerCounts.length;
                            "".length();
                            if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                            // busiest zone that is still below the player limit
                            for (; !intEquals(zone, currentZone); zone = (zone + constantTable[1])
                                    % screen.zonePlayerCounts.length) {
                                if (isLessThan(screen.zonePlayerCounts[zone], constantTable[38])
                                        && isGreaterThan(screen.zonePlayerCounts[zone], maxPlayers)) {
                                    bestZone = zone;
                                    maxPlayers = screen.zonePlayerCounts[zone];
                                }
                            }
                            // If no zone qualified, bestZone keeps its start value
                            // constantTable[19], and the call ends here whenever that value is
                            // negative.
                            if (isNegative(bestZone)) {
                                return;
                            }
                            // The target zone is saved before the change request, so the next
                            // search starts from it. After the request the bot waits for the map
                            // to load plus 100 ms.
                            zoneId = bestZone;
                            Service.getInstance().requestChangeZone(bestZone, constantTable[19]);
                            TileMap.waitForLoad();
                            ThreadUtil.sleep(100L);
                            return;
                        }
                        // When the npc is missing or has status constantTable[47], zoneId is
                        // synced to the zone actually occupied, so the next search starts from
                        // there.
                        zoneId = TileMap.zoneId;
                        return;
                    }
                    break;
                // Sub-step 0 travels to map constantTable[3] and opens its menu. Sub-steps
                // constantTable[1], constantTable[2] and constantTable[3] each pick one item to
                // upgrade. wearing records whether the item came from a body slot, which decides
                // below whether it must be taken off first.
                case 12: {
                    if (isZero(ctx.taskMain.index)) {
                        if (intEquals(TileMap.mapId, constantTable[3])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[19], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[3], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    int wearing = constantTable[18];
                    int itemId = constantTable[19];
                    Item item = null;
                    if (intEquals(ctx.taskMain.index, constantTable[1])) {
                        wearing = constantTable[1];
                        // Builds a class-id-to-item table with constantTable[0] entries. A classId
                        // at or past that length throws on the lookup.
                        int[] itemIds = new int[constantTable[0]];
                        itemIds[constantTable[18]] = constantTable[48];
                        itemIds[constantTable[1]] = constantTable[12];
                        itemIds[constantTable[2]] = constantTable[13];
                        itemIds[constantTable[3]] = constantTable[14];
                        itemIds[constantTable[5]] = constantTable[15];
                        itemIds[constantTable[6]] = constantTable[16];
                        itemIds[constantTable[8]] = constantTable[17];
                        itemId = itemIds[ctx.nClass.classId];
                        // The worn item in body slot constantTable[1] is preferred. If that slot
                        // is empty, the bag is searched for the class item and wearing is cleared.
                        if (isNull(item = ctx.bodyItems[constantTable[1]])) {
                            wearing = constantTable[18];
                            item = TaskContext.findItem(itemId);
                            "".length();
                            if ("   ".length() <= " ".length() << " ".length()) {
                                return;
                            }
                        }
                    } else if (intEquals(ctx.taskMain.index, constantTable[2])) {
                        wearing = constantTable[1];
                        itemId = constantTable[49];
                        // The same worn-first, then-bag pattern, for item constantTable[49] in
                        // body slot constantTable[9].
                        if (isNull(item = ctx.bodyItems[constantTable[9]])) {
                            wearing = constantTable[18];
                            item = TaskContext.findItem(constantTable[49]);
                            "".length();
                            if (-((0x65 ^ 0x48) << " ".length() ^ (0x24 ^ 0xb) << " ".length()) >= 0) {
                                return;
                            }
                        }
                    } else if (intEquals(ctx.taskMain.index, constantTable[3])) {
                        wearing = constantTable[1];
                        int genderItemId;
                        // Gender picks the item id: constantTable[50] when gender equals
                        // constantTable[1], otherwise constantTable[51]. The worn copy is checked
                        // in body slot constantTable[52].
                        if (intEquals(ctx.gender, constantTable[1])) {
                            genderItemId = constantTable[50];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                                return;
                            }
                        } else {
                            genderItemId = constantTable[51];
                        }
                        itemId = genderItemId;
                        if (isNull(item = ctx.bodyItems[constantTable[52]])) {
                            wearing = constantTable[18];
                            item = TaskContext.findItem(itemId);
                        }
                    }
                    // With no item worn or in the bag, the bot goes to map constantTable[5], sets
                    // the target to the wanted item id and opens a menu there.
                    if (isNull(item)) {
                        if (intEquals(TileMap.mapId, constantTable[5])) {
                            setTarget(itemId);
                            openMenu(constantTable[19], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[5], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    // The cost comes from the table that matches the item kind (armor, jewelry or
                    // weapon), indexed by the current upgrade level. The crystal cost is divided
                    // by constantTable[2] and narrowed to a byte, so a quotient such as 150
                    // becomes -106. An item of none of these kinds keeps both costs at
                    // constantTable[18].
                    int crystalsNeeded = constantTable[18];
                    int coinsNeeded = constantTable[18];
                    if (isNonZero(item.isArmor() ? 1 : 0)) {
                        crystalsNeeded = (byte) (GameScreen.upgradeValues[item.upgrade] / constantTable[2]);
                        coinsNeeded = GameScreen.armorUpgradeCoins[item.upgrade];
                        "".length();
                        if ("   ".length() == 0) {
                            return;
                        }
                    } else if (isNonZero(item.isJewelry() ? 1 : 0)) {
                        crystalsNeeded = (byte) (GameScreen.jewelryUpgradeCrystals[item.upgrade] / constantTable[2]);
                        coinsNeeded = GameScreen.jewelryUpgradeCoins[item.upgrade];
                        "".length();
                        if ("   ".length() == 0) {
                            return;
                        }
                    } else if (isNonZero(item.isWeapon() ? 1 : 0)) {
                        crystalsNeeded = (byte) (GameScreen.weaponUpgradeCrystals[item.upgrade] / constantTable[2]);
                        coinsNeeded = GameScreen.weaponUpgradeCoins[item.upgrade];
                    }
                    // Both costs are shifted left by constantTable[1] before comparison (a shift
                    // of one asks for twice the cost), and must not exceed the crystals held and
                    // ctx.money.
                    if (isAtMost(crystalsNeeded << constantTable[1], TaskContext.getCrystalCount())
                            && !isGreaterThan(coinsNeeded << constantTable[1], ctx.money)) {
                        // Upgrading happens only on map constantTable[41], so the bot travels
                        // there first with constantTable[40] as the second argument.
                        if (intNotEquals(TileMap.mapId, constantTable[41])) {
                            moveToMap(constantTable[41], constantTable[40], constantTable[19], constantTable[19]);
                            return;
                        }
                        if (isNonZero(wearing)) {
                            Service.getInstance().takeOffSlot((int) item.template.type);
                            ResponseWaiter.waitForResponse();
                            "".length();
                        }
                        // At most constantTable[2] attempts are made, and they stop as soon as the
                        // upgrade level differs from startUpgrade. The level change is the only
                        // success signal.
                        int startUpgrade = item.upgrade;
                        GameScreen.talkToNpc(constantTable[8], constantTable[18], constantTable[18]);
                        ResponseWaiter.waitForResponse();
                        "".length();
                        // GameScreen.upgradingItem and upgradeMaterials are shared statics set for
                        // the duration of the upgrade. upgradingItem is cleared once the attempts
                        // end.
                        GameScreen.upgradingItem = item;
                        int attempt = constantTable[18];
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                            return;
                        }
                        for (; isLessThan(attempt, constantTable[2])
                                && !intNotEquals(item.upgrade, startUpgrade); attempt++) {
                            GameScreen.upgradeMaterials = new Item[constantTable[53]];
                            int materialCount = constantTable[18];
                            int collected = constantTable[18];
                            int bagIndex = constantTable[18];
                            "".length();
                            if (" ".length() << " ".length() <= ("   ".length() << (" ".length() << " ".length())
                                    & ("   ".length() << (" ".length() << " ".length()) ^ -" ".length()))) {
                                return;
                            }
                            // take crystals from the bag until their value covers the cost
                            for (; isLessThan(bagIndex, ctx.bagItems.length)
                                    && !isAtLeast(collected, crystalsNeeded); bagIndex++) {
                                Item crystal;
                                if (isNotNull(crystal = ctx.bagItems[bagIndex])
                                        && intEquals(crystal.template.type, constantTable[54])
                                        && isAtMost(crystal.template.id, constantTable[3])) {
                                    // Emptying the bag slot in the local copy stops the same
                                    // crystal from being picked twice. Only crystals of type
                                    // constantTable[54] with template id at most constantTable[3]
                                    // count, each worth upgradeValues[id].
                                    ctx.bagItems[bagIndex] = null;
                                    GameScreen.upgradeMaterials[materialCount++] = crystal;
                                    collected += GameScreen.upgradeValues[crystal.template.id];
                                }
                            }
                            // The request is re-sent every 3 s until the first material slot
                            // becomes null. The loop therefore only ends once something else
                            // clears upgradeMaterials[constantTable[18]]; if that never happens,
                            // it keeps resending.
                            do {
                                ThreadUtil.sleep(3000L);
                                Service.getInstance().upgradeItem(item, GameScreen.upgradeMaterials);
                                ResponseWaiter.waitForResponse();
                                "".length();
                            } while (!isNull(GameScreen.upgradeMaterials[constantTable[18]]));
                        }
                        GameScreen.upgradingItem = null;
                        // The item is used once the attempts end, whatever the outcome. Only a
                        // raised upgrade level finishes the step; otherwise the break leaves the
                        // step for the next call.
                        Service.getInstance().useItem(item.index);
                        if (isGreaterThan(item.upgrade, startUpgrade)) {
                            ResponseWaiter.finishStep();
                            return;
                        }
                        break;
                    }
                    // When crystals or coins fall short, the bot goes to map constantTable[45] and
                    // opens a menu with target constantTable[1].
                    if (intEquals(TileMap.mapId, constantTable[45])) {
                        setTarget(constantTable[1]);
                        openMenu(constantTable[19], constantTable[1]);
                        return;
                    }
                    moveToMap(constantTable[45], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                // A weapon in body slot constantTable[1] below upgrade constantTable[2] is
                // upgraded first, and every sub-step waits until that is done. Unlike case 12, the
                // crystal cost is not narrowed to a byte, and the weapon is always taken off
                // first.
                case 13: {
                    Item weapon;
                    if (isNotNull(weapon = ctx.bodyItems[constantTable[1]])
                            && isLessThan(weapon.upgrade, constantTable[2])) {
                        int crystalsNeeded = GameScreen.weaponUpgradeCrystals[weapon.upgrade] / constantTable[2];
                        int coinsNeeded = GameScreen.weaponUpgradeCoins[weapon.upgrade];
                        if (isAtMost(crystalsNeeded << constantTable[1], TaskContext.getCrystalCount())
                                && isAtMost(coinsNeeded << constantTable[1], ctx.money)) {
                            if (intNotEquals(TileMap.mapId, constantTable[41])) {
                                moveToMap(constantTable[41], constantTable[40], constantTable[19], constantTable[19]);
                                return;
                            }
                            Service.getInstance().takeOffSlot((int) weapon.template.type);
                            ResponseWaiter.waitForResponse();
                            "".length();
                            byte startUpgrade = (byte) weapon.upgrade;
                            GameScreen.talkToNpc(constantTable[8], constantTable[18], constantTable[18]);
                            ResponseWaiter.waitForResponse();
                            "".length();
                            GameScreen.upgradingItem = weapon;
                            int attempt = constantTable[18];
                            "".length();
                            if ((0xc1 ^ 0xc4) == 0) {
                                return;
                            }
                            for (; isLessThan(attempt, constantTable[2])
                                    && !intNotEquals(weapon.upgrade, startUpgrade); attempt++) {
                                GameScreen.upgradeMaterials = new Item[constantTable[53]];
                                int materialCount = constantTable[18];
                                int collected = constantTable[18];
                                int bagIndex = constantTable[18];
                                "".length();
                                if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                                    return;
                                }
                                for (; isLessThan(bagIndex, ctx.bagItems.length)
                                        && !isAtLeast(collected, crystalsNeeded); bagIndex++) {
                                    Item crystal;
                                    if (isNotNull(crystal = ctx.bagItems[bagIndex])
                                            && intEquals(crystal.template.type, constantTable[54])
                                            && isAtMost(crystal.template.id, constantTable[3])) {
                                        ctx.bagItems[bagIndex] = null;
                                        GameScreen.upgradeMaterials[materialCount++] = crystal;
                                        collected += GameScreen.upgradeValues[crystal.template.id];
                                    }
                                }
                                do {
                                    ThreadUtil.sleep(3000L);
                                    // Same retry rule as case 12, but through
                                    // upgradeItemWithOption with a flag that is true when
                                    // constantTable[18] is nonzero.
                                    Service.getInstance().upgradeItemWithOption(weapon, GameScreen.upgradeMaterials,
                                            constantTable[18] != 0);
                                    ResponseWaiter.waitForResponse();
                                    "".length();
                                } while (!isNull(GameScreen.upgradeMaterials[constantTable[18]]));
                            }
                            GameScreen.upgradingItem = null;
                            // After the attempts the weapon is used and the call ends, whether or
                            // not the level rose. The next call re-checks the level.
                            Service.getInstance().useItem(weapon.index);
                            return;
                        }
                        // When the upgrade is not affordable, the bot goes to map constantTable[5]
                        // and opens a menu with target constantTable[1].
                        if (intEquals(TileMap.mapId, constantTable[5])) {
                            setTarget(constantTable[1]);
                            openMenu(constantTable[19], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[5], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    if (isZero(ctx.taskMain.index)) {
                        if (intEquals(TileMap.mapId, constantTable[5])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[19], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[5], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    // Each sub-step maps to a hunting map: constantTable[55] for index
                    // constantTable[1], constantTable[18] for index constantTable[2], and
                    // constantTable[56] for any other index.
                    int stepMapId;
                    if (intEquals(ctx.taskMain.index, constantTable[1])) {
                        stepMapId = constantTable[55];
                        "".length();
                        if (" ".length() << " ".length() == 0) {
                            return;
                        }
                    } else if (intEquals(ctx.taskMain.index, constantTable[2])) {
                        stepMapId = constantTable[18];
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
                            return;
                        }
                    } else {
                        stepMapId = constantTable[56];
                    }
                    int targetMapId = stepMapId;
                    // To reach the hunting map, the bot first goes to mapId. It restocks potions
                    // there if needed, then talks to npc kind and opens its menu, waiting for the
                    // new map to load.
                    if (intNotEquals(TileMap.mapId, targetMapId)) {
                        if (intNotEquals(TileMap.mapId, mapId)) {
                            super.moveToMap(mapId, constantTable[40], constantTable[19], constantTable[19]);
                            return;
                        }
                        // restock potions before leaving when there is money for them
                        if (isLessThan(GameScreen.potionCount, constantTable[10])
                                && isAtLeast(ctx.money, constantTable[57] * (constantTable[10] - GameScreen.potionCount))) {
                            GameScreen.talkToNpc(constantTable[3], constantTable[18], constantTable[18]);
                            Service.getInstance().buyItem(constantTable[0], constantTable[1],
                                    constantTable[10] - GameScreen.potionCount);
                            ResponseWaiter.waitForShop();
                            return;
                        }
                        GameScreen.talkToNpc(kind, constantTable[18], constantTable[18]);
                        Service.getInstance().openNpcMenu(kind, constantTable[18]);
                        TileMap.waitForLoad();
                        return;
                    }
                    // Heals when HP is below maxHp divided by constantTable[2] and the character
                    // is alive. The MP check below uses the same hp-above-zero test, not mp, as
                    // its alive condition.
                    if (isLessThan(ctx.hp, ctx.maxHp / constantTable[2]) && isPositive(ctx.hp)) {
                        ctx.usePotion(constantTable[42]);
                        "".length();
                    }
                    if (isLessThan(ctx.mp, ctx.maxMp / constantTable[2]) && isPositive(ctx.hp)) {
                        ctx.usePotion(constantTable[43]);
                        "".length();
                    }
                    TaskContext target;
                    // Attacks the first character in charsInMap. If that character is outside the
                    // current skill's X or Y range, the bot first moves to its position, with X
                    // clamped to TileMap.width minus constantTable[27] when the target stands at
                    // or past the map width.
                    if (isPositive(GameScreen.charsInMap.size())
                            && isNotNull(target = (TaskContext) GameScreen.charsInMap.elementAt(constantTable[18]))) {
                        Skill skill = CombatState.currentSkill;
                        if (!isAtMost(MathUtil.abs(ctx.cx - target.cx), skill.rangeX)
                                || isGreaterThan(MathUtil.abs(ctx.cy - target.cy), skill.rangeY)) {
                            int moveX;
                            if (isLessThan(target.cx, TileMap.width)) {
                                moveX = target.cx;
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            } else {
                                moveX = TileMap.width - constantTable[27];
                            }
                            TaskContext.moveTo(moveX, target.cy);
                            "".length();
                        }
                        // The target lists are rebuilt on each call so that the attack carries
                        // only this one character.
                        CombatState.targetMobs.removeAllElements();
                        CombatState.targetChars.removeAllElements();
                        CombatState.targetChars.addElement(target);
                        Service.getInstance().attack(CombatState.targetMobs, CombatState.targetChars, constantTable[1]);
                        // The skill fires once the time since lastUseTime reaches cooldown. For
                        // example, with a last use at 10,000 ms, a cooldown of 1,500 and a current
                        // time of 11,600, the elapsed 1,600 is enough, so lastUseTime is reset and
                        // the skill is used.
                        if (isNonNegative(compareLongs(System.currentTimeMillis() - skill.lastUseTime, skill.cooldown))) {
                            skill.lastUseTime = System.currentTimeMillis();
                            skill.showCooldown = constantTable[1] != 0;
                            ctx.useSkill(GameScreen.skills[skill.template.id], constantTable[18]);
                            return;
                        }
                    }
                    break;
                }
                case 14: {
                    Item book;
                    // From level constantTable[47], the class's skill book from values is used
                    // whenever it is in the bag. This check runs before every sub-step of this
                    // quest.
                    if (isAtLeast(ctx.level, constantTable[47])
                            && isNotNull(book = TaskContext.findItem(values[ctx.nClass.classId]))) {
                        GameScreen.showInfo("Học sách kĩ năng");
                        Service.getInstance().useItem(book.index);
                        ThreadUtil.sleep(1000L);
                    }
                    if (isZero(ctx.taskMain.index)) {
                        if (intEquals(TileMap.mapId, constantTable[58])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[19], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[58], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(ctx.taskMain.index, constantTable[1])) {
                        // Hunting needs both the map constantTable[58] and the zone saved in
                        // zoneId. Otherwise the bot travels there with that zone.
                        if (intEquals(TileMap.mapId, constantTable[58]) && intEquals(zoneId, TileMap.zoneId)) {
                            int rangeLimit;
                            // Distances are compared as squares, which avoids a square root. A
                            // search range of 100 gives a limit of 10,000, so a mob at dx 60 and
                            // dy 80 (distance 10,000) is not strictly closer and is skipped. A
                            // negative range gives constantTable[19] instead.
                            if (isNegative(AutoConfig.searchRange)) {
                                rangeLimit = constantTable[19];
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            } else {
                                rangeLimit = AutoConfig.searchRange * AutoConfig.searchRange;
                            }
                            int bestDistance = rangeLimit;
                            Mob target = null;
                            int mobIndex = constantTable[18];
                            "".length();
                            if (((6 ^ 0x2f ^ (0x54 ^ 0x6f) << " ".length())
                                    & ("   ".length() << "   ".length() ^ (0x4b ^ 0xc) ^ -" ".length())) != 0) {
                                return;
                            }
                            // nearest free mob of the wanted kind, within the configured range if any
                            for (; !isAtLeast(mobIndex, GameScreen.mobsInMap.size()); mobIndex = (mobIndex
                                    + constantTable[1])) {
                                Mob mob;
                                int dx = Math.abs((mob = (Mob) GameScreen.mobsInMap.elementAt(mobIndex)).x - ctx.cx);
                                int dy = Math.abs(mob.y - ctx.cy);
                                int distance = dx * dx + dy * dy;
                                // A mob qualifies when it is not yet marked attacked and its
                                // template id is constantTable[59]. The bag must also have more
                                // than constantTable[2] free slots, or already hold item
                                // constantTable[59]. While bestDistance is negative, any distance
                                // is accepted.
                                if (isZero(mob.attacked ? 1 : 0)
                                        && intEquals(mob.template.id, constantTable[59])
                                        && (!isAtMost(TaskContext.getFreeBagSlots(), constantTable[2])
                                        || isNonZero(TaskContext.hasItem(constantTable[59]) ? 1 : 0))
                                        && (!isNonNegative(bestDistance) || isLessThan(distance, bestDistance))) {
                                    bestDistance = distance;
                                    target = mob;
                                }
                            }
                            if (isNull(target)) {
                                // With no candidate, zoneId moves to the next zone modulo
                                // constantTable[60], so the next call travels to that zone and
                                // searches again.
                                zoneId = (zoneId + constantTable[1]) % constantTable[60];
                                return;
                            }
                            // The bot moves to the mob's start point, not its current position,
                            // before selecting it.
                            TaskContext.moveTo(target.startX, target.startY);
                            "".length();
                            Service.getInstance().selectMob(target.mobId);
                            int tries = constantTable[18];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
                                return;
                            }
                            // Checks for a response at most constantTable[6] times, 100 ms apart.
                            for (; isLessThan(tries, constantTable[6])
                                    && !isNonZero(ResponseWaiter.isDone() ? 1 : 0); tries = (byte) (tries + constantTable[1])) {
                                ThreadUtil.sleep(100L);
                            }
                            // The mob is marked as attacked whether or not a response arrived, so
                            // later searches skip it.
                            target.attacked = constantTable[1] != 0;
                            return;
                        }
                        moveToMap(constantTable[58], zoneId, constantTable[19], constantTable[19]);
                        return;
                    }
                    // Sub-step constantTable[2] calls openMenu before setTarget on map
                    // constantTable[20], the reverse of the order used in the other steps.
                    if (intEquals(ctx.taskMain.index, constantTable[2])) {
                        if (intEquals(TileMap.mapId, constantTable[20])) {
                            openMenu(constantTable[47], constantTable[1]);
                            setTarget(constantTable[61]);
                            return;
                        }
                        moveToMap(constantTable[20], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    break;
                }
                // After the travel-and-menu step 0 on map constantTable[52], every later sub-step
                // goes to mapId, talks to npc kind, finishes the step and ends the combat state in
                // one call.
                case 15:
                    if (isZero(ctx.taskMain.index)) {
                        if (intEquals(TileMap.mapId, constantTable[52])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[19], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[52], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intNotEquals(TileMap.mapId, mapId)) {
                        super.moveToMap(mapId, constantTable[40], constantTable[19], constantTable[19]);
                        return;
                    }
                    GameScreen.talkToNpc(kind, constantTable[18], constantTable[18]);
                    ResponseWaiter.finishStep();
                    CombatState.finish();
                    return;
                case 16: {
                    Item book;
                    // Same as case 14, with the second skill book from sizes used from level
                    // constantTable[38].
                    if (isAtLeast(ctx.level, constantTable[38])
                            && isNotNull(book = TaskContext.findItem(sizes[ctx.nClass.classId]))) {
                        GameScreen.showInfo("Học sách kĩ năng");
                        Service.getInstance().useItem(book.index);
                        ThreadUtil.sleep(1000L);
                    }
                    if (isZero(ctx.taskMain.index)) {
                        if (intEquals(TileMap.mapId, constantTable[52])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[19], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[52], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    // Sub-steps constantTable[1] and constantTable[2] follow the travel-then-menu
                    // pattern on maps constantTable[62] and constantTable[63], with menu arguments
                    // constantTable[44] and constantTable[64].
                    if (intEquals(ctx.taskMain.index, constantTable[1])) {
                        if (intEquals(TileMap.mapId, constantTable[62])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[44], constantTable[1]);
                            return;
                        }
                        moveToMap(constantTable[62], constantTable[19], constantTable[19], constantTable[19]);
                        return;
                    }
                    if (intEquals(ctx.taskMain.index, constantTable[2])) {
                        if (intEquals(TileMap.mapId, constantTable[63])) {
                            setTarget(constantTable[19]);
                            openMenu(constantTable[64], constantTable[1]);
                            return;
                        }
                        // There is no return after the travel call, but the break that follows
                        // also ends handle.
                        moveToMap(constantTable[63], constantTable[19], constantTable[19], constantTable[19]);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
