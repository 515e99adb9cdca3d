/*
 * Automates the later quest tasks. Each call to handle reads the task id, the current step
 * (task.index), the current map and the character, then does one leg of work. A leg may be travel,
 * an NPC dialog with a chosen item, buying potions, upgrading equipment, attacking, picking up map
 * items or reading a skill book. Tasks below constantTable[9] go to the parent AutoTask. Most
 * branches return right after starting travel or a dialog, leaving the next leg for a later call
 * once the map or step has changed. Per-class values come from the lookup tables, every map, NPC,
 * slot and count comes from constantTable, and targetZone carries the chosen zone between calls in
 * tasks 11 and 14.
 */
package i;

/**
 * Runs the quest steps of tasks 9 to 16; earlier tasks are left to {@link AutoTask}.
 */
public class AutoMissionTask2 extends AutoTask {

    /** Class picked for the character; 0 while none is picked. */
    private int code;

    /** Map to go to for each class, by {@link #code}. */
    private static int[] xorKeyTable;

    /** NPC to open for each class, by {@link #code}. */
    private static int[] keyTable;

    /** Menu option chosen at that NPC, by {@link #code}. */
    private static int[] lookupA;

    /** Item awaited in the bag and then used, by {@link #code}. */
    private static int[] lookupB;

    /** Second item used once the awaited one has arrived, by {@link #code}. */
    private static int[] lookupC;

    /** Skill book learnt in task 14, by class id. */
    private static int[] lookupD;

    /** Skill book learnt in task 16, by class id. */
    private static int[] bookTable;

    /**
     * Shared table of numeric entries that every branch indexes for map ids, NPC ids, body slots,
     * counts and thresholds; handle only reads it and never writes it.
     */
    private static int[] constantTable;

    /**
     * mapId and npcId come from the caller. Tasks 13 and 15 use them to reach the quest map, and
     * task 13 also uses npcId to leave that map for the hunting map.
     */
    public void handle(TaskContext player, int mapId, byte npcId) {
        // Tasks below constantTable[9] belong to the parent's flow, and returning right after the
        // super call keeps the switch below from also running for them.
        if (isLess(player.taskId, constantTable[9])) {
            super.handle(player, (byte) mapId, npcId);
            return;
        }

        // Cases match the literal task id, while the hand-off to the parent uses constantTable[9],
        // so a task at or above that threshold with no case here does nothing.
        switch (player.taskId) {
            case 9: {
                // A character whose class id is already non-zero skips the class-joining work
                // below and only reports at the NPC on map constantTable[39].
                if (isNonZero(player.charClass.classId)) {
                    if (isEqual(TileMap.mapId, constantTable[39])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[19], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[39], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                // With no class picked there is no useful row in the per-class tables, so a
                // message is shown and the automation is stopped.
                if (isZero(code)) {
                    GameScreen.info("H\u00e3y v\u00e0o l\u1edbp!");
                    AutoControl.stop();
                    return;
                }
                int classMap = xorKeyTable[code];
                // Travel comes first; the class NPC work below only runs on a call that finds the
                // player already on the class map.
                if (isNotEqual(TileMap.mapId, classMap)) {
                    goToMap(classMap, constantTable[40], constantTable[19], constantTable[19]);
                    return;
                }
                // Opens the menu of NPC constantTable[6], then uses every bag item whose type
                // equals constantTable[41] or constantTable[7].
                GameScreen.selectNpcMenu(constantTable[6], constantTable[1], constantTable[18]);
                for (int i = constantTable[18]; !isAtLeast(i, player.bagItems.length); i++) {
                    ItemSlot item;
                    if (isNotNull(item = player.bagItems[i])
                            && (!isNotEqual(item.template.type, constantTable[41])
                            || isEqual(item.template.type, constantTable[7]))) {
                        Service.getInstance().useItem(item.index);
                    }
                }
                Delay.sleep(1000L);
                ItemSlot weapon;
                // Whatever sits in body slot constantTable[1] is taken off, and the reply is
                // awaited before the class NPC's menu option lookupA[code] is chosen.
                if (isNotNull(weapon = player.bodyItems[constantTable[1]])) {
                    Service.getInstance().removeBodyItem((short) weapon.template.type);
                    ScreenHelper.awaitResponse();
                }
                GameScreen.selectNpcMenu(keyTable[code], constantTable[1], lookupA[code]);
                // wait until the item handed out by the NPC is in the bag, or the tries run out
                int waits = constantTable[18];
                // The body always sleeps at least once. The loop ends as soon as lookupB[code] is
                // found, or once the pre-incremented counter reaches constantTable[6].
                do {
                    Delay.sleep(1000L);
                } while (!isNotNull(TaskContext.findItemInBag(lookupB[code])) && isLess(++waits, constantTable[6]));
                // The second item is used before the awaited one, and each is used only if found,
                // so a timed-out wait just skips that use.
                ItemSlot extraItem;
                if (isNotNull(extraItem = TaskContext.findItemInBag(lookupC[code]))) {
                    Service.getInstance().useItem(extraItem.index);
                }
                ItemSlot receivedItem;
                if (isNotNull(receivedItem = TaskContext.findItemInBag(lookupB[code]))) {
                    Service.getInstance().useItem(receivedItem.index);
                }
                Delay.sleep(1000L);
                // Opens NPC constantTable[5] and sells every bag item whose type is below
                // constantTable[10], equals constantTable[42] or constantTable[43], or whose id
                // equals constantTable[44].
                GameScreen.selectNpcMenu(constantTable[5], constantTable[18], constantTable[18]);
                for (int i = constantTable[18]; !isAtLeast(i, player.bagItems.length); i++) {
                    ItemSlot item;
                    if (isNotNull(item = player.bagItems[i])
                            && (!isAtLeast(item.template.type, constantTable[10])
                            || !isNotEqual(item.template.type, constantTable[42])
                            || !isNotEqual(item.template.type, constantTable[43])
                            || isEqual(item.template.id, constantTable[44]))) {
                        Service.getInstance().sellItem(item.index, item.index);
                    }
                }
                // Sorts the bag after the sales and waits on ScreenHelper.awaitItems before
                // returning.
                Service.getInstance().sortBag();
                ScreenHelper.awaitItems();
                return;
            }

            case 10:
                // Each step of task 10 is a trip to one map and an NPC there: step zero at map
                // constantTable[39], the step equal to constantTable[1] at map constantTable[5],
                // and the step equal to constantTable[2] at map constantTable[45]. Any other step
                // leaves the switch.
                if (isZero(player.task.index)) {
                    if (isEqual(TileMap.mapId, constantTable[39])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[6], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[39], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                if (isEqual(player.task.index, constantTable[1])) {
                    if (isEqual(TileMap.mapId, constantTable[5])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[8], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[5], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                if (isEqual(player.task.index, constantTable[2])) {
                    if (isEqual(TileMap.mapId, constantTable[45])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[0], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[45], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                break;

            case 11:
                // Step zero reports at the NPC on map constantTable[39]; the step equal to
                // constantTable[1] switches zones as below.
                if (isZero(player.task.index)) {
                    if (isEqual(TileMap.mapId, constantTable[39])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[19], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[39], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                if (isEqual(player.task.index, constantTable[1])) {
                    // Sends a character-info request for each character in the map list, skipping
                    // null entries.
                    for (int i = constantTable[18]; !isAtLeast(i, GameScreen.vCharInMap.size()); i++) {
                        TaskContext other;
                        if (isNotNull(other = (TaskContext) GameScreen.vCharInMap.elementAt(i))) {
                            Service.getInstance().requestCharInfo(other.charId);
                        }
                    }
                    // targetZone is narrowed to byte. Once the zone list has arrived, a negative
                    // value is replaced by zoneUsers.length - constantTable[1], and a value past
                    // the list by constantTable[18].
                    int zone = (byte) targetZone;
                    GameScreen screen = GameScreen.getInstance();
                    TaskContext npc;
                    // Zone switching only runs when NPC constantTable[46] is present and its
                    // status is not constantTable[47]; otherwise the current zone id is stored in
                    // targetZone.
                    if (isNotNull(npc = GameScreen.findNpc(constantTable[46]))
                            && isNotEqual(npc.status, constantTable[47])) {
                        // Walks to the NPC when it is farther than constantTable[41] from the
                        // player on either axis, before asking for the zone list.
                        if (!isAtMost(Math.abs(npc.cx - TaskContext.getMyChar().cx), constantTable[41])
                                || isGreater(Math.abs(npc.cy - TaskContext.getMyChar().cy), constantTable[41])) {
                            TaskContext.moveTo(npc.cx, npc.cy);
                        }
                        Service.getInstance().openZoneList();
                        ScreenHelper.awaitZoneList();
                        int bestZone = constantTable[19];
                        if (isNegative(zone)) {
                            zone = (byte) (screen.zoneUsers.length - constantTable[1]);
                        } else if (isAtLeast(zone, screen.zoneUsers.length)) {
                            zone = constantTable[18];
                        }
                        // pick the busiest zone that is not full, going round from the current one
                        int bestUsers = constantTable[18];
                        // The walk begins one step of constantTable[1] past the current zone,
                        // wraps modulo the zone count and stops when it reaches that zone again,
                        // so the current zone is never a candidate. Only zones below
                        // constantTable[38] users count, and a strictly higher count is needed to
                        // win, so ties keep the zone met first.
                        for (int z = (zone + constantTable[1]) % screen.zoneUsers.length; !isEqual(z, zone);
                                z = (z + constantTable[1]) % screen.zoneUsers.length) {
                            if (isLess(screen.zoneUsers[z], constantTable[38])
                                    && isGreater(screen.zoneUsers[z], bestUsers)) {
                                bestZone = z;
                                bestUsers = screen.zoneUsers[z];
                            }
                        }
                        // bestZone keeps its starting value constantTable[19] when no zone
                        // qualified; a negative value means no zone change is requested.
                        if (isNegative(bestZone)) {
                            return;
                        }
                        // The choice is stored in targetZone before the change request, and the
                        // call waits for the map load plus a short pause before returning.
                        targetZone = bestZone;
                        Service.getInstance().requestChangeZone(bestZone, constantTable[19]);
                        TileMap.waitLoad();
                        Delay.sleep(100L);
                        return;
                    }
                    targetZone = TileMap.zoneId;
                    return;
                }
                break;

            case 12: {
                // Step zero reports at the NPC on map constantTable[3]; each later step picks one
                // piece of equipment to upgrade.
                if (isZero(player.task.index)) {
                    if (isEqual(TileMap.mapId, constantTable[3])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[19], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[3], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                // equipped is constantTable[1] when the chosen item is worn and constantTable[18]
                // when it came from the bag. itemId is the template asked for at the NPC when
                // neither source has the item.
                int equipped = constantTable[18];
                int itemId = constantTable[19];
                ItemSlot equip = null;
                if (isEqual(player.task.index, constantTable[1])) {
                    equipped = constantTable[1];
                    // Item ids per class, indexed by charClass.classId, so the class id must fall
                    // within the constantTable[0] entries.
                    int[] itemIds = new int[constantTable[0]];
                    itemIds[constantTable[18]] = constantTable[48];
                    itemIds[constantTable[1]] = constantTable[12];
                    itemIds[constantTable[2]] = constantTable[13];
                    itemIds[constantTable[3]] = constantTable[14];
                    itemIds[constantTable[5]] = constantTable[15];
                    itemIds[constantTable[6]] = constantTable[16];
                    itemIds[constantTable[8]] = constantTable[17];
                    itemId = itemIds[player.charClass.classId];
                    if (isNull(equip = player.bodyItems[constantTable[1]])) {
                        equipped = constantTable[18];
                        equip = TaskContext.findItemInBag(itemId);
                    }
                } else if (isEqual(player.task.index, constantTable[2])) {
                    equipped = constantTable[1];
                    itemId = constantTable[49];
                    // This step checks body slot constantTable[9], then the bag, for item
                    // constantTable[49].
                    if (isNull(equip = player.bodyItems[constantTable[9]])) {
                        equipped = constantTable[18];
                        equip = TaskContext.findItemInBag(constantTable[49]);
                    }
                } else if (isEqual(player.task.index, constantTable[3])) {
                    equipped = constantTable[1];
                    int genderItemId;
                    // The item depends on gender: constantTable[50] when gender equals
                    // constantTable[1], otherwise constantTable[51]. It is looked for in body slot
                    // constantTable[52].
                    if (isEqual(player.gender, constantTable[1])) {
                        genderItemId = constantTable[50];
                    } else {
                        genderItemId = constantTable[51];
                    }
                    itemId = genderItemId;
                    if (isNull(equip = player.bodyItems[constantTable[52]])) {
                        equipped = constantTable[18];
                        equip = TaskContext.findItemInBag(itemId);
                    }
                }
                // With no matching item worn or in the bag, the player goes to map
                // constantTable[5] and asks the NPC there for itemId. This also happens on a step
                // none of the branches above covers, where itemId stays constantTable[19].
                if (isNull(equip)) {
                    if (isEqual(TileMap.mapId, constantTable[5])) {
                        selectItem(itemId);
                        openNpc(constantTable[19], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[5], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                int crystalCost = constantTable[18];
                int coinCost = constantTable[18];
                // Costs come from the tables for the item's kind, indexed by its current upgrade
                // level; an item of none of the three kinds keeps both costs at constantTable[18].
                if (isNonZero(equip.isTypeClothe() ? 1 : 0)) {
                    crystalCost = (byte) (GameScreen.crystalValues[equip.upgrade] / constantTable[2]);
                    coinCost = GameScreen.clotheCoins[equip.upgrade];
                } else if (isNonZero(equip.isTypeAdorn() ? 1 : 0)) {
                    crystalCost = (byte) (GameScreen.adornCrystals[equip.upgrade] / constantTable[2]);
                    coinCost = GameScreen.adornCoins[equip.upgrade];
                } else if (isNonZero(equip.isTypeWeapon() ? 1 : 0)) {
                    crystalCost = (byte) (GameScreen.weaponCrystals[equip.upgrade] / constantTable[2]);
                    coinCost = GameScreen.weaponCoins[equip.upgrade];
                }
                // The upgrade is only tried when crystal points and coins each cover the cost
                // shifted left by constantTable[1]. Otherwise the code after this block sends the
                // player to the NPC on map constantTable[45].
                if (isAtMost(crystalCost << constantTable[1], TaskContext.countCrystalPoints())
                        && !isGreater(coinCost << constantTable[1], player.coins)) {
                    if (isNotEqual(TileMap.mapId, constantTable[41])) {
                        goToMap(constantTable[41], constantTable[40], constantTable[19], constantTable[19]);
                        return;
                    }
                    // A worn item is moved to the bag before the upgrade NPC is opened; useItem
                    // after the attempts is called on it either way.
                    if (isNonZero(equipped)) {
                        Service.getInstance().itemBodyToBag((int) equip.template.type);
                        ScreenHelper.awaitResponse();
                    }
                    int startUpgrade = equip.upgrade;
                    GameScreen.selectNpcMenu(constantTable[8], constantTable[18], constantTable[18]);
                    ScreenHelper.awaitResponse();
                    GameScreen.upgradingItem = equip;
                    // At most constantTable[2] attempts are made, and they stop once the upgrade
                    // level differs from its starting value.
                    for (int attempt = constantTable[18]; isLess(attempt, constantTable[2])
                            && !isNotEqual(equip.upgrade, startUpgrade); attempt++) {
                        GameScreen.upgradeMaterials = new ItemSlot[constantTable[53]];
                        int count = constantTable[18];
                        int points = constantTable[18];
                        // take crystals out of the bag until they cover the cost
                        for (int k = constantTable[18]; isLess(k, player.bagItems.length)
                                && !isAtLeast(points, crystalCost); k++) {
                            ItemSlot crystal;
                            if (isNotNull(crystal = player.bagItems[k])
                                    && isEqual(crystal.template.type, constantTable[54])
                                    && isAtMost(crystal.template.id, constantTable[3])) {
                                // Only crystals of type constantTable[54] with id at most
                                // constantTable[3] are taken, each adding crystalValues[id]
                                // points. Nulling the bag slot keeps a crystal from being counted
                                // again in this or a later attempt.
                                player.bagItems[k] = null;
                                GameScreen.upgradeMaterials[count++] = crystal;
                                points += GameScreen.crystalValues[crystal.template.id];
                            }
                        }
                        // The request is resent every three seconds until the first entry of
                        // upgradeMaterials becomes null.
                        do {
                            Delay.sleep(3000L);
                            Service.getInstance().upgradeItem(equip, GameScreen.upgradeMaterials);
                            ScreenHelper.awaitResponse();
                        } while (!isNull(GameScreen.upgradeMaterials[constantTable[18]]));
                    }
                    // The upgrade target is cleared and the item used again. The task is completed
                    // only when the level rose; otherwise control leaves the switch.
                    GameScreen.upgradingItem = null;
                    Service.getInstance().useItem(equip.index);
                    if (isGreater(equip.upgrade, startUpgrade)) {
                        ScreenHelper.completeTask();
                        return;
                    }
                    break;
                }
                if (isEqual(TileMap.mapId, constantTable[45])) {
                    selectItem(constantTable[1]);
                    openNpc(constantTable[19], constantTable[1]);
                    return;
                }
                goToMap(constantTable[45], constantTable[19], constantTable[19], constantTable[19]);
                return;
            }

            case 13: {
                ItemSlot weapon;
                // While a worn item in slot constantTable[1] is below upgrade level
                // constantTable[2], none of the quest steps run. It is upgraded as in task 12,
                // with the flag taken from constantTable[18] != 0 and no task completion. If the
                // cost can't be met, the player is sent to the NPC on map constantTable[5].
                if (isNotNull(weapon = player.bodyItems[constantTable[1]])
                        && isLess(weapon.upgrade, constantTable[2])) {
                    int crystalCost = GameScreen.weaponCrystals[weapon.upgrade] / constantTable[2];
                    int coinCost = GameScreen.weaponCoins[weapon.upgrade];
                    if (isAtMost(crystalCost << constantTable[1], TaskContext.countCrystalPoints())
                            && isAtMost(coinCost << constantTable[1], player.coins)) {
                        if (isNotEqual(TileMap.mapId, constantTable[41])) {
                            goToMap(constantTable[41], constantTable[40], constantTable[19], constantTable[19]);
                            return;
                        }
                        Service.getInstance().itemBodyToBag((int) weapon.template.type);
                        ScreenHelper.awaitResponse();
                        byte startUpgrade = (byte) weapon.upgrade;
                        GameScreen.selectNpcMenu(constantTable[8], constantTable[18], constantTable[18]);
                        ScreenHelper.awaitResponse();
                        GameScreen.upgradingItem = weapon;
                        for (int attempt = constantTable[18]; isLess(attempt, constantTable[2])
                                && !isNotEqual(weapon.upgrade, startUpgrade); attempt++) {
                            GameScreen.upgradeMaterials = new ItemSlot[constantTable[53]];
                            int count = constantTable[18];
                            int points = constantTable[18];
                            for (int k = constantTable[18]; isLess(k, player.bagItems.length)
                                    && !isAtLeast(points, crystalCost); k++) {
                                ItemSlot crystal;
                                if (isNotNull(crystal = player.bagItems[k])
                                        && isEqual(crystal.template.type, constantTable[54])
                                        && isAtMost(crystal.template.id, constantTable[3])) {
                                    player.bagItems[k] = null;
                                    GameScreen.upgradeMaterials[count++] = crystal;
                                    points += GameScreen.crystalValues[crystal.template.id];
                                }
                            }
                            do {
                                Delay.sleep(3000L);
                                Service.getInstance().upgradeItemWithFlag(weapon, GameScreen.upgradeMaterials,
                                        constantTable[18] != 0);
                                ScreenHelper.awaitResponse();
                            } while (!isNull(GameScreen.upgradeMaterials[constantTable[18]]));
                        }
                        GameScreen.upgradingItem = null;
                        Service.getInstance().useItem(weapon.index);
                        return;
                    }
                    if (isEqual(TileMap.mapId, constantTable[5])) {
                        selectItem(constantTable[1]);
                        openNpc(constantTable[19], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[5], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                // Step zero reports at map constantTable[5]. Later steps hunt on a map chosen by
                // step: constantTable[55] for the step equal to constantTable[1],
                // constantTable[18] for the step equal to constantTable[2], and constantTable[56]
                // for any other.
                if (isZero(player.task.index)) {
                    if (isEqual(TileMap.mapId, constantTable[5])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[19], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[5], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                int stepMap;
                if (isEqual(player.task.index, constantTable[1])) {
                    stepMap = constantTable[55];
                } else if (isEqual(player.task.index, constantTable[2])) {
                    stepMap = constantTable[18];
                } else {
                    stepMap = constantTable[56];
                }
                int targetMap = stepMap;
                // Off the hunting map, the player first goes to the caller's mapId and tops up
                // potions there, and only then uses NPC npcId to move on, waiting for the new map
                // to load.
                if (isNotEqual(TileMap.mapId, targetMap)) {
                    if (isNotEqual(TileMap.mapId, mapId)) {
                        super.goToMap(mapId, constantTable[40], constantTable[19], constantTable[19]);
                        return;
                    }
                    // Buys constantTable[10] - potionCount potions when the coins cover
                    // constantTable[57] for each missing one; otherwise the purchase is skipped
                    // and the player moves on.
                    if (isLess(GameScreen.potionCount, constantTable[10])
                            && isAtLeast(player.coins,
                            constantTable[57] * (constantTable[10] - GameScreen.potionCount))) {
                        GameScreen.selectNpcMenu(constantTable[3], constantTable[18], constantTable[18]);
                        Service.getInstance().buyItem(constantTable[0], constantTable[1],
                                constantTable[10] - GameScreen.potionCount);
                        ScreenHelper.awaitPurchase();
                        return;
                    }
                    GameScreen.selectNpcMenu(npcId, constantTable[18], constantTable[18]);
                    Service.getInstance().confirmNpcMenu(npcId, constantTable[18]);
                    TileMap.waitLoad();
                    return;
                }
                // A potion is used when hp or mp falls below its maximum divided by
                // constantTable[2]; both checks require hp to be positive.
                if (isLess(player.hp, player.maxHp / constantTable[2]) && isPositive(player.hp)) {
                    player.usePotion(constantTable[42]);
                }
                if (isLess(player.mp, player.maxMp / constantTable[2]) && isPositive(player.hp)) {
                    player.usePotion(constantTable[43]);
                }
                TaskContext target;
                // The first character in the map list is the target. When it lies outside the
                // current skill's range on either axis, the player walks to it, with x held at
                // widthPx - constantTable[27] when the target stands at or past the map width.
                if (isPositive(GameScreen.vCharInMap.size())
                        && isNotNull(target = (TaskContext) GameScreen.vCharInMap.elementAt(constantTable[18]))) {
                    Skill skill = Combat.currentSkill;
                    if (!isAtMost(MathUtil.abs(player.cx - target.cx), skill.rangeX)
                            || isGreater(MathUtil.abs(player.cy - target.cy), skill.rangeY)) {
                        int x;
                        if (isLess(target.cx, TileMap.widthPx)) {
                            x = target.cx;
                        } else {
                            x = TileMap.widthPx - constantTable[27];
                        }
                        TaskContext.moveTo(x, target.cy);
                    }
                    // The target lists are rebuilt to hold only this character before the attack
                    // is sent.
                    Combat.mobTargets.removeAllElements();
                    Combat.charTargets.removeAllElements();
                    Combat.charTargets.addElement(target);
                    Service.getInstance().sendPlayerAttack(Combat.mobTargets, Combat.charTargets, constantTable[1]);
                    // The attack is sent on every call. Only when the elapsed milliseconds since
                    // lastUseTime reach coolDown is the use time reset and the skill's paint
                    // shown.
                    if (isNonNegative(compareLongs(System.currentTimeMillis() - skill.lastUseTime, skill.coolDown))) {
                        skill.lastUseTime = System.currentTimeMillis();
                        skill.inUse = constantTable[1] != 0;
                        player.setSkillPaint(GameScreen.skillPaints[skill.template.id], constantTable[18]);
                        return;
                    }
                }
                break;
            }

            case 14: {
                ItemSlot book;
                // Runs on every call, before the step checks, once the level reaches
                // constantTable[47] and the class's book is in the bag, then pauses one second.
                if (isAtLeast(player.level, constantTable[47])
                        && isNotNull(book = TaskContext.findItemInBag(lookupD[player.charClass.classId]))) {
                    GameScreen.info("H\u1ecdc s\u00e1ch k\u0129 n\u0103ng");
                    Service.getInstance().useItem(book.index);
                    Delay.sleep(1000L);
                }
                if (isZero(player.task.index)) {
                    if (isEqual(TileMap.mapId, constantTable[58])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[19], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[58], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                if (isEqual(player.task.index, constantTable[1])) {
                    // Pick-up only happens on map constantTable[58] in the zone held by
                    // targetZone; otherwise goToMap below heads for that zone.
                    if (isEqual(TileMap.mapId, constantTable[58]) && isEqual(targetZone, TileMap.zoneId)) {
                        int radius;
                        // A negative pickRadius makes constantTable[19] the limit; otherwise the
                        // radius is squared to match the squared distances below. A negative limit
                        // accepts any distance. For example, pickRadius 10 gives 100: an item 6
                        // across and 8 down scores 36 + 64 = 100 and is not below 100, so it is
                        // skipped, while one 6 across and 7 down scores 85 and is taken.
                        if (isNegative(AutoControl.pickRadius)) {
                            radius = constantTable[19];
                        } else {
                            radius = AutoControl.pickRadius * AutoControl.pickRadius;
                        }
                        int bestDist = radius;
                        MapItem nearest = null;
                        for (int i = constantTable[18]; !isAtLeast(i, GameScreen.vItemMap.size());
                                i++) {
                            MapItem mapItem;
                            int dx = Math.abs((mapItem = (MapItem) GameScreen.vItemMap.elementAt(i)).x - player.cx);
                            int dy = Math.abs(mapItem.y - player.cy);
                            int dist = dx * dx + dy * dy;
                            // An item qualifies when it is not yet picked and has template id
                            // constantTable[59], and the bag either has more than constantTable[2]
                            // free slots or already holds that item.
                            if (isZero(mapItem.picked ? 1 : 0)
                                    && isEqual(mapItem.template.id, constantTable[59])
                                    && (!isAtMost(TaskContext.freeBagSlots(), constantTable[2])
                                    || isNonZero(TaskContext.hasItem(constantTable[59]) ? 1 : 0))
                                    && (!isNonNegative(bestDist) || isLess(dist, bestDist))) {
                                bestDist = dist;
                                nearest = mapItem;
                            }
                        }
                        // With nothing to pick, targetZone moves on by constantTable[1] modulo
                        // constantTable[60], so a later call goes to another zone.
                        if (isNull(nearest)) {
                            targetZone = (targetZone + constantTable[1]) % constantTable[60];
                            return;
                        }
                        TaskContext.moveTo(nearest.xEnd, nearest.yEnd);
                        Service.getInstance().pickItem(nearest.itemMapId);
                        for (int tries = constantTable[18]; isLess(tries, constantTable[6])
                                && !isNonZero(ScreenHelper.isReady() ? 1 : 0); tries = (byte) (tries + constantTable[1])) {
                            // polls until the pick-up is confirmed
                            Delay.sleep(100L);
                        }
                        // The item is marked picked whether or not the poll saw the pick-up
                        // confirmed, so it is not chosen again.
                        nearest.picked = constantTable[1] != 0;
                        return;
                    }
                    goToMap(constantTable[58], targetZone, constantTable[19], constantTable[19]);
                    return;
                }
                // Step constantTable[2] ends at NPC constantTable[47] on map constantTable[20],
                // with item constantTable[61] selected.
                if (isEqual(player.task.index, constantTable[2])) {
                    if (isEqual(TileMap.mapId, constantTable[20])) {
                        openNpc(constantTable[47], constantTable[1]);
                        selectItem(constantTable[61]);
                        return;
                    }
                    goToMap(constantTable[20], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                break;
            }

            case 15:
                // Step zero reports at map constantTable[52]. Every later step goes to the
                // caller's mapId, picks option constantTable[18] at npcId, completes the task and
                // resets Combat.
                if (isZero(player.task.index)) {
                    if (isEqual(TileMap.mapId, constantTable[52])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[19], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[52], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                if (isNotEqual(TileMap.mapId, mapId)) {
                    super.goToMap(mapId, constantTable[40], constantTable[19], constantTable[19]);
                    return;
                }
                GameScreen.selectNpcMenu(npcId, constantTable[18], constantTable[18]);
                ScreenHelper.completeTask();
                Combat.reset();
                return;

            case 16: {
                ItemSlot book;
                // Reads the book the same way as task 14, from level constantTable[38] and with
                // bookTable. Then steps zero, constantTable[1] and constantTable[2] visit maps
                // constantTable[52], constantTable[62] and constantTable[63].
                if (isAtLeast(player.level, constantTable[38])
                        && isNotNull(book = TaskContext.findItemInBag(bookTable[player.charClass.classId]))) {
                    GameScreen.info("H\u1ecdc s\u00e1ch k\u0129 n\u0103ng");
                    Service.getInstance().useItem(book.index);
                    Delay.sleep(1000L);
                }
                if (isZero(player.task.index)) {
                    if (isEqual(TileMap.mapId, constantTable[52])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[19], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[52], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                if (isEqual(player.task.index, constantTable[1])) {
                    if (isEqual(TileMap.mapId, constantTable[62])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[44], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[62], constantTable[19], constantTable[19], constantTable[19]);
                    return;
                }
                if (isEqual(player.task.index, constantTable[2])) {
                    if (isEqual(TileMap.mapId, constantTable[63])) {
                        selectItem(constantTable[19]);
                        openNpc(constantTable[64], constantTable[1]);
                        return;
                    }
                    goToMap(constantTable[63], constantTable[19], constantTable[19], constantTable[19]);
                }
                break;
            }

            default:
                break;
        }
    }
}
